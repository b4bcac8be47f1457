/*
 * Gathers mt_, mu_ and mtd_ fields into a single flat object, so one instance carries all three
 * groups with no link enforced between them. mt_mu_id and mu_id are separate fields, as are
 * mt_platform and mu_platform, and mt_state, mu_state and mtd_state. Every value is a String
 * defaulting to null, and each accessor only reads or writes its own field. Four base names,
 * dianzan, pinglun, guanzhu and zhuanfa, each appear in four variants: plain, _price, _wc and
 * _jxz. The class overrides neither equals nor hashCode, so matching records compare unequal.
 */
package com.raltalia.dianba.bean;

public class TaskData {

	private String mt_id;
	private String mt_mu_id;
	private String mt_platform;
	private String mt_content;
	private String mt_note;
	/**
	 * Each base name has a _price field beside it, a _wc field further down and a _jxz field near
	 * the end. Adding another base name means adding all four fields and their eight accessors to
	 * keep that pattern.
	 */
	private String mt_dianzan;
	/**
	 * Count and price are both strings, so they must be parsed before any arithmetic. With
	 * mt_dianzan "5" and mt_dianzan_price "0.2", the + operator concatenates them to "50.2"
	 * instead of computing anything.
	 */
	private String mt_dianzan_price; 
	private String mt_pinglun;
	private String mt_pinglun_price; 
	private String mt_guanzhu;
	private String mt_guanzhu_price; 
	private String mt_zhuanfa;
	private String mt_zhuanfa_price; 
	/**
	 * mt_price and mt_payprice are stored apart from the per-name _price fields and are never
	 * computed from them here. Whatever code fills this object sets each one itself.
	 */
	private String mt_price;
	
	
	private String mt_payprice;
	private String mt_state;
	private String mt_dianzan_wc; 
	private String mt_pinglun_wc; 
	private String mt_guanzhu_wc; 
	private String mt_zhuanfa_wc; 
	
	/**
	 * The three mt_ time fields are plain text. Ordering by them is correct only if every value
	 * shares one fixed-width format, because String.compareTo works character by character.
	 */
	private String mt_addtime;
	private String mt_paytime;
	private String mt_finishtime;
	
	private String mu_id;
	
	private String mu_username;
	/**
	 * mu_money, mu_point, mu_platform_percent and mu_dealer_percent are text like the rest.
	 * Parsing an unset one with Double.parseDouble throws NullPointerException, and parsing an
	 * empty one throws NumberFormatException.
	 */
	private String mu_money;
	private String mu_point;
	private String mu_pid;
	private String mu_addtime;
	private String mu_dealer;
	private String mu_platform;
	private String mu_platform_percent;
	private String mu_ismanage;
	private String mu_manage_pwd;
	private String mu_dealer_percent;
	private String mu_level;
	private String mu_state;
	private String mu_headerimg;
	private String mu_nickname;
	private String mu_mobile;
	
	/**
	 * mu_douyin and mu_kuaishou are separate fields from mu_platform, and nothing here derives
	 * them from it or from each other.
	 */
	private String mu_douyin;
	private String mu_kuaishou;
	
	/**
	 * The _jxz fields follow the same name order as the _wc group: dianzan, pinglun, guanzhu,
	 * zhuanfa. Nothing keeps any of them in step with its _wc or plain counterpart, so a caller
	 * may set one and leave the others null.
	 */
	private String mt_dianzan_jxz; 
	private String mt_pinglun_jxz; 
	private String mt_guanzhu_jxz; 
	private String mt_zhuanfa_jxz;
	
	/**
	 * mtd_state is the only mtd_ field. It is independent of mt_state, so one record can carry
	 * different values in both.
	 */
	private String mtd_state;
	
	
	
	/**
	 * The accessors begin with the _jxz and mtd_state pairs before following field order. Their
	 * position has no effect, since each pair touches only its own field.
	 */
	public String getMt_dianzan_jxz() {
		return mt_dianzan_jxz;
	}
	public void setMt_dianzan_jxz(String mt_dianzan_jxz) {
		this.mt_dianzan_jxz = mt_dianzan_jxz;
	}
	public String getMt_pinglun_jxz() {
		return mt_pinglun_jxz;
	}
	public void setMt_pinglun_jxz(String mt_pinglun_jxz) {
		this.mt_pinglun_jxz = mt_pinglun_jxz;
	}
	public String getMt_guanzhu_jxz() {
		return mt_guanzhu_jxz;
	}
	public void setMt_guanzhu_jxz(String mt_guanzhu_jxz) {
		this.mt_guanzhu_jxz = mt_guanzhu_jxz;
	}
	public String getMt_zhuanfa_jxz() {
		return mt_zhuanfa_jxz;
	}
	public void setMt_zhuanfa_jxz(String mt_zhuanfa_jxz) {
		this.mt_zhuanfa_jxz = mt_zhuanfa_jxz;
	}
	public String getMtd_state() {
		return mtd_state;
	}
	public void setMtd_state(String mtd_state) {
		this.mtd_state = mtd_state;
	}
	public String getMt_content() {
		return mt_content;
	}
	public void setMt_content(String mt_content) {
		this.mt_content = mt_content;
	}
	public String getMt_note() {
		return mt_note;
	}
	public void setMt_note(String mt_note) {
		this.mt_note = mt_note;
	}
	public String getMt_id() {
		return mt_id;
	}
	public void setMt_id(String mt_id) {
		this.mt_id = mt_id;
	}
	public String getMt_mu_id() {
		return mt_mu_id;
	}
	public void setMt_mu_id(String mt_mu_id) {
		this.mt_mu_id = mt_mu_id;
	}
	public String getMt_platform() {
		return mt_platform;
	}
	public void setMt_platform(String mt_platform) {
		this.mt_platform = mt_platform;
	}
	public String getMt_dianzan() {
		return mt_dianzan;
	}
	public void setMt_dianzan(String mt_dianzan) {
		this.mt_dianzan = mt_dianzan;
	}
	public String getMt_dianzan_price() {
		return mt_dianzan_price;
	}
	public void setMt_dianzan_price(String mt_dianzan_price) {
		this.mt_dianzan_price = mt_dianzan_price;
	}
	public String getMt_pinglun() {
		return mt_pinglun;
	}
	public void setMt_pinglun(String mt_pinglun) {
		this.mt_pinglun = mt_pinglun;
	}
	public String getMt_pinglun_price() {
		return mt_pinglun_price;
	}
	public void setMt_pinglun_price(String mt_pinglun_price) {
		this.mt_pinglun_price = mt_pinglun_price;
	}
	public String getMt_guanzhu() {
		return mt_guanzhu;
	}
	public void setMt_guanzhu(String mt_guanzhu) {
		this.mt_guanzhu = mt_guanzhu;
	}
	public String getMt_guanzhu_price() {
		return mt_guanzhu_price;
	}
	public void setMt_guanzhu_price(String mt_guanzhu_price) {
		this.mt_guanzhu_price = mt_guanzhu_price;
	}
	public String getMt_zhuanfa() {
		return mt_zhuanfa;
	}
	public void setMt_zhuanfa(String mt_zhuanfa) {
		this.mt_zhuanfa = mt_zhuanfa;
	}
	public String getMt_zhuanfa_price() {
		return mt_zhuanfa_price;
	}
	public void setMt_zhuanfa_price(String mt_zhuanfa_price) {
		this.mt_zhuanfa_price = mt_zhuanfa_price;
	}
	public String getMt_price() {
		return mt_price;
	}
	public void setMt_price(String mt_price) {
		this.mt_price = mt_price;
	}
	public String getMt_payprice() {
		return mt_payprice;
	}
	public void setMt_payprice(String mt_payprice) {
		this.mt_payprice = mt_payprice;
	}
	public String getMt_state() {
		return mt_state;
	}
	public void setMt_state(String mt_state) {
		this.mt_state = mt_state;
	}
	public String getMt_dianzan_wc() {
		return mt_dianzan_wc;
	}
	public void setMt_dianzan_wc(String mt_dianzan_wc) {
		this.mt_dianzan_wc = mt_dianzan_wc;
	}
	public String getMt_pinglun_wc() {
		return mt_pinglun_wc;
	}
	public void setMt_pinglun_wc(String mt_pinglun_wc) {
		this.mt_pinglun_wc = mt_pinglun_wc;
	}
	public String getMt_guanzhu_wc() {
		return mt_guanzhu_wc;
	}
	public void setMt_guanzhu_wc(String mt_guanzhu_wc) {
		this.mt_guanzhu_wc = mt_guanzhu_wc;
	}
	public String getMt_zhuanfa_wc() {
		return mt_zhuanfa_wc;
	}
	public void setMt_zhuanfa_wc(String mt_zhuanfa_wc) {
		this.mt_zhuanfa_wc = mt_zhuanfa_wc;
	}
	public String getMt_addtime() {
		return mt_addtime;
	}
	public void setMt_addtime(String mt_addtime) {
		this.mt_addtime = mt_addtime;
	}
	public String getMt_paytime() {
		return mt_paytime;
	}
	public void setMt_paytime(String mt_paytime) {
		this.mt_paytime = mt_paytime;
	}
	public String getMt_finishtime() {
		return mt_finishtime;
	}
	public void setMt_finishtime(String mt_finishtime) {
		this.mt_finishtime = mt_finishtime;
	}
	public String getMu_id() {
		return mu_id;
	}
	public void setMu_id(String mu_id) {
		this.mu_id = mu_id;
	}
	public String getMu_username() {
		return mu_username;
	}
	public void setMu_username(String mu_username) {
		this.mu_username = mu_username;
	}
	public String getMu_money() {
		return mu_money;
	}
	public void setMu_money(String mu_money) {
		this.mu_money = mu_money;
	}
	public String getMu_point() {
		return mu_point;
	}
	public void setMu_point(String mu_point) {
		this.mu_point = mu_point;
	}
	public String getMu_pid() {
		return mu_pid;
	}
	public void setMu_pid(String mu_pid) {
		this.mu_pid = mu_pid;
	}
	public String getMu_addtime() {
		return mu_addtime;
	}
	public void setMu_addtime(String mu_addtime) {
		this.mu_addtime = mu_addtime;
	}
	public String getMu_dealer() {
		return mu_dealer;
	}
	public void setMu_dealer(String mu_dealer) {
		this.mu_dealer = mu_dealer;
	}
	public String getMu_platform() {
		return mu_platform;
	}
	public void setMu_platform(String mu_platform) {
		this.mu_platform = mu_platform;
	}
	public String getMu_platform_percent() {
		return mu_platform_percent;
	}
	public void setMu_platform_percent(String mu_platform_percent) {
		this.mu_platform_percent = mu_platform_percent;
	}
	public String getMu_ismanage() {
		return mu_ismanage;
	}
	public void setMu_ismanage(String mu_ismanage) {
		this.mu_ismanage = mu_ismanage;
	}
	public String getMu_manage_pwd() {
		return mu_manage_pwd;
	}
	public void setMu_manage_pwd(String mu_manage_pwd) {
		this.mu_manage_pwd = mu_manage_pwd;
	}
	public String getMu_dealer_percent() {
		return mu_dealer_percent;
	}
	public void setMu_dealer_percent(String mu_dealer_percent) {
		this.mu_dealer_percent = mu_dealer_percent;
	}
	public String getMu_level() {
		return mu_level;
	}
	public void setMu_level(String mu_level) {
		this.mu_level = mu_level;
	}
	public String getMu_state() {
		return mu_state;
	}
	public void setMu_state(String mu_state) {
		this.mu_state = mu_state;
	}
	public String getMu_headerimg() {
		return mu_headerimg;
	}
	public void setMu_headerimg(String mu_headerimg) {
		this.mu_headerimg = mu_headerimg;
	}
	public String getMu_nickname() {
		return mu_nickname;
	}
	public void setMu_nickname(String mu_nickname) {
		this.mu_nickname = mu_nickname;
	}
	public String getMu_mobile() {
		return mu_mobile;
	}
	public void setMu_mobile(String mu_mobile) {
		this.mu_mobile = mu_mobile;
	}
	public String getMu_douyin() {
		return mu_douyin;
	}
	public void setMu_douyin(String mu_douyin) {
		this.mu_douyin = mu_douyin;
	}
	public String getMu_kuaishou() {
		return mu_kuaishou;
	}
	public void setMu_kuaishou(String mu_kuaishou) {
		this.mu_kuaishou = mu_kuaishou;
	}
	
	
	
	
}
