/*
 * Drives the password-reset screen: getCode checks the phone number held in ForgetModel and
 * requests a verification code, and forget checks the code and new password and submits the reset.
 * Both send their requests through RxService's APIFunction.submitBaseEntity. Both read their
 * inputs from the model, so the view must fill it, or replace it through setModel, before calling
 * either one. A static submiting flag is set before each request and cleared in every callback,
 * which drops repeat taps while a request is in flight. Results go back to the view through
 * getCodeResult or forgetResult, and prompts and errors appear as toasts.
 */
package com.raltalia.dianba.mvp.presenter;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseNObserver;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.base.BasePresenter;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.ForgetContract;
import com.raltalia.dianba.mvp.model.ForgetModel;

public class ForgetPresenter extends BasePresenter<ForgetContract.View> implements ForgetContract.Presenter {

    ForgetModel forgetModel;
    /**
     * Static, so one in-flight request from either getCode or forget blocks the other method and
     * every other ForgetPresenter instance until a callback clears it.
     */
    private static boolean submiting=false;

    /**
     * Attaches the view first so the getView() calls in the callbacks have a target, then creates
     * a default model that setModel can replace.
     */
    public  ForgetPresenter(ForgetContract.View view) {
        super();
        attachView(view);
        forgetModel = new ForgetModel();
    }

    @Override
    public void setModel(ForgetModel model) {
        this.forgetModel = model;
    }

    @Override
    public void getCode() {
        // An empty phone string shows a prompt and sends nothing. Otherwise the length must be
        // exactly 11, so a 10-character entry, for example, gets the valid-number prompt.
        if ("".equals(forgetModel.getPhone())) {
            getView().showToast("请输入手机号码");
        } else {
            if (forgetModel.getPhone().length() != 11) {
                getView().showToast("请输入有效的手机号码");
            } else {
                // A second tap while the flag is set does nothing at all, not even a toast.
                if(!submiting){
                    submiting=true;
                    getView().showToast("验证码获取中...");
                    //请求获取验证码
                    RxService.createApi(APIFunction.class)
                            .submitBaseEntity(forgetModel.getCodeParam())
                            .compose(setThread())
                            .subscribe(new BaseObserver() {
                                // Each of the three callbacks clears the flag first, so the next
                                // request is allowed whatever the outcome.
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
                                    // On a server-side rejection the server's own message is
                                    // shown, and then the inherited code-error handling still
                                    // runs.
                                    super.onCodeError(baseEntity);
                                }
                            });
                }
            }
        }
    }

    //密码找回
    @Override
    public void forget() {
        // Checks run in this order: empty code, empty password, then password length. The first
        // failing check shows its prompt and stops, so only one toast appears.
        if ("".equals(forgetModel.getCode())) {
            getView().showToast("请输入验证码");
        } else {
            //验证码由服务器校验
            if ("".equals(forgetModel.getPwd())) {
                getView().showToast("请输入密码");
            } else {
                // Accepts 6 to 16 characters inclusive: 5 and 17 are rejected, while 6 and 16
                // pass.
                if (forgetModel.getPwd().length() < 6 || forgetModel.getPwd().length() > 16) {
                    getView().showToast("验证码长度为6~16位字母或数字");
                } else {
                    //请求修改密码
                    if(!submiting){
                        submiting=true;
                        getView().showToast("请稍后...");
                        RxService.createApi(APIFunction.class)
                                .submitBaseEntity(forgetModel.forgetParam())
                                .compose(setThread())
                                .subscribe(new BaseNObserver() {
                                    @Override
                                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                                        submiting=false;
                                        getView().forgetResult(baseEntity.getCode(), baseEntity.getMessage());
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        submiting=false;
                                        getView().showToast("密码修改失败");
                                    }

                                    @Override
                                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                                        // Here the inherited handling runs before the flag is
                                        // cleared and the message is shown, which is the reverse
                                        // of the order used in getCode.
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
