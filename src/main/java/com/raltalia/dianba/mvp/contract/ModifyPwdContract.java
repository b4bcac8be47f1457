/*
 * Declares the password-change screen's parts: a Model that builds the update request map, a View
 * for its result, loading and messages, and a Presenter that submits it.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.mvp.model.ModifyPwdModel;

import java.util.Map;

public interface ModifyPwdContract {
    interface Model {
        Map<String, String> submitUpdatePwdParam();
    }

    interface View {
        void submitUpdatePwdResult(int res_code, String msg, Object data);

        void showLoading(String msg, Integer layoutId);

        void showToast(String msg);
    }

    public interface Presenter {
        void submitUpdatePwd();

        void setModel(ModifyPwdModel model);
    }
}
