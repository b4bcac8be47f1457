/*
 * Drives sign-up: getCode checks the phone number in RegisterModel and requests a verification
 * code, then regUser checks the code and password and submits the registration. Both send their
 * requests through APIFunction.submitBaseEntity. Here the submiting flag is an instance field, so
 * it guards only this presenter's requests and is shared between getCode and regUser. Validation
 * prompts, progress and errors appear as toasts, and outcomes go to getCodeResult and
 * regUserResult. The model must be filled, or replaced through setModel, before either call.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.RegisterContract;
import com.raltalia.dianba.mvp.model.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Set before each request and cleared by the callbacks. While it is true, further getCode or
     * regUser taps are ignored with no message.
     */
    private boolean submiting=false;
    RegisterModel registerModel;


    public  RegisterPresenter(RegisterContract.View view) {
        super();
        attachView(view);
        registerModel = new RegisterModel();
    }

    @Override
    public void setModel(RegisterModel model) {
        this.registerModel = model;
    }

    @Override
    public void getCode() {
        // An empty phone string prompts for input. Any length other than 11, such as 12
        // characters, prompts for a valid number.
        if ("".equals(registerModel.getPhone())) {
            getView().showToast("请输入手机号码");
        } else {
            if (registerModel.getPhone().length() != 11) {
                getView().showToast("请输入有效的手机号码");
            } else {
                if(!submiting){
                    submiting=true;
                    getView().showToast("验证码获取中...");
                    //请求获取验证码
                    RxService.createApi(APIFunction.class)
                            .submitBaseEntity(registerModel.getCodeParam())
                            .compose(setThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                protected void onSuccess(BaseEntity baseEntity) throws Exception {
                                    submiting=false;
                                    getView().getCodeResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    submiting=false;
                                    getView().showToast("验证码获取失败");
                                }

                                @Override
                                protected void onCodeError(BaseEntity baseEntity) throws Exception {
                                    submiting=false;
                                    getView().showToast(baseEntity.getMessage());
                                    // The server's message is shown before the inherited
                                    // code-error handling runs.
                                    super.onCodeError(baseEntity);
                                }
                            });
                }
            }
        }
    }

    //注册账号
    @Override
    public void regUser() {
        // Checks stop at the first failure: missing code, then missing password, then a length
        // outside 6 to 16. A 5-character password is rejected, while 6 passes.
        if ("".equals(registerModel.getCode())) {
            getView().showToast("请输入验证码");
        } else {
            //验证码由服务器校验
            if ("".equals(registerModel.getPwd())) {
                getView().showToast("请输入登录密码");
            } else {
                if (registerModel.getPwd().length() < 6 || registerModel.getPwd().length() > 16) {
                    getView().showToast("验证码长度为6~16位字母或数字");
                } else {
                    //请求注册
                    if(!submiting){
                        submiting=true;
                        getView().showToast("请稍后...");
                        RxService.createApi(APIFunction.class)
                                .submitBaseEntity(registerModel.regUserParam())
                                .compose(setThread())
                                .subscribe(new BaseObserver() {
                                    @Override
                                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                                        // The success callback leaves the flag set, so after a
                                        // successful registration later getCode or regUser calls
                                        // on this presenter send nothing.
                                        getView().regUserResult(baseEntity.getCode(), baseEntity.getMessage());
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        submiting=false;
                                        getView().showToast("注册失败");
                                    }

                                    @Override
                                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                                        // The inherited handling runs first, then the flag is
                                        // cleared and the server's message is shown, so a rejected
                                        // registration can be retried.
                                        super.onCodeError(baseEntity);
                                        submiting=false;
                                        getView().showToast(baseEntity.getMessage());
                                    }
                                });
                    }
                }
            }
        }
    }
}
