/*
 * Holds the phone, code and new password entered for a password reset and builds the two request
 * maps from them. Both maps tag the request with the same smstype value, so the code request and
 * the reset carry matching type and phone.
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.mvp.contract.ForgetContract;

import java.util.HashMap;
import java.util.Map;

public class ForgetModel implements ForgetContract.Model {
    /**
     * These fields default to null, unlike the other models' empty strings, so a field that was
     * never set goes into the map as a null value.
     */
    private String phone;
    private String code;
    private String pwd;

    private String res_code;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRes_code() {
        return res_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRes_code(String res_code) {
        this.res_code = res_code;
    }

    @Override
    public Map<String, String> getCodeParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.sms.code");
        map.put("phone", phone);
        map.put("smstype", "forget");
        return map;
    }


    @Override
    public Map<String, String> forgetParam() {
        // setPhone, setPwd and setCode must all run before this call, or their entries are null.
        // Phone and smstype match getCodeParam, so the reset names the same number and code type
        // the code was requested for.
        Map<String, String> map = new HashMap<>();
        map.put("method", "submit.forget.pwd");
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("code", code);
        map.put("smstype", "forget");
        return map;
    }
}
