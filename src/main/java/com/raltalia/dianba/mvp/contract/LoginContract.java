/*
 * Declares the login screen's parts: a Model that builds one parameter map per request, a View
 * that receives login, open-registration and message results, and a Presenter that starts login,
 * the open-registration check, the WeChat user lookup and logout.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.mvp.model.LoginModel;

import java.util.List;
import java.util.Map;

public interface LoginContract {
    /**
     * Each method returns the map for one request, whose "method" entry names the remote call, as
     * LoginModel shows.
     */
    interface Model {
        Map<String, String> getLoginParam();

        Map<String, String> getWechatUserInfoParam();

        Map<String, String> getOpenReg();

        Map<String, String> getOutLoginParam();
    }

    interface View {
        void getLoginInfoResult(int res_code, String msg, List<UserinfoData> userinfoDatas);

        void getOpenRegResult(int openreg);

        void showToast(String s);
    }

    public interface Presenter {
        void checkLogin();

        void setModel(LoginModel model);

        void getOpenReg();

        void getWechatUserInfo();

        void outLogin();
    }
}
