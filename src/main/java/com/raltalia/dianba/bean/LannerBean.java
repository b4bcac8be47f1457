/*
 * Carries sixteen mca_ text fields as one serializable record. The implicit no-argument
 * constructor is the only one, so every field starts null and is filled through setters. Each
 * accessor reads or writes a single field with no parsing or checks, so values such as mca_order,
 * mca_views and mca_clicks stay strings.
 */
package com.raltalia.dianba.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and older serialized instances then
 * fail to deserialize with InvalidClassException.
 */
public class LannerBean implements Serializable {

	private String mca_id;
	private String mca_mc_id;
	private String mca_photo;
	private String mca_alt;
	private String mca_href;
	private String mca_type;
	private String mca_addtime;
	private String mca_updatime;
	private String mca_remark;
	/**
	 * Ordering or counting by mca_order, mca_views or mca_clicks compares text unless the caller
	 * parses first. For example, "10".compareTo("9") is negative, so "10" sorts before "9".
	 */
	private String mca_order;
	private String mca_state;
	private String mca_channel;
	private String mca_views;
	private String mca_clicks;
	private String mca_gototype;
	private String mca_content;

	public String getMca_id() {
		return mca_id;
	}

	public void setMca_id(String mca_id) {
		this.mca_id = mca_id;
	}

	public String getMca_mc_id() {
		return mca_mc_id;
	}

	public void setMca_mc_id(String mca_mc_id) {
		this.mca_mc_id = mca_mc_id;
	}

	public String getMca_photo() {
		return mca_photo;
	}

	public void setMca_photo(String mca_photo) {
		this.mca_photo = mca_photo;
	}

	public String getMca_alt() {
		return mca_alt;
	}

	public void setMca_alt(String mca_alt) {
		this.mca_alt = mca_alt;
	}

	public String getMca_href() {
		return mca_href;
	}

	public void setMca_href(String mca_href) {
		this.mca_href = mca_href;
	}

	public String getMca_type() {
		return mca_type;
	}

	public void setMca_type(String mca_type) {
		this.mca_type = mca_type;
	}

	public String getMca_addtime() {
		return mca_addtime;
	}

	public void setMca_addtime(String mca_addtime) {
		this.mca_addtime = mca_addtime;
	}

	/**
	 * The field, the getter and the setter all use the spelling updatime, so any lookup by name
	 * must use it exactly as written.
	 */
	public String getMca_updatime() {
		return mca_updatime;
	}

	public void setMca_updatime(String mca_updatime) {
		this.mca_updatime = mca_updatime;
	}

	public String getMca_remark() {
		return mca_remark;
	}

	public void setMca_remark(String mca_remark) {
		this.mca_remark = mca_remark;
	}

	public String getMca_order() {
		return mca_order;
	}

	public void setMca_order(String mca_order) {
		this.mca_order = mca_order;
	}

	public String getMca_state() {
		return mca_state;
	}

	public void setMca_state(String mca_state) {
		this.mca_state = mca_state;
	}

	public String getMca_channel() {
		return mca_channel;
	}

	public void setMca_channel(String mca_channel) {
		this.mca_channel = mca_channel;
	}

	public String getMca_views() {
		return mca_views;
	}

	public void setMca_views(String mca_views) {
		this.mca_views = mca_views;
	}

	public String getMca_clicks() {
		return mca_clicks;
	}

	public void setMca_clicks(String mca_clicks) {
		this.mca_clicks = mca_clicks;
	}

	public String getMca_gototype() {
		return mca_gototype;
	}

	public void setMca_gototype(String mca_gototype) {
		this.mca_gototype = mca_gototype;
	}

	public String getMca_content() {
		return mca_content;
	}

	public void setMca_content(String mca_content) {
		this.mca_content = mca_content;
	}
}
