/*
 * Holds twelve dus_ text settings as one object. Each field stays null until its setter runs, and
 * each accessor touches only its own field. Nothing is parsed or checked here, so dus_center_lat,
 * dus_center_lng, dus_distance and dus_order_timer all stay strings.
 */
package com.raltalia.dianba.bean;

public class UserSetData {

	private String dus_id;
	/**
	 * dus_order_auto is a String, not a boolean. Boolean.parseBoolean returns true only for
	 * "true", ignoring case, so it would read "1" as false; callers have to match whatever text
	 * the value actually holds.
	 */
	private String dus_order_auto;
	private String dus_order_timer;
	/**
	 * Comparing dus_money_lowest as text gives the wrong order. For example, "100".compareTo("20")
	 * is negative, so the value must be parsed to a number before any comparison.
	 */
	private String dus_money_lowest;
	/**
	 * dus_du_id and dus_id are two distinct fields, and the setters keep no link between them.
	 */
	private String dus_du_id;
	private String dus_addtime;
	/**
	 * This field is spelled updatetime, while LannerBean uses mca_updatime. Code that reads both
	 * classes by name needs both spellings.
	 */
	private String dus_updatetime;
	private String dus_center_lat;
	private String dus_center_lng;
	private String dus_distance;
	private String dus_voice_neworder;
	private String dus_voice_overtime;
	public String getDus_voice_neworder() {
		return dus_voice_neworder;
	}
	public void setDus_voice_neworder(String dus_voice_neworder) {
		this.dus_voice_neworder = dus_voice_neworder;
	}
	public String getDus_voice_overtime() {
		return dus_voice_overtime;
	}
	public void setDus_voice_overtime(String dus_voice_overtime) {
		this.dus_voice_overtime = dus_voice_overtime;
	}
	public String getDus_id() {
		return dus_id;
	}
	public void setDus_id(String dus_id) {
		this.dus_id = dus_id;
	}
	public String getDus_order_auto() {
		return dus_order_auto;
	}
	public void setDus_order_auto(String dus_order_auto) {
		this.dus_order_auto = dus_order_auto;
	}
	public String getDus_order_timer() {
		return dus_order_timer;
	}
	public void setDus_order_timer(String dus_order_timer) {
		this.dus_order_timer = dus_order_timer;
	}
	public String getDus_money_lowest() {
		return dus_money_lowest;
	}
	public void setDus_money_lowest(String dus_money_lowest) {
		this.dus_money_lowest = dus_money_lowest;
	}
	public String getDus_du_id() {
		return dus_du_id;
	}
	public void setDus_du_id(String dus_du_id) {
		this.dus_du_id = dus_du_id;
	}
	public String getDus_addtime() {
		return dus_addtime;
	}
	public void setDus_addtime(String dus_addtime) {
		this.dus_addtime = dus_addtime;
	}
	public String getDus_updatetime() {
		return dus_updatetime;
	}
	public void setDus_updatetime(String dus_updatetime) {
		this.dus_updatetime = dus_updatetime;
	}
	public String getDus_center_lat() {
		return dus_center_lat;
	}
	public void setDus_center_lat(String dus_center_lat) {
		this.dus_center_lat = dus_center_lat;
	}
	public String getDus_center_lng() {
		return dus_center_lng;
	}
	public void setDus_center_lng(String dus_center_lng) {
		this.dus_center_lng = dus_center_lng;
	}
	public String getDus_distance() {
		return dus_distance;
	}
	public void setDus_distance(String dus_distance) {
		this.dus_distance = dus_distance;
	}
	
}
