/*
 * Holds the order chosen on the detail screen and builds the maps to fetch it, take it and change
 * its state. Only vo_no and vo_state come from this model. The token, usercode and current
 * coordinates are read from BaseConfig each time a map is built, so they track the shared login
 * and location state rather than this object's fields. Fields start as "", except orderstate,
 * which starts as "0".
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.mvp.contract.OrderDetailContract;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailModel implements OrderDetailContract.Model {
    String code = "";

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

    String distance = "";
    String datetime = "";
    String orderstate = "0";
    /**
     * These are the only two fields the maps read, so setVo_no must run before any request and
     * setVo_state before a state update.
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
    String lat = "";
    String lng = "";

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Map<String, String> getOrderInfoParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.order.info");
        map.put("token", BaseConfig.getLoginToken());
        map.put("usercode", BaseConfig.getUsercode());
        map.put("orderno", getVo_no());
        // Coordinates come from BaseConfig, so calling setLat or setLng on this model does not
        // change what is sent.
        map.put("lat", BaseConfig.getCurlat());
        map.put("lng", BaseConfig.getCurlng());
        return map;
    }

    @Override
    public Map<String, String> getSubmitReceiptOrderParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "receipt.order");
        map.put("vo_no", getVo_no());
        map.put("token", BaseConfig.getLoginToken());
        map.put("usercode", BaseConfig.getUsercode());
        return map;
    }

    @Override
    public Map<String, String> getSubmitUpdateOrderStateParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "update.order.state");
        map.put("vo_no", getVo_no());
        map.put("vo_state", getVo_state());
        map.put("token", BaseConfig.getLoginToken());
        map.put("usercode", BaseConfig.getUsercode());
        map.put("lat", BaseConfig.getCurlat());
        map.put("lng", BaseConfig.getCurlng());
        return map;
    }
}
