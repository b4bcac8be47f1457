/*
 * Declares the registration screen's parts: a Model that builds the code-request and registration
 * maps, a View for their results and messages, and a Presenter that starts them.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.mvp.model.RegisterModel;

import java.util.Map;

public interface RegisterContract {
    interface Model {
        Map<String, String> getCodeParam();

        Map<String, String> regUserParam();
    }

    interface View {
        void getCodeResult(int res_code, String msg, Object obj);

        void regUserResult(int res_code, String msg);

        void showToast(String msg);
    }

    public interface Presenter {
        void getCode();

        void regUser();

        void setModel(RegisterModel model);
    }
}
