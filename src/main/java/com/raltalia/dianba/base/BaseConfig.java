/*
 * Holds process-wide static state: the login session (token, user code, user info, pay type) and
 * the current location as strings. The strings start empty rather than null, so callers such as
 * VideoListActivity can put them straight into request maps before login. userinfoData starts null
 * and can only be set here. The location fields have getters but no setters in this class.
 */
package com.raltalia.dianba.base;

import com.raltalia.dianba.bean.UserinfoData;

/**
 * 登录信息和当前位置
 */
public class BaseConfig {
    /**
     * Empty by default, so a request built before login still carries a token key with an empty
     * value.
     */
    private static String loginToken = "";
    private static String usercode = "";
    private static UserinfoData userinfoData;
    private static String paytype = "";

    private static String curlat = "";
    private static String curlng = "";
    private static String curProvince = "";
    private static String curCity = "";
    private static String curArea = "";
    private static String curTown = "";
    private static String curAddressName = "";

    public static String getLoginToken() {
        return loginToken;
    }

    public static void setLoginToken(String loginToken) {
        BaseConfig.loginToken = loginToken;
    }

    public static String getUsercode() {
        return usercode;
    }

    public static void setUsercode(String usercode) {
        BaseConfig.usercode = usercode;
    }

    public static void setUserinfoData(UserinfoData userinfoData) {
        BaseConfig.userinfoData = userinfoData;
    }

    public static String getPaytype() {
        return paytype;
    }

    public static void setPaytype(String paytype) {
        BaseConfig.paytype = paytype;
    }

    public static String getCurlat() {
        return curlat;
    }

    public static String getCurlng() {
        return curlng;
    }

    public static String getCurProvince() {
        return curProvince;
    }

    public static String getCurCity() {
        return curCity;
    }

    public static String getCurArea() {
        return curArea;
    }

    public static String getCurTown() {
        return curTown;
    }

    public static String getCurAddressName() {
        return curAddressName;
    }
}
