/*
 * Registration screen that works through RegisterPresenter and one shared RegisterModel. The code
 * button copies the phone into the model and asks for an SMS code; the register button adds the
 * typed code and password and submits. Of the two contract callbacks, getCodeResult starts a
 * 60-second countdown on the code button. regUserResult returns the phone and password to the
 * caller with RESULT_OK and closes the screen after a second. The code button's own text serves as
 * the countdown state.
 */
package com.raltalia.dianba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.mvp.contract.RegisterContract;
import com.raltalia.dianba.mvp.model.RegisterModel;
import com.raltalia.dianba.mvp.presenter.RegisterPresenter;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_left_btn)
    TextView tvTopLeftBtn;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    RegisterModel registerModel=new RegisterModel();
    /**
     * Created during field initialization with this activity as its view, before onCreate runs.
     */
    RegisterPresenter registerPresenter=new RegisterPresenter(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("注册");
        // Html.fromHtml turns an img tag whose src is the drawable's resource id into an inline
        // image; the ImageGetter below turns that id back into a drawable.
        tvTopLeftBtn.setText(Html.fromHtml("<img src='" + R.drawable.ic_back + "'>",new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // source is the decimal resource id written into the tag above, so parseInt
                // recovers it.
                int resourceId = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(resourceId);
                // Without bounds the image span would draw at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        tvTopLeftBtn.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.tv_top_left_btn, R.id.btn_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_left_btn:
                finish();
                break;
            case R.id.btn_code:
                // The label equals the idle text only when no countdown is running, so the text
                // itself acts as the lock against repeated requests.
                if(btnCode.getText().toString().equals("获取验证码")){
                    registerModel.setPhone(etPhone.getText().toString());
                    registerPresenter.setModel(registerModel);
                    registerPresenter.getCode();
                }else{
                    showToast("一分钟内不能重复获取验证码!");
                }
                break;
            case R.id.btn_register:
                // The phone field is not read again here; the model keeps the number set when the
                // code was requested.
                registerModel.setCode(etCode.getText().toString());
                registerModel.setPwd(etPwd.getText().toString());
                registerPresenter.setModel(registerModel);
                registerPresenter.regUser();
                break;
        }
    }
    /**
     * Countdown seconds, shared by getCodeResult and the Runnable it posts.
     */
    int time=60;
    //倒计时, 离开页面时停止
    Handler mHandler = new Handler();
    @Override
    public void getCodeResult(int res_code, String res_msg, Object data) {
        showToast(res_msg);
        // Reset on every code result, so the first number shown is 59.
        time=60;
        // First tick after 100 ms, then one per second; each tick posts the same Runnable again
        // until time reaches 1.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Trace: starting at 60, the label shows 59 down to 1, and the tick after
                    // showing 1 restores the idle label, roughly 59 seconds after the result
                    // arrived.
                    if (time > 1) {
                        --time;
                        // Any text other than the idle label makes onViewClicked refuse a new code
                        // request.
                        btnCode.setText("" + time + "秒后重新获取");
                        mHandler.postDelayed(this, 1000);
                    } else {
                        btnCode.setText("获取验证码");
                    }
                } catch (Exception e) {

                }
            }
        }, 100);
    }

    //注册成功,手机号和密码交回登录页自动登录
    @Override
    public void regUserResult(int res_code, String res_msg) {
        showToast("注册成功");
        Intent intent = new Intent();
        // Read back from the model, so the caller gets the values that were submitted rather than
        // the current field text.
        intent.putExtra("phone", registerModel.getPhone());
        intent.putExtra("pwd", registerModel.getPwd());
        setResult(Activity.RESULT_OK, intent);
        // The result is already set, so the caller receives it even though finishing waits one
        // second for the toast to be seen.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                RegisterActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so none of them touch btnCode after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
