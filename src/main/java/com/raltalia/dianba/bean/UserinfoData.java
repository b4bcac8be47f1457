/*
 * Holds one record from the login and user-info requests in APIFunction, which wrap it as
 * BaseEntity<List<UserinfoData>>. Every field is a plain String with a matching getter and setter
 * and no validation, conversion or default. Any field that is never filled stays null, and any
 * numeric use needs parsing by the caller. The class shares no state and needs no call order: an
 * instance is filled, then read.
 */
package com.raltalia.dianba.bean;

public class UserinfoData {

    /**
     * All mu_ fields start as null, and nothing here checks their format, so empty strings or
     * non-numeric text pass through unchanged.
     */
    private String mu_id;
    private String mu_username;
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
     * These three fields have no mu_ prefix, and each accessor name follows its field name
     * exactly, so renaming a field here means renaming its getter and setter pair too.
     */
    private String token;
    private String tuiguangurl;
    private String usercode;

    /**
     * xxwdcount is declared further down, with invitecount, tuanduicount and ggwdcount; Java lets
     * methods use a field declared later, so the order of declarations has no effect on behaviour.
     */
    public String getXxwdcount() {
        return xxwdcount;
    }

    public void setXxwdcount(String xxwdcount) {
        this.xxwdcount = xxwdcount;
    }

    /**
     * mu_douyin is declared among the accessors rather than with the other mu_ fields, and its
     * getter and setter come after the count accessors.
     */
    private String mu_douyin;
    public String getInvitecount() {
        return invitecount;
    }

    public void setInvitecount(String invitecount) {
        this.invitecount = invitecount;
    }

    public String getTuanduicount() {
        return tuanduicount;
    }

    public void setTuanduicount(String tuanduicount) {
        this.tuanduicount = tuanduicount;
    }

    /**
     * The four count fields are Strings like the rest, so a count such as "3" must be parsed
     * before it is compared or added. An absent count is null rather than zero.
     */
    private String invitecount;
    private String tuanduicount;
    private String ggwdcount;
    private String xxwdcount;

    public String getMu_douyin() {
        return mu_douyin;
    }

    public void setMu_douyin(String mu_douyin) {
        this.mu_douyin = mu_douyin;
    }
    public String getGgwdcount() {
        return ggwdcount;
    }

    public void setGgwdcount(String ggwdcount) {
        this.ggwdcount = ggwdcount;
    }


    public String getTuiguangurl() {
        return tuiguangurl;
    }

    public void setTuiguangurl(String tuiguangurl) {
        this.tuiguangurl = tuiguangurl;
    }

    /**
     * Getters return the stored reference unchanged, and setters overwrite it, including with
     * null; no method here reads or updates any other field.
     */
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

    /**
     * The parameter is named mu_picurl, but the value is stored in mu_headerimg, so
     * getMu_headerimg returns exactly what was passed here.
     */
    public void setMu_headerimg(String mu_picurl) {
        this.mu_headerimg = mu_picurl;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
