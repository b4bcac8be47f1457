/*
 * Backs the main screen's network calls: order info, order list, advertisements, user info,
 * accepting an order, changing an order's state and a version check. Each call builds its
 * parameters from a MainModel getter at call time, applies BasePresenter's setThread transformer,
 * subscribes, and forwards the result to a matching view callback. The query methods use
 * BaseObserver and report nothing to the view on failure. The two order submissions and the
 * version check use a plain RxJava Observer instead. The model must be filled before each call.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.bean.AdvertData;
import com.raltalia.dianba.bean.ApkInfo;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.MainContract;
import com.raltalia.dianba.mvp.model.MainModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    MainModel mainModel;

    /**
     * Attaches the view before anything else so the getView() calls in the callbacks have a view.
     * The default MainModel can be swapped through setModel.
     */
    public MainPresenter(MainContract.View view){
        super();
        attachView(view);
        mainModel = new MainModel();
    }

    @Override
    public void setModel(MainModel model) {
        this.mainModel = model;
    }



    @Override
    public void getOrderInfo() {
        // getOrderInfo and getOrderList call different endpoints, but both report a
        // List<OrderListData> to the view.
        RxService.createApi(APIFunction.class)
                .getOrderInfo(mainModel.getOrderInfoParam())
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

                    // On a network or parse failure nothing is reported, so the view keeps
                    // whatever it showed before.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getAdvertise() {
        RxService.createApi(APIFunction.class)
                .getAdvertList(mainModel.getAdvertListPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<AdvertData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AdvertData>> baseEntity) throws Exception {
                        getView().setAdvertList(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void updateWorkingState() {


    }

    @Override
    public void getUserInfo() {
        RxService.createApi(APIFunction.class)
                .GetUserinfo(mainModel.getUserInfoParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<UserinfoData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<UserinfoData>> baseEntity) throws Exception {
                        getView().getUserInfoResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<UserinfoData>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void submitCurLocation() {

    }

    @Override
    public void getOrderList() {
        RxService.createApi(APIFunction.class)
                .GetOrderList(mainModel.getOrderListParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<OrderListData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<OrderListData>> baseEntity) throws Exception {
                        getView().getOrderListResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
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
                .submitBaseEntity(mainModel.getSubmitReceiptOrderParam())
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
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(mainModel.getSubmitUpdateOrderStateParam())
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

    @Override
    public void getCheckVersion() {
        RxService.createApi(APIFunction.class)
                .GetCheckVersion(mainModel.getCheckVersion())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<ApkInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<ApkInfo> baseEntity) {
                        getView().getCheckVersionResult(baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
