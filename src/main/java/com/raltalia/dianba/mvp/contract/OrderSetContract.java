/*
 * Declares the order-settings screen's parts: a Model that builds the fetch and submit maps, a
 * View that receives the results, and a Presenter that starts both requests.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.mvp.model.OrderSetModel;

import java.util.List;
import java.util.Map;

public interface OrderSetContract {
    interface Model {
        Map<String, String> submitUserSetParam();

        Map<String, String> getUserSetParam();
    }

    interface View {
        void submitUserSetResult(int res_code, String msg, Object data);

        /**
         * Unlike the submit callback, this one receives only the settings list, with no result
         * code or message.
         */
        void getUserSetResult(List<UserSetData> userSetDataList);

        void showToast(String msg);
    }

    public interface Presenter {
        void getUserSet();

        void submitUserSet();

        void setModel(OrderSetModel model);
    }
}
