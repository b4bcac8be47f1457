/*
 * Holds a UserSetData for the order-settings screen and builds the request maps to fetch and
 * submit the user's order settings. Both maps take the token and usercode from BaseConfig. Only
 * the submit map reads the held settings object.
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.mvp.contract.OrderSetContract;

import java.util.HashMap;
import java.util.Map;

public class OrderSetModel implements OrderSetContract.Model {
    /**
     * Starts as null. setUserSetData must run before submitUserSetParam, which calls its getters
     * and would throw a NullPointerException otherwise.
     */
    UserSetData userSetData;

    public UserSetData getUserSetData() {
        return userSetData;
    }

    public void setUserSetData(UserSetData userSetData) {
        this.userSetData = userSetData;
    }

    @Override
    public Map<String, String> submitUserSetParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "submit.user.order.set");
        map.put("order_auto", userSetData.getDus_order_auto());
        map.put("order_timer", userSetData.getDus_order_timer());
        map.put("money_lowest", userSetData.getDus_money_lowest());
        map.put("distance", userSetData.getDus_distance());
        map.put("center_lat", userSetData.getDus_center_lat());
        map.put("center_lng", userSetData.getDus_center_lng());
        map.put("voice_neworder", userSetData.getDus_voice_neworder());
        map.put("voice_overtime", userSetData.getDus_voice_overtime());
        map.put("token", BaseConfig.getLoginToken());
        map.put("usercode", BaseConfig.getUsercode());
        return map;
    }

    @Override
    public Map<String, String> getUserSetParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.user.set");
        map.put("token", BaseConfig.getLoginToken());
        map.put("usercode", BaseConfig.getUsercode());
        return map;
    }
}
