/*
 * Login screen that sends the typed phone and password through LoginPresenter.checkLogin and
 * handles the reply in getLoginInfoResult. On success it saves the first user record to the
 * "logininfo" preferences and to BaseConfig, and updates the running MainActivity. It then returns
 * RESULT_OK with a "result" extra and closes after a second. Registration runs as a sub-activity
 * whose returned phone and password are filled in and used for an automatic login.
 */
package com.raltalia.dianba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.mvp.contract.LoginContract;
import com.raltalia.dianba.mvp.model.LoginModel;
import com.raltalia.dianba.mvp.presenter.LoginPresenter;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.login_phone)
    EditText loginPhone;

    @BindView(R.id.login_pwd)
    EditText loginPwd;

    @BindView(R.id.login_OK)
    Button loginOK;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;

    /**
     * Each login attempt writes the current field text into this one model and passes it to the
     * presenter again before checkLogin.
     */
    LoginModel loginModel=new LoginModel();
    LoginPresenter loginPresenter=new LoginPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("登录");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_OK,R.id.ll_forget, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_forget:
                //忘记密码
                startActivity(new Intent(LoginActivity.this,ForgetActivity.class));
                break;
            case R.id.tv_reg:
                //注册
                startActivityForResult(new Intent(LoginActivity.this,RegisterActivity.class),10002);
                break;
            case R.id.login_OK:
                //登陆
                String username=loginPhone.getText().toString();
                String pwd=loginPwd.getText().toString();
                loginModel.setUsername(username);
                loginModel.setPwd(pwd);
                loginPresenter.setModel(loginModel);
                loginPresenter.checkLogin();
                break;
        }
    }
    @Override
    public void getOpenRegResult(int resCode) {

    }
    //登陆结果
    @Override
    public void getLoginInfoResult(int code, String res_msg, List<UserinfoData> data) {
        // A positive code means success; the user record is always taken from the first element of
        // data.
        if(code>0){
            SharedPreferences preferences=getSharedPreferences("logininfo",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            // The same id and nickname are written under both the du_ and the mu_ keys, so readers
            // of either key pair see this user.
            editor.putString("du_id",data.get(0).getMu_id());
            editor.putString("du_nickname",data.get(0).getMu_nickname());
            editor.putString("mu_id",data.get(0).getMu_id());
            editor.putString("mu_nickname",data.get(0).getMu_nickname());
            editor.putString("logintoken",data.get(0).getToken());
            editor.putString("usercode",data.get(0).getUsercode());
            // The stored username is the phone text as typed, not a value from the server reply.
            editor.putString("username",loginPhone.getText().toString());
            // commit writes synchronously, so the stored login is on disk before the in-memory
            // state and the main screen are updated.
            editor.commit();

            // BaseConfig keeps the user record, token and usercode in memory for the running
            // process.
            BaseConfig.setUserinfoData(data.get(0));
            BaseConfig.setLoginToken(data.get(0).getToken());
            BaseConfig.setUsercode(data.get(0).getUsercode());

            Toast.makeText(LoginActivity.this,"登录成功!",Toast.LENGTH_SHORT).show();

            // Any exception here, such as when no MainActivity instance is set, is ignored so the
            // rest of the login finish still runs.
            try{
                MainActivity.mainActivity.getUserinfo();
            }catch (Exception e){

            }

            Intent intent = new Intent();
            Bundle bundle=new Bundle();
            // The caller can check for "result" equal to "loginsuccess" in the returned extras.
            bundle.putString("result","loginsuccess");
            intent.putExtras(bundle);
            try {
                MainActivity.mainActivity.setUserinfoData(data.get(0));
            }catch (Exception e){

            }
            setResult(Activity.RESULT_OK, intent);

            // A short-lived thread waits one second before finishing, so the success toast is
            // shown while the screen is still open.
            new Thread(){
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    LoginActivity.this.finish();
                }
            }.start();


        }else{
            showToast(res_msg);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return carrying data is accepted regardless of resultCode; the "phone" and "pwd"
        // extras fill the fields and the login request runs at once.
        if (requestCode == 10002 && data != null) {
            loginPhone.setText(data.getStringExtra("phone"));
            loginPwd.setText(data.getStringExtra("pwd"));

            String username=loginPhone.getText().toString();
            String pwd=loginPwd.getText().toString();
            loginModel.setUsername(username);
            loginModel.setPwd(pwd);
            loginPresenter.setModel(loginModel);
            loginPresenter.checkLogin();

        }
    }
    // 捕获返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the activity's default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
