/*
 * Holds login credentials, a WeChat authorization code and device identifiers, and turns them into
 * request maps for login, WeChat user lookup, the open-registration check and logout. Every field
 * starts as an empty string, so a map built before its setter runs sends "" rather than null. Each
 * call builds a new HashMap, so a caller may change the returned map freely.
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.mvp.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model {
    String username = "";
    String pwd = "";
    String code = "";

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

    /**
     * Only getOutLoginParam reads jpushtoken and mi_id, so both must be set before logout and
     * nowhere else.
     */
    String jpushtoken = "";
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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public Map<String, String> getLoginParam() {
        // Login sends only username and pwd. The code and device fields do not take part.
        Map<String, String> map = new HashMap<>();
        map.put("method", "check.login");
        map.put("username", username);
        map.put("pwd", pwd);
        return map;
    }

    @Override
    public Map<String, String> getWechatUserInfoParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "get.wechat.user.info");
        // Sends the value last given to setCode, or "" if setCode was never called.
        map.put("code", getCode());
        return map;
    }

    @Override
    public Map<String, String> getOpenReg() {
        // This map reads no fields, so it can be built at any time, even before anything is set.
        Map<String, String> map = new HashMap<>();
        map.put("method", "open.register");
        return map;
    }

    @Override
    public Map<String, String> getOutLoginParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "login.out");
        map.put("jpushtoken", getJpushtoken());
        map.put("mi_id", getMi_id());
        return map;
    }
}
