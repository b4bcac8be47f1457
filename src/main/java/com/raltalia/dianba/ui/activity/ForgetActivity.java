/*
 * Screen for resetting a password with a phone verification code. Clicks copy the form text into
 * one shared ForgetModel, give it to the presenter and call getCode or forget. The presenter
 * answers through getCodeResult and forgetResult. The code button's label also gates requests: a
 * countdown replaces it for about a minute, and new code requests are refused until the original
 * label returns.
 */
package com.raltalia.dianba.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.mvp.contract.ForgetContract;
import com.raltalia.dianba.mvp.model.ForgetModel;
import com.raltalia.dianba.mvp.presenter.ForgetPresenter;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View{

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

    /**
     * One model and one presenter live as long as the activity; setModel is called again before
     * each request so the presenter sees the latest field values.
     */
    ForgetModel forgetModel=new ForgetModel();
    ForgetPresenter forgetPresenter=new ForgetPresenter(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // The img src is the back icon's resource id written as a decimal string, so the
        // ImageGetter below can turn it back into a drawable.
        tvTopLeftBtn.setText(Html.fromHtml("<img src='" + R.drawable.ic_back + "'>",new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int resourceId = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(resourceId);
                // Bounds are set to the intrinsic size so the inline icon is drawn at its natural
                // dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        tvTopLeftBtn.setVisibility(View.VISIBLE);

    }
    @OnClick({R.id.tv_top_left_btn, R.id.btn_code, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_left_btn:
                finish();
                break;
            case R.id.btn_code:
                // The label doubles as the lock: while the countdown shows "N秒后重新获取", the text
                // differs from the initial label and only the toast is shown.
                if(btnCode.getText().toString().equals("获取验证码")){
                    forgetModel.setPhone(etPhone.getText().toString());
                    forgetPresenter.setModel(forgetModel);
                    forgetPresenter.getCode();
                }else{
                    showToast("一分钟内不能重复获取验证码!");
                }
                break;
            case R.id.btn_forget:
                forgetModel.setCode(etCode.getText().toString());
                forgetModel.setPwd(etPwd.getText().toString());
                forgetPresenter.setModel(forgetModel);
                forgetPresenter.forget();
                break;
        }
    }
    /**
     * Seconds left on the countdown; it is read and lowered by the runnable in getCodeResult on
     * the main thread.
     */
    int time=60;
    //倒计时, 离开页面时停止
    Handler mHandler = new Handler();
    @Override
    public void getCodeResult(int res_code, String res_msg, Object data) {
        showToast(res_msg);
        time=60;
        Log.d("getCodeResult", "getCodeResult: code received");
        // Trace: time resets to 60, and the first tick at 100 ms shows 59. Each later tick comes
        // one second after the previous one and shows one less, reaching 1 at about 58.1 s. The
        // tick at about 59.1 s finds time equal to 1, restores the label and posts nothing more.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    if (time > 1) {
                        --time;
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

    @Override
    public void forgetResult(int code, String res_msg) {
        // A code of zero or less counts as failure, so only the server message is shown and the
        // screen stays open.
        if (code <= 0) {
            showToast(res_msg);
            return;
        }
        showToast("密码修改成功");
        // This local handler closes the screen one second after the success toast.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                ForgetActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every runnable still queued on this handler, which ends a running
        // countdown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
