/*
 * Submits a password change built by ModifyPwdModel and hands the server's code, message and
 * result to the view. The model is created when the field is initialised rather than in the
 * constructor, can be replaced with setModel, and must be filled before submitUpdatePwd is called.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseNObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.ModifyPwdContract;
import com.raltalia.dianba.mvp.model.ModifyPwdModel;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter {

    ModifyPwdModel modifyPwdModel = new ModifyPwdModel();

    public  ModifyPwdPresenter(ModifyPwdContract.View view) {
        super();
        attachView(view);
    }


    @Override
    public void submitUpdatePwd() {
        // There are no input checks and no in-flight guard, so each call sends a request. A failed
        // call reports nothing to the view.
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(modifyPwdModel.submitUpdatePwdParam())
                .compose(setThread())
                .subscribe(new BaseNObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        getView().submitUpdatePwdResult(baseEntity.getCode(), baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setModel(ModifyPwdModel model) {
        this.modifyPwdModel = model;
    }
}
