/*
 * Holds five mss_ text settings in one object, each null until set. Each accessor reads or writes
 * one field and nothing is parsed, so values such as mss_min_money reach callers as strings.
 */
package com.raltalia.dianba.bean;

public class SystemSetData {

	private String mss_id;
	private String mss_task_bl;
	private String mss_dl_money;
	private String mss_min_money;
	/**
	 * mss_min_money_gz is a separate field from mss_min_money, and setting one never changes the
	 * other.
	 */
	private String mss_min_money_gz;
	public String getMss_min_money_gz() {
		return mss_min_money_gz;
	}
	public void setMss_min_money_gz(String mss_min_money_gz) {
		this.mss_min_money_gz = mss_min_money_gz;
	}
	public String getMss_id() {
		return mss_id;
	}
	public void setMss_id(String mss_id) {
		this.mss_id = mss_id;
	}
	public String getMss_task_bl() {
		return mss_task_bl;
	}
	public void setMss_task_bl(String mss_task_bl) {
		this.mss_task_bl = mss_task_bl;
	}
	public String getMss_dl_money() {
		return mss_dl_money;
	}
	public void setMss_dl_money(String mss_dl_money) {
		this.mss_dl_money = mss_dl_money;
	}
	public String getMss_min_money() {
		return mss_min_money;
	}
	public void setMss_min_money(String mss_min_money) {
		this.mss_min_money = mss_min_money;
	}
	
}
