/*
 * Declares the order-detail screen's parts: a Model that builds maps to fetch one order, take it
 * and change its state, a View that receives each result and messages, and a Presenter that starts
 * these requests.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.mvp.model.OrderDetailModel;

import java.util.List;
import java.util.Map;

public interface OrderDetailContract {
    interface Model {
        Map<String, String> getOrderInfoParam();

        Map<String, String> getSubmitReceiptOrderParam();

        Map<String, String> getSubmitUpdateOrderStateParam();
    }

    /**
     * The order result arrives as a list of OrderListData, the same type the main screen uses for
     * whole order lists.
     */
    interface View {
        void getOrderInfoResult(int res_code, String msg, List<OrderListData> orderListDatas);

        void submitReceiptOrderResult(int res_code, String msg, Object data);

        void submitUpdateOrderState(int res_code, String msg, Object data);

        void showToast(String msg);
    }

    public interface Presenter {
        void getOrderInfo();

        void submitReceiptOrder();

        void submitUpdateOrderState();

        void setModel(OrderDetailModel model);
    }
}
