/*
 * Loads and saves the user's order settings. getUserSet fetches a List<UserSetData> and gives it
 * to the view, and submitUserSet posts the values built by OrderSetModel and reports the outcome.
 * Both read from the model, which the view must fill, or replace through setModel, before calling.
 * submitUserSet clears a static submiting flag in each of its callbacks.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.OrderSetContract;
import com.raltalia.dianba.mvp.model.OrderSetModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderSetPresenter extends BasePresenter<OrderSetContract.View> implements OrderSetContract.Presenter {

    OrderSetModel orderSetModel;
    /**
     * Static, so one value is shared by every OrderSetPresenter instance.
     */
    private static boolean submiting=false;

    public OrderSetPresenter(OrderSetContract.View view){
        super();
        attachView(view);
        orderSetModel = new OrderSetModel();
    }

    @Override
    public void setModel(OrderSetModel model) {
        this.orderSetModel = model;
    }



    @Override
    public void submitUserSet() {
        // Sends whatever the model holds, with no local validation. A server rejection shows the
        // server's message before the inherited handling runs, and any other failure shows a
        // save-failed toast.
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(orderSetModel.submitUserSetParam())
                .compose(setThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        submiting=false;
                        getView().submitUserSetResult(baseEntity.getCode(), baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        submiting=false;
                        getView().showToast("数据保存失败!");
                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                        submiting=false;
                        getView().showToast(baseEntity.getMessage());
                        super.onCodeError(baseEntity);
                    }
                });
    }

    @Override
    public void getUserSet() {
        RxService.createApi(APIFunction.class)
                .GetUserSet(orderSetModel.getUserSetParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<UserSetData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<UserSetData>> baseEntity) {
                        getView().getUserSetResult(baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("数据加载失败!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
