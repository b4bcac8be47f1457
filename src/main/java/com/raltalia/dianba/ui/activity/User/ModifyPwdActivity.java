/*
 * Lets a logged-in user change their password. initView reads the stored username from the
 * "logininfo" preferences into the shared ModifyPwdModel; if none is stored, a dialog ends the
 * screen with result code 1001. The submit handler checks the three inputs, fills the model, hands
 * it to modifyPwdPresenter and shows a loading indicator. The presenter answers through
 * submitUpdatePwdResult, which closes the loading state and shows the message. On code 1 it also
 * refreshes the main screen's user info and finishes with result 1001.
 */
package com.raltalia.dianba.ui.activity.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.mvp.contract.ModifyPwdContract;
import com.raltalia.dianba.mvp.model.ModifyPwdModel;
import com.raltalia.dianba.mvp.presenter.ModifyPwdPresenter;
import com.raltalia.dianba.util.DialogUtil;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_newpwd1)
    EditText etNewpwd1;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * One model instance is reused for every attempt: the phone is set once in initView and the
     * two passwords are overwritten on each submit that passes validation.
     */
    ModifyPwdModel modifyPwdModel = new ModifyPwdModel();
    ModifyPwdPresenter modifyPwdPresenter = new ModifyPwdPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");

        toolbar.setNavigationOnClickListener(v -> ModifyPwdActivity.this.finish());

        // Mode 0 is private mode, and a missing "username" key falls back to "", so a missing
        // login and an empty one are treated the same.
        SharedPreferences infos = getSharedPreferences("logininfo", 0);
        String username = infos.getString("username", "");
        modifyPwdModel.setPhone(username);
        if(username.equals("")){
            // Only the positive button closes the screen, and it returns the same 1001 code and
            // "result"="1" extra as a successful change, so the caller handles both the same way.
            DialogUtil.showDialogMessage(this, null, "请重新登录后再进行账号密码修改!",new String[]{"确定"}, (dialog, which) -> {
                if(which== DialogInterface.BUTTON_POSITIVE){
                    Intent i = new Intent();
                    i.putExtra("result", "1");
                    ModifyPwdActivity.this.setResult(1001,i);
                    ModifyPwdActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                String oldpwd = etOldpwd.getText().toString();
                String newpwd = etNewpwd.getText().toString();
                String newpwd1 = etNewpwd1.getText().toString();

                // Checks run in order and the first failure shows a toast and returns before
                // anything reaches the presenter; e.g. old "a", new "b", confirm "c" passes the
                // two emptiness checks and stops at the mismatch. The new password is only checked
                // for being non-empty.
                if(oldpwd.length()<=0){
                    showToast("请输入您当前登录的密码!");
                    return;
                }
                if(newpwd.length()<=0){
                    showToast("请输入新密码!");
                    return;
                }
                if(!newpwd.equals(newpwd1)){
                    showToast("前后两次输入的密码不一致,请重新输入!");
                    return;
                }
                modifyPwdModel.setOldpwd(oldpwd);
                modifyPwdModel.setNewpwd(newpwd);
                // The filled model is handed to the presenter before the submit call is triggered.
                modifyPwdPresenter.setModel(modifyPwdModel);
                showLoading("提交中...",0);
                modifyPwdPresenter.submitUpdatePwd();
                break;
        }
    }

    @Override
    public void submitUpdatePwdResult(int code, String msg, Object object) {
        // Called with nulls once a result arrives, pairing with the showLoading call made just
        // before submitting.
        showLoading(null, null);
        showToast(msg);
        // Only code 1 counts as success; any other code just shows msg and leaves the form open
        // for another try.
        if(code==1) {
            Intent i = new Intent();
            i.putExtra("result", "1");
            setResult(1001,i);
            // User info is refreshed through the static MainActivity.mainActivity before this
            // screen finishes.
            MainActivity.mainActivity.getUserinfo();
            finish();
        }
    }
}
