/*
 * Sends the login request built by LoginModel and passes the server's code, message and list of
 * UserinfoData back to the login view. The model must hold the credentials, set directly or
 * through setModel, before checkLogin is called.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.LoginContract;
import com.raltalia.dianba.mvp.model.LoginModel;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    LoginModel loginModel;

    public LoginPresenter(LoginContract.View view){
        super();
        attachView(view);
        loginModel = new LoginModel();
    }

    @Override
    public void setModel(LoginModel model) {
        this.loginModel = model;
    }



    @Override
    public void checkLogin() {
        // The progress toast appears before the request is sent. No in-flight flag is kept, so
        // each call sends another request.
        getView().showToast("登录中,请稍候...");
        RxService.createApi(APIFunction.class)
                .getLoginInfo(loginModel.getLoginParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<UserinfoData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<UserinfoData>> baseEntity) throws Exception {
                        getView().getLoginInfoResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<UserinfoData>> baseEntity) throws Exception {
                        // On a server error code only the inherited handling runs, and no toast of
                        // its own is shown.
                        super.onCodeError(baseEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A transport or parsing failure shows a generic login-failed toast.
                        getView().showToast("登录失败");
                    }
                });
    }

    @Override
    public void outLogin() {

    }

    @Override
    public void getOpenReg() {

    }

    @Override
    public void getWechatUserInfo() {

    }
}
