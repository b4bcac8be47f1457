/*
 * Receives payment results from the WeChat SDK through ApiConstant.WX_API, which parses the
 * launching intent and calls back onResp. When a pay response arrives while the pay type is
 * webviewpay and a WebViewActivity is open, its error code and message are handed to that page. In
 * every case the screen then closes.
 */
package com.raltalia.dianba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调: 微信按<包名>.wxapi.WXPayEntryActivity启动本页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiConstant.WX_API.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest launch when this activity is reused.
        setIntent(intent);
        ApiConstant.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        //网页发起的支付, 结果交回网页
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && BaseConfig.getPaytype().equals("webviewpay")
                && WebViewActivity.webViewActivity != null) {
            WebViewActivity.webViewActivity.payResult(resp.errCode, resp.errStr);
        }
        // Finishing runs for every response type, so the screen never stays open after a result.
        finish();
    }
}
