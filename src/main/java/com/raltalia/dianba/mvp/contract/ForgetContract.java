/*
 * Declares the password-reset screen's parts: a Model that builds the parameter maps for
 * requesting a code and submitting the reset, a View that receives their results and messages, and
 * a Presenter that starts both requests.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.mvp.model.ForgetModel;

import java.util.Map;

public interface ForgetContract {
    interface Model {
        Map<String, String> getCodeParam();

        Map<String, String> forgetParam();
    }

    interface View {
        void getCodeResult(int res_code, String msg,Object data);

        void forgetResult(int res_code, String msg);

        void showToast(String msg);
    }

    public interface Presenter {
        void getCode();

        void forget();

        void setModel(ForgetModel model);
    }
}
