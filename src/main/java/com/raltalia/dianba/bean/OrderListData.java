/*
 * Groups the text fields of one order-list entry in a single flat object: vo_ fields, dor_ fields,
 * three timer strings, store_far, and five Store_ fields. Every value is a String defaulting to
 * null, including vo_lat and Store_Lat, and each accessor only reads or writes its own field, so
 * no two fields are kept in step here. The class is not Serializable and overrides neither equals
 * nor hashCode, so two entries holding the same values still compare unequal.
 */
package com.raltalia.dianba.bean;

public class OrderListData {

	private String vo_no;
	
	private String dor_state;
	private String vo_state;
	private String dor_finishdate;
	private String vo_reservation_date;
	private String vo_name;
	private String vo_addr;
	private String vo_phone;
	private String vo_note;
	private String vo_freight;
	/**
	 * vo_lat, vo_lng, vo_far and store_far are text, so any arithmetic on them needs parsing
	 * first. Double.parseDouble throws NullPointerException on an unset field and
	 * NumberFormatException on an empty one.
	 */
	private String vo_lat;
	private String vo_lng;
	private String vo_far;
	private String store_far;
	private String dor_du_id;
	private String dor_confirm;
	private String vo_today_orderxh;
	/**
	 * The three timer values are independent strings, and nothing here derives one from another.
	 * Setting totalTimer leaves remainingTimer and finishTimer as they were.
	 */
	private String totalTimer;//全部所需时间
	private String remainingTimer;//剩余时间
	private String finishTimer;//完成时间
	/**
	 * These five fields start with a capital letter. Under JavaBeans naming, getStore_Name yields
	 * a property called store_Name, not Store_Name, so binding by getter and binding by field see
	 * different keys.
	 */
	private String Store_Name;
	private String Store_Address;
	private String Store_Lat;
	private String Store_Lng;
	private String Store_Phone;
	
	
	
	
	

	public String getDor_du_id() {
		return dor_du_id;
	}
	public void setDor_du_id(String dor_du_id) {
		this.dor_du_id = dor_du_id;
	}
	public String getDor_confirm() {
		return dor_confirm;
	}
	public void setDor_confirm(String dor_confirm) {
		this.dor_confirm = dor_confirm;
	}
	public String getVo_today_orderxh() {
		return vo_today_orderxh;
	}
	public void setVo_today_orderxh(String vo_today_orderxh) {
		this.vo_today_orderxh = vo_today_orderxh;
	}
	public String getStore_Phone() {
		return Store_Phone;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field. Renaming the parameter to Store_Phone would make the line
	 * assign the parameter to itself and leave the field unchanged; the same holds for the other
	 * Store_ setters.
	 */
	public void setStore_Phone(String store_Phone) {
		Store_Phone = store_Phone;
	}
	public String getFinishTimer() {
		return finishTimer;
	}
	public void setFinishTimer(String finishTimer) {
		this.finishTimer = finishTimer;
	}
	public String getDor_finishdate() {
		return dor_finishdate;
	}
	public void setDor_finishdate(String dor_finishdate) {
		this.dor_finishdate = dor_finishdate;
	}
	public String getVo_reservation_date() {
		return vo_reservation_date;
	}
	public void setVo_reservation_date(String vo_reservation_date) {
		this.vo_reservation_date = vo_reservation_date;
	}
	public String getVo_state() {
		return vo_state;
	}
	public void setVo_state(String vo_state) {
		this.vo_state = vo_state;
	}
	
	
	
	public String getDor_state() {
		return dor_state;
	}

	public void setDor_state(String dor_state) {
		this.dor_state = dor_state;
	}

	public String getVo_no() {
		return vo_no;
	}

	public void setVo_no(String vo_no) {
		this.vo_no = vo_no;
	}

	public String getVo_name() {
		return vo_name;
	}

	public void setVo_name(String vo_name) {
		this.vo_name = vo_name;
	}

	public String getVo_addr() {
		return vo_addr;
	}

	public void setVo_addr(String vo_addr) {
		this.vo_addr = vo_addr;
	}

	public String getVo_note() {
		return vo_note;
	}

	public String getVo_phone() {
		return vo_phone;
	}

	public void setVo_phone(String vo_phone) {
		this.vo_phone = vo_phone;
	}

	public void setVo_note(String vo_note) {
		this.vo_note = vo_note;
	}

	public String getVo_freight() {
		return vo_freight;
	}

	public void setVo_freight(String vo_freight) {
		this.vo_freight = vo_freight;
	}

	public String getVo_lat() {
		return vo_lat;
	}

	public void setVo_lat(String vo_lat) {
		this.vo_lat = vo_lat;
	}

	public String getVo_lng() {
		return vo_lng;
	}

	public void setVo_lng(String vo_lng) {
		this.vo_lng = vo_lng;
	}

	public String getTotalTimer() {
		return totalTimer;
	}

	public void setTotalTimer(String totalTimer) {
		this.totalTimer = totalTimer;
	}

	public String getRemainingTimer() {
		return remainingTimer;
	}

	public void setRemainingTimer(String remainingTimer) {
		this.remainingTimer = remainingTimer;
	}

	public String getVo_far() {
		return vo_far;
	}

	public void setVo_far(String vo_far) {
		this.vo_far = vo_far;
	}

	public String getStore_far() {
		return store_far;
	}

	public void setStore_far(String store_far) {
		this.store_far = store_far;
	}

	public String getStore_Name() {
		return Store_Name;
	}

	public void setStore_Name(String store_Name) {
		Store_Name = store_Name;
	}

	public String getStore_Address() {
		return Store_Address;
	}

	public void setStore_Address(String store_Address) {
		Store_Address = store_Address;
	}

	public String getStore_Lat() {
		return Store_Lat;
	}

	public void setStore_Lat(String store_Lat) {
		Store_Lat = store_Lat;
	}

	public String getStore_Lng() {
		return Store_Lng;
	}

	public void setStore_Lng(String store_Lng) {
		Store_Lng = store_Lng;
	}
	
	
}
