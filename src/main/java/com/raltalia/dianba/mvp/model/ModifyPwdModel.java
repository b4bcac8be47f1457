/*
 * Holds the phone and the old and new passwords for a password change and turns them into one
 * request parameter map, with method fixed to submit.update.pwd.
 */
package com.raltalia.dianba.mvp.model;

import com.raltalia.dianba.mvp.contract.ModifyPwdContract;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdModel implements ModifyPwdContract.Model {
    private String phone;
    private String oldpwd;
    private String newpwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    @Override
    public Map<String, String> submitUpdatePwdParam() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "submit.update.pwd");
        map.put("phone", phone);
        map.put("oldpwd", oldpwd);
        map.put("newpwd", newpwd);
        return map;
    }
}
