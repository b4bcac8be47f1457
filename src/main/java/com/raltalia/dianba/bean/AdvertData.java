/*
 * Holds three text values for one advert entry, each null until its setter runs; every getter and
 * setter touches only its own field, with no checks.
 */
package com.raltalia.dianba.bean;

public class AdvertData {
	private String img_pic;
	private String linkurl;
	private String img_ad;
	public String getImg_pic() {
		return img_pic;
	}
	public void setImg_pic(String img_pic) {
		this.img_pic = img_pic;
	}
	public String getImg_ad() {
		return img_ad;
	}
	public void setImg_ad(String img_ad) {
		this.img_ad = img_ad;
	}
	public String getLinkurl() {
		return linkurl;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}
}
