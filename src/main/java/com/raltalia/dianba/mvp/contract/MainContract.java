/*
 * Declares the main screen's parts. The Model builds a request map for user info, the order list,
 * a single order, taking an order, changing its state, the version check and adverts. The
 * Presenter starts those requests, plus working-state and location updates, after setModel has
 * supplied a MainModel. The View receives each outcome.
 */
package com.raltalia.dianba.mvp.contract;

import com.raltalia.dianba.bean.AdvertData;
import com.raltalia.dianba.bean.ApkInfo;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.mvp.model.MainModel;

import java.util.List;
import java.util.Map;

public interface MainContract {
    /**
     * MainModel fills these maps from its own settable fields, plus region values read from
     * BaseConfig for the order list.
     */
    interface Model {
        Map<String, String> getUserInfoParam();

        Map<String, String> getOrderListParam();

        Map<String, String> getSubmitReceiptOrderParam();

        Map<String, String> getSubmitUpdateOrderStateParam();

        Map<String, String> getCheckVersion();

        Map<String, String> getOrderInfoParam();

        Map<String, String> getAdvertListPara();
    }

    /**
     * Most callbacks receive a result code, a message and a payload. The version check and the
     * advert list pass only their payload, so those callbacks see no code or message.
     */
    interface View {
        void getUserInfoResult(int res_code, String msg, List<UserinfoData> userinfoDatas);

        void getOrderListResult(int res_code, String msg, List<OrderListData> orderListDatas);

        void getOrderInfoResult(int res_code, String msg, List<OrderListData> orderListDatas);

        void submitReceiptOrderResult(int res_code, String msg, Object obj);

        void submitUpdateOrderState(int res_code, String msg, Object obj);

        void updateWorkingStateResult(int res_code, String msg, Object obj);

        void getCheckVersionResult(final ApkInfo apkInfo);

        void setAdvertList(List<AdvertData> advertDataList);

        void showToast(String msg);
    }

    /**
     * setModel hands over the MainModel whose fields hold the values each request map is built
     * from.
     */
    public interface Presenter {
        void getUserInfo();

        void getOrderList();

        void getOrderInfo();

        void submitReceiptOrder();

        void submitUpdateOrderState();

        void updateWorkingState();

        void submitCurLocation();

        void getCheckVersion();

        void getAdvertise();

        void setModel(MainModel model);
    }
}
