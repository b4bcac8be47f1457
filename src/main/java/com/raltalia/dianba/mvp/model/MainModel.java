/*
 * Holds the main screen's request state and builds one request map per call. The state includes
 * the login token and usercode, the list filters, the current coordinates and the selected order's
 * number and target state. Setters store values that the next map-building call reads, so callers
 * set fields first. Most maps use only these fields. The order list also reads the current region
 * from BaseConfig, and the version check reads the installed version code through OSUtil. Fields
 * default to "", except orderstate, which defaults to "0".
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.mvp.contract.MainContract;
import com.raltalia.dianba.util.OSUtil;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements MainContract.Model {
    String username = "";
    String code = "";
    String jpushtoken = "";
    String token = "";
    String distance = "";
    String datetime = "";
    /**
     * Because of this default, an order-list request built before setOrderstate sends "0".
     */
    String orderstate = "0";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * lat and lng feed the order list, the order-state update and the order lookup, so one
     * setLat/setLng pair covers all three.
     */
    String lat = "";
    String lng = "";
    /**
     * vo_no is sent as "vo_no" when taking an order or updating its state, but as "orderno" in
     * getOrderInfoParam.
     */
    String vo_no = "";
    String vo_state = "";

    public String getWorkingstate() {
        return workingstate;
    }

    public void setWorkingstate(String workingstate) {
        this.workingstate = workingstate;
    }

    String workingstate = "";
    String version = "";

    public String getVo_state() {
        return vo_state;
    }

    public void setVo_state(String vo_state) {
        this.vo_state = vo_state;
    }

    public String getVo_no() {
        return vo_no;
    }

    public void setVo_no(String vo_no) {
        this.vo_no = vo_no;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }


    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    String usercode = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getJpushtoken() {
        return jpushtoken;
    }

    public void setJpushtoken(String jpushtoken) {
        this.jpushtoken = jpushtoken;
    }

    public String getMi_id() {
        return mi_id;
    }

    public void setMi_id(String mi_id) {
        this.mi_id = mi_id;
    }

    String mi_id = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public Map<String, String> getUserInfoParam() {
        // Unlike the other maps here, this one also carries jpushtoken.
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.user.info");
        map.put("jpushtoken", getJpushtoken());
        map.put("token", getToken());
        map.put("usercode", getUsercode());
        return map;
    }


    @Override
    public Map<String, String> getOrderListParam() {
        // Combines the list filters and coordinates set on this model with the region from
        // BaseConfig. Changing the model's fields does not move the region filter.
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.order.list");
        map.put("token", getToken());
        map.put("usercode", getUsercode());
        map.put("distance", getDistance());
        map.put("datetime", getDatetime());
        map.put("orderstate", getOrderstate());
        map.put("lat", getLat());
        map.put("lng", getLng());

        // These four values are read from BaseConfig when the map is built, not stored in the
        // model, so they reflect whatever region was current at that moment.
        map.put("province", BaseConfig.getCurProvince());
        map.put("city", BaseConfig.getCurCity());
        map.put("area", BaseConfig.getCurArea());
        map.put("town", BaseConfig.getCurTown());

        return map;
    }

    @Override
    public Map<String, String> getSubmitReceiptOrderParam() {
        // Needs vo_no, token and usercode set beforehand. With a default field the server receives
        // an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("method", "receipt.order");
        map.put("vo_no", getVo_no());
        map.put("token", getToken());
        map.put("usercode", getUsercode());
        return map;
    }

    @Override
    public Map<String, String> getSubmitUpdateOrderStateParam() {
        // Carries the order number, its target state and the current position, so the same
        // setLat/setLng values used for the list also travel with each state change.
        Map<String, String> map = new HashMap<>();
        map.put("method", "update.order.state");
        map.put("vo_no", getVo_no());
        map.put("vo_state", getVo_state());
        map.put("token", getToken());
        map.put("usercode", getUsercode());
        map.put("lat", getLat());
        map.put("lng", getLng());
        return map;
    }

    @Override
    public Map<String, String> getCheckVersion() {
        // The platform is fixed and the version code comes from OSUtil. String.valueOf turns the
        // returned number into text, as the map holds only strings.
        Map<String, String> map = new HashMap<>();
        map.put("method", "check.version.update");
        map.put("platform", "android");
        map.put("token", getToken());
        map.put("usercode", getUsercode());
        map.put("versioncode", String.valueOf(OSUtil.getVersionCode()));
        return map;
    }

    @Override
    public Map<String, String> getAdvertListPara() {
        Map<String, String> map = new HashMap<>();
        // Sends only the token. Adverts are requested without usercode or location.
        map.put("method", "get.index.ad");
        map.put("token", getToken());
        return map;
    }

    @Override
    public Map<String, String> getOrderInfoParam() {
        // Unlike OrderDetailModel's version of this request, this one sends no usercode and takes
        // coordinates from the model's fields instead of BaseConfig.
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.order.info");
        map.put("orderno", getVo_no());
        map.put("token", getToken());
        map.put("lat", getLat());
        map.put("lng", getLng());
        return map;
    }

}
