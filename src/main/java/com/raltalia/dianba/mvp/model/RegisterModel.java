/*
 * Collects registration input and builds two parameter maps, both tagged smstype register: one
 * asks for an SMS code and one submits the account. RegisterActivity sets phone before asking for
 * a code, then sets code and pwd before registering. The phone from the first step is reused in
 * the second.
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.mvp.contract.RegisterContract;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel implements RegisterContract.Model {
    private String phone;
    private String code;
    private String pwd;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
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

    @Override
    public Map<String, String> getCodeParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.sms.code");
        map.put("phone", phone);
        map.put("smstype", "register");
        return map;
    }

    @Override
    public Map<String, String> regUserParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "submit.register");
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        map.put("smstype", "register");
        return map;
    }
}
