/*
 * Serves the order detail screen: it loads one order, accepts it, and changes its state, each with
 * parameters from OrderDetailModel. Loading uses BaseObserver and reports nothing on failure. The
 * two submissions use a plain RxJava Observer, so the view receives every response's code and
 * decides for itself, with a toast only when the call fails outright. The request shapes match
 * those in MainPresenter, but the parameters come from this screen's own model.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.OrderDetailContract;
import com.raltalia.dianba.mvp.model.OrderDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    OrderDetailModel orderDetailModel;

    public OrderDetailPresenter(OrderDetailContract.View view){
        super();
        attachView(view);
        orderDetailModel = new OrderDetailModel();
    }

    @Override
    public void setModel(OrderDetailModel model) {
        this.orderDetailModel = model;
    }


    @Override
    public void getOrderInfo() {
        RxService.createApi(APIFunction.class)
                .GetOrderList(orderDetailModel.getOrderInfoParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<OrderListData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<OrderListData>> baseEntity) throws Exception {
                        getView().getOrderInfoResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<OrderListData>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void submitReceiptOrder() {
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(orderDetailModel.getSubmitReceiptOrderParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().submitReceiptOrderResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("接单失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitUpdateOrderState() {
        // Same shape as submitReceiptOrder, but with the state-change parameters and its own
        // failure toast.
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(orderDetailModel.getSubmitUpdateOrderStateParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().submitUpdateOrderState(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("订单状态修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
