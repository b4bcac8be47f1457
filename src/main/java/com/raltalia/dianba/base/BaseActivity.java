/*
 * Inflates the subclass layout, binds its annotated views, then hands control to initView; that
 * order matters, because binding needs inflated views and initView needs bound fields. It also
 * offers toasts, a loading dialog and the shared network thread transformer. The dialog is created
 * lazily once and reused. A main-looper handler closes it after an optional delay.
 */
package com.raltalia.dianba.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.raltalia.dianba.http.ApiConstant;

import io.reactivex.ObservableTransformer;

public abstract class BaseActivity<P> extends AppCompatActivity {
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so the delayed closeLoading runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public boolean supportSlideBack() {
        return true;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //msg为null时关闭;time大于0时time毫秒后自动关闭
    public void showLoading(String msg, Integer time) {
        runOnUiThread(() -> {
            if (msg == null) {
                closeLoading();
                return;
            }
            // Reused across calls, so a second showLoading only changes the message of the same
            // dialog.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
            if (time != null && time > 0) {
                handler.postDelayed(this::closeLoading, time);
            }
        });
    }

    public void closeLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public <T> ObservableTransformer<T, T> setThread() {
        // Both BaseActivity and BasePresenter get their transformer from ApiConstant.setThread.
        return ApiConstant.setThread();
    }
}
