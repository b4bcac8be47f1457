/*
 * Hosts one web page in a WebView and links it to native features: it loads the start URL from the
 * "basebean" extra, adds the login token for the app's own hosts, and exposes InJavaScriptWdd to
 * those pages as window.wdd. Pages send a JSON command to wddJs, whose jsCallBack name is kept in
 * JsCallBack; onActivityResult, onRequestPermissionsResult, getposition, payResult and
 * UploadFileImgs later use that name to hand a result back through loadUrl("javascript:...").
 * shouldOverrideUrlLoading routes navigation: own-host links load in place, some open in a new
 * instance under request code 1001, and the rest go to other apps. Multi-step features run as
 * chains: storage and then camera permission before the photo picker and its sequential uploads,
 * and fine and then coarse location permission before the last known location is read. The
 * isGoback flag, set by back navigation, keeps the next intercepted off-site URL from launching an
 * external app.
 */
package com.raltalia.dianba.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.google.gson.Gson;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.AndroidBug5497Workaround;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BasePicture;
import com.raltalia.dianba.bean.WddJs;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.util.Base64BitmapUtil;
import com.raltalia.dianba.util.DialogUtil;
import com.raltalia.dianba.util.RxImageUtils;
import com.raltalia.dianba.util.RxPermissionsUtils;
import com.raltalia.dianba.util.RxPhotoUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    /**
     * Request code for the chooser opened by the older openFileChooser overloads; onActivityResult
     * routes it to mUploadMessage only below Lollipop.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Set to each instance in initView and cleared in onDestroy only while it still refers to that
     * instance, so it names the most recently initialized page.
     */
    public static WebViewActivity webViewActivity;
    @BindView(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    /**
     * Last compressed copy written by uploadHeadImgParams; onNext deletes it after a successful
     * upload. It is never reset, so it can still name an earlier, already deleted file when a
     * later image was not compressed.
     */
    File compressFile;
    @BindView(R.id.web_base)
    WebView mWebview;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Single-Uri callback from the older openFileChooser overloads; it is answered once in
     * onActivityResult and then cleared.
     */
    private ValueCallback mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; it is cleared after every answer so that no
     * callback is answered twice.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    AlertDialog dialogMore;
    /**
     * Request code matched in onActivityResult; the "result" extra of that result is passed to
     * JsCallBack.
     */
    int SCANQRCODERESULTCODE = 10000;
    /**
     * Script stored by the rightBarButtonItem command; it runs when nestItem is tapped, provided
     * it contains "javascript".
     */
    String link = "";
    /**
     * Shared by imageBrowser, which refills it for preview, and showPicSelect, which passes it to
     * the picker as the preselected set.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Upload results collected by UploadFileImgs; it is cleared together with uploadImages before
     * each new batch.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * Comma-joined upload results that are sent to JsCallBack, e.g. "u1,u2" after two successful
     * uploads.
     */
    private String uploadImages = "";//图片地址
    /**
     * Serves as both the picker request code and the camera permission request code; they arrive
     * in different callbacks, so the two uses never meet.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Permission request code for the storage step of the imagePic chain;
     * onRequestPermissionsResult continues from it to the camera step.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    /**
     * Permission request code used by longTouchImg; no branch in onRequestPermissionsResult
     * handles it.
     */
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Set just before a goBack, so the next URL intercepted outside the own hosts is not sent to
     * another app; shouldOverrideUrlLoading clears it on every call.
     */
    boolean isGoback = false;
    /**
     * Picker limit from the last imagePic command, kept so the picker can still open after an
     * asynchronous permission grant.
     */
    private int imagenum = 0;
    /**
     * Start URL as loaded, including the token when one was appended.
     */
    String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Runs once per instance; everything after the extras checks depends on a non-null "basebean"
     * URL.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Tapping the error panel hides it, shows the page again and goes back past the blank page
        // that onReceivedError loaded. Returning true consumes every touch on the panel, not only
        // ACTION_UP.
        llError.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                llError.setVisibility(View.GONE);
                pbWebview.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.VISIBLE);
                mWebview.goBack();
            }
            return true;
        });
        // Published before the extras are checked, so it is set even when the activity returns
        // early with nothing loaded.
        webViewActivity = this;
        initToolbar();
        Bundle bundle = getIntent().getExtras();
        // Without extras or a "basebean" string, the activity stays open with no settings, clients
        // or page applied.
        if (bundle == null) {
            return;
        }
        url = bundle.getString("basebean");
        if (url == null) {
            return;
        }
        if (url.indexOf("token") <= 0 && isOwnPage(url)) {
            if (url.indexOf("?") > -1) {
                url += "&token=" + BaseConfig.getLoginToken();
            } else {
                url += "?token=" + BaseConfig.getLoginToken();
            }
        }
        // Stays hidden until the page sends showMoreButton.
        ivMore.setVisibility(View.INVISIBLE);
        // onProgressChanged reports on the same 0–100 scale.
        pbWebview.setMax(100);
        WebSettings webSettings = mWebview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // The suffix is sent in the User-Agent header of every request this WebView makes.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + "App/WddApp/ddpapp;");//增添自定义信息
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        //提高渲染的优先级
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启数据库存储 API 功能
        webSettings.setDatabaseEnabled(true);
        // 启用密码保存功能
        webSettings.setSavePassword(true);
        // 开启Web本地存储功能
        webSettings.setDomStorageEnabled(true);
        //不缓存
        webSettings.setAppCacheEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, pages loaded over HTTPS cannot load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置js接口调用对象
        if (isOwnPage(url)) {
            // The bridge is added or not once, from the start URL; once added, the object stays
            // registered as window.wdd for the WebView's later pages.
            mWebview.addJavascriptInterface(new InJavaScriptWdd(), "wdd");
        }

        // 设置缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebview.setWebChromeClient(new WebChromeClient() {
            //旧版WebView的文件选择回调
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType)
            {
                // Older WebViews call these openFileChooser overloads by name, without @Override;
                // each stores the callback and opens an image-only chooser that is answered under
                // FILECHOOSER_RESULTCODE.
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                WebViewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            // Used on Lollipop and later. Any callback still pending is answered with null first,
            // so that no earlier chooser is left unanswered. createIntent builds the chooser from
            // the page's accept types. Returning false after ActivityNotFoundException tells
            // WebView that no chooser was shown.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }

            // Overload that takes only the callback; it behaves like the other two.
            protected void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                WebViewActivity.this.startActivityForResult( Intent.createChooser( intent, "File Chooser" ), FILECHOOSER_RESULTCODE);
            }

            // The capture hint is ignored and the chooser is still limited to images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
            {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                WebViewActivity.this.startActivityForResult( Intent.createChooser( intent, "File Browser" ), FILECHOOSER_RESULTCODE);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that start with http: or https: are not shown, so the bar keeps its
                // previous text. Longer titles are cut to ten characters plus "...", e.g.
                // "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...".
                if (!title.startsWith ("http:")&&!title.startsWith ("https:")) {
                    // Guards against the callback arriving after the views are gone or the
                    // activity is finishing.
                    if (tvTitle!=null&&!isFinishing()){
                            if (title.length() > 10) {
                                title = title.substring(0, 10) + "...";
                            }
                            tvTitle.setText(title);
                    }
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pbWebview != null) {
                    pbWebview.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog is shown, but result.confirm() is called at once, so the page's
                // script resumes without waiting for the user to tap the button.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
//                禁止响应按back键的事件，避免alert弹出后无法关闭
                b.setOnKeyListener((dialog, keyCode, event) -> true);
                // Neither the back key nor an outside tap closes it; only the button does.
                b.setCancelable(false);
                b.create().show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Each way out answers the JsResult exactly once: the positive button confirms,
                // while the neutral button and a cancel both cancel.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提示").setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> result.confirm())
                        .setNeutralButton("取消", (dialog, which) -> result.cancel());
                // Covers a dismissal made without a button, so the page's confirm() call still
                // returns.
                builder.setOnCancelListener(dialog -> result.cancel());
//                屏蔽按键事件，避免按键后导致对话框消失而页面无法再弹出的问题
                builder.setOnKeyListener((dialog, keyCode, event) -> true);
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }
        });
        // Referer header sent with the start URL only; links loaded in place get their own map in
        // shouldOverrideUrlLoading.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www.referer-site.example");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
//                页面加载完成后恢复自动加载图片
                super.onPageFinished(view, url);
                // Turns image loading back on if it is off; nothing in this class turns it off.
                if (mWebview != null && mWebview.getSettings() != null) {
                    if (!mWebview.getSettings().getLoadsImagesAutomatically()) {
                        mWebview.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                if (pbWebview != null) {
                    pbWebview.setVisibility(View.GONE);
                }
                // Adds touch handlers to every img element: holding for 1200 ms sends a
                // longTouchImg message through window.wdd.wddJs, and lifting earlier clears the
                // timer. When the bridge was not added, window.wdd is undefined and the call fails
                // inside the page, not in Java.
                try {
//                    注入长按图片的监听
                    mWebview.loadUrl("javascript:var touchStartTimer;" +
                            "var TouchStartImgObjs=document.getElementsByTagName(\"img\");" +
                            "for(var i=0;i<TouchStartImgObjs.length;i++){" +
                            "TouchStartImgObjs[i].ontouchstart=function(){" +
                            "var message={method:'longTouchImg',popType:'image',imageUrl:this.src,jsCallBack:'getAppUserInfoCallBack'};" +
                            "touchStartTimer=setTimeout(function(){window.wdd.wddJs(JSON.stringify(message))},1200)};" +
                            "TouchStartImgObjs[i].ontouchend=function(){clearTimeout(touchStartTimer)}};");
                } catch (Exception e) {

                }
                // Calls the page's own onPageFinish function; a page that lacks it only gets a
                // script error inside the WebView.
                try {
                    if (mWebview!=null){
                        mWebview.loadUrl("javascript:onPageFinish()");
                    }
                } catch (Exception ex) {
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown for each page start and hidden again in onPageFinished.
                if (pbWebview != null) {
                    pbWebview.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(WebViewActivity.this, "页面加载错误,请检查网络是否连接正常!", Toast.LENGTH_SHORT).show();
                llError.setVisibility(View.VISIBLE);
                pbWebview.setVisibility(View.GONE);
                mWebview.setVisibility(View.GONE);
                mWebview.loadData("<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head><title></title></head>\n" +
                        "<body></html>", "text/html", "utf-8");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
//                    证书错误时取消加载
                handler.cancel();
            }

            // Takes over every navigation and always returns true, so WebView never loads a URL on
            // its own. Each URL is either loaded with the Referer header, opened in a new
            // instance, or handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // 过滤url地址
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://www.referer-site.example");
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                //外站页面交给浏览器
                if ((url.startsWith("http:") || url.startsWith("https:")) && (isOwnPage(url) || url.indexOf("chinaums.com") > -1)) {
                    if (url.indexOf("chinaums.com") > -1) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("basebean", url);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1001);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    // Right after a back navigation, the external launch is skipped once. A URL
                    // that no app can handle is ignored, so the tap does nothing.
                    if (!isGoback) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        isGoback = false;
                    }
                }
                // Cleared on every call, so the flag never outlives the first navigation after
                // goBack.
                isGoback = false;
                return true;
            }

            // Older API path with the same routing, except that the second domain is not
            // special-cased here and so goes to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 过滤url地址
                if ((url.startsWith("http:") || url.startsWith("https:")) && isOwnPage(url)) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://www.referer-site.example");
                    view.loadUrl(url, extraHeaders);
                } else {
                    if (!isGoback) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        isGoback = false;
                    }
                }
                isGoback = false;
                return true;
            }
        });
        // Downloads go to whatever app handles ACTION_VIEW for the URL; when none does,
        // startActivity throws ActivityNotFoundException.
        mWebview.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url1));
            startActivity(intent);
        });
        // Loaded after both clients are set, so the first navigation and progress events already
        // pass through them.
        mWebview.loadUrl(url, extraHeaders);
        //软键盘默认隐藏，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On Lollipop and later only REQUEST_SELECT_FILE is answered; below it only
        // FILECHOOSER_RESULTCODE. The early return on a null callback also skips the checks below,
        // but none of them uses request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult gives null for a cancelled or empty result, which tells WebView the
                // chooser closed with no file.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        }else if(requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled chooser or missing data still hands back null, which releases the
            // pending callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // The scanned text is quoted with JSONObject.quote, so a value such as a"b reaches the
        // page as the literal "a\"b".
        if (intent != null && requestCode == SCANQRCODERESULTCODE) {
            String returnstr = intent.getExtras().getString("result");
            if (!JsCallBack.equals("") && !returnstr.equals("")) {
                mWebview.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(returnstr) + ")");
            }
        }
        // Request code 1001 means a child WebViewActivity has closed; the page's onBack() is
        // called whatever the result code.
        if (requestCode == 1001) {
            mWebview.loadUrl("javascript:onBack()");
        }
        // Result of request code 1005; its "smscontent" extra goes to JsCallBack in the same way
        // as a scan result.
        if (requestCode == 1005 && intent != null) {
            String returnstr = intent.getExtras().getString("smscontent");
            if (!JsCallBack.equals("") && !returnstr.equals("")) {
                mWebview.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(returnstr) + ")");
            }
        }

        // Picker result: an empty selection only shows a toast. Otherwise the previous batch's
        // results are cleared and uploading starts at index 0.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (intent != null && intent.getStringArrayListExtra("select_result") != null) {
                try {
                    ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                    if (list.isEmpty()) {
                        Toast.makeText(WebViewActivity.this, "已取消上传图片", Toast.LENGTH_SHORT).show();

                    } else {
                        uploadImageList.clear();
                        uploadImages="";
                        UploadFileImgs(list,0);
                    }
                } catch (Exception ex) {
                    throw ex;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (mWebview.canGoBack()) {
                // Set before goBack so that a redirect following it does not open an external app.
                isGoback = true;
                tvClose.setVisibility(View.VISIBLE);
                mWebview.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {

        }
        return;
    }

    //设置toolbar返回键
    private void initToolbar() {
        // Gives the toolbar's navigation icon the same behaviour as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebview.canGoBack()) {
                    isGoback = true;
                    tvClose.setVisibility(View.VISIBLE);
                    mWebview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_more, R.id.tv_close, R.id.nest_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The third entry is cancel, which has no case and does nothing. The dialog is
                // kept in dialogMore so that hideMoreButton can close it.
                dialogMore = new AlertDialog.Builder(this).setItems(new String[]{"刷新", "复制链接", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                mWebview.reload();
                                break;
                            case 1:
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the WebView's current URL; for the start page this
                                // includes any appended token.
                                cmb.setText(mWebview.getUrl());
                                Toast.makeText(WebViewActivity.this, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                break;

                        }
                    }
                }).show();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.nest_item:
                // Runs only a script stored by rightBarButtonItem; any other link is ignored.
                if (link.contains("javascript")) {
                    mWebview.loadUrl(link);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields after BaseActivity.onCreate has returned.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while no newer instance has replaced it, e.g. when a parent finishes while
        // the page it opened with openLink is still alive.
        if (webViewActivity == this) {
            webViewActivity = null;
        }
        super.onDestroy();
    }

    //自家服务器的页面才带登录token、在本页打开并可调用wdd
    private static boolean isOwnPage(String link) {
        // Exact host match against the two configured base URLs. Subdomains and URLs with no host,
        // such as javascript: or relative links, give false.
        String host = Uri.parse(link).getHost();
        return host != null && (host.equals(Uri.parse(ApiConstant.EASYSHOPDOMAIN).getHost())
                || host.equals(Uri.parse(RxService.baseUrl()).getHost()));
    }

    /**
     * Maps the result code to a toast (0 success, -1 error, -2 cancelled, any other code shows
     * nothing) and then passes the code to JsCallBack as a quoted string, e.g. -2 calls cb('-2').
     * JsCallBack must still hold the name sent with wechatPay; a bridge call made in between takes
     * over the result.
     */
    public void payResult(int res, String msg) {
        showLoading(null, 0);
        switch (res) {
            case 0:
                Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                break;
            case -1:
                Toast.makeText(WebViewActivity.this, "支付异常", Toast.LENGTH_LONG).show();
                break;
            case -2:
                Toast.makeText(WebViewActivity.this, "您取消了支付", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        if (!JsCallBack.equals("")) {
            mWebview.loadUrl("javascript:" + JsCallBack + "('" + res + "')");
        }
    }

    /**
     * Callback name from the most recent bridge message. Every asynchronous result in this
     * activity goes to whatever name it holds when the result arrives.
     */
    String JsCallBack = "";
    String pwd = "";

    /**
     * Registered as window.wdd. WebView calls wddJs on a background thread, which is why the cases
     * that touch views or the WebView post their work through runOnUiThread.
     */
    final class InJavaScriptWdd {
        @JavascriptInterface
        public String wddJs(String wddjs) {
            //解析json字符串
            Gson gson = new Gson();
            // Gson throws on text that is not JSON. A payload without method makes the switch
            // throw NullPointerException, because switching on a null String does so.
            WddJs wddJs = gson.fromJson(wddjs, WddJs.class);
            // Stored before dispatch, so even commands that never call back, such as startQrcode,
            // replace the previous name.
            JsCallBack = wddJs.jsCallBack;
            Log.d("2222222222222222", "wddJs: " + wddJs.method);
            switch (wddJs.method) {
                ///启动扫描功能
                case "startQrcode":

                    break;
                // Records the pay type "webviewpay" in BaseConfig before sending. The package
                // value is the fixed "Sign=WXPay", and the other PayReq fields are copied straight
                // from the payload.
                case "wechatPay":
                    BaseConfig.setPaytype("webviewpay");
                    showLoading("正在启用微信支付", 5000);
                    PayReq payReq = new PayReq();
                    payReq.appId = wddJs.appid;
                    payReq.partnerId = wddJs.partnerid;
                    payReq.prepayId = wddJs.prepayid;
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = wddJs.noncestr;
                    payReq.timeStamp = wddJs.timestamp;
                    payReq.sign = wddJs.sign;
                    ApiConstant.WX_API.sendReq(payReq);//调起支付
                break;
                //调用第二个WebviewActivity
                case "openLink":
                    // Opens link in a new instance of this activity under request code 1001; when
                    // that instance closes, onActivityResult calls the page's onBack().
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("basebean", wddJs.link);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1001);
                    break;
                case "hideMoreButton":
                    // dialogMore is cancelled both here and inside the UI runnable, and the
                    // runnable also hides ivMore.
                    if (dialogMore != null) {
                        dialogMore.cancel();
                        dialogMore.closeOptionsMenu();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ivMore != null) {
                                ivMore.setVisibility(View.GONE);
                            }
                            if (dialogMore != null) {
                                dialogMore.cancel();
                                dialogMore.closeOptionsMenu();
                            }
                        }
                    });
                    break;
                case "showMoreButton":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivMore.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case "rightBarButtonItem":
                    // Stored before the UI update, so a later tap on nestItem runs it through
                    // onViewClicked.
                    link = wddJs.link;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                nestItem.setVisibility(View.VISIBLE);
                                ivMore.setVisibility(View.GONE);
                                // Failures while updating the bar are swallowed, so the page gets
                                // no sign of them.
                                nestItem.setText(wddJs.text);
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;
                case "copy":
                    //复制
                    ClipboardManager clip2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip2.setText(wddJs.text);
                    Toast.makeText(WebViewActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                    break;
                case "sharemsg":
                    // Copied into a final local so the dialog listener can still read it after
                    // wddJs has returned.
                    final String imageUrl = wddJs.imageUrl;
                    DialogUtil.showDialogList(WebViewActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //判断是BASE64图片，还是URL图片
                                if (imageUrl.indexOf("data:image") > -1 && imageUrl.indexOf("base64") > -1) {
                                    Bitmap imgMsg = Base64BitmapUtil.base64ToBitmap(imageUrl);
                                    showdialog(imgMsg, which);
                                } else {
                                    Observable.just(imageUrl).subscribeOn(Schedulers.io())
                                            .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bitmap -> {
                                                RxPermissionsUtils.requestWriteExternalStorage(WebViewActivity.this, () -> {
                                                    showdialogmsg(bitmap, which, wddJs);
                                                });
                                            });
                                }
                            }
                        }).show();
                    break;
                case "startWechat":
                    Toast.makeText(WebViewActivity.this, "正在启动微信", Toast.LENGTH_SHORT).show();
                    // The launch intent is null when the package is not installed; in that case
                    // only the toast appears.
                    Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent2 != null) {
                        startActivity(intent2);
                    }
                    break;
                case "H5back":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same effect as the back key: a history step, or finish when there is
                            // none.
                            onBackPressed();
                        }
                    });
                    break;
                case "close":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    break;
                case "runJs":
                    // funjs is passed to loadUrl unchanged, so a "javascript:" string runs in the
                    // current page and any other string is loaded as a URL.
                    String js = wddJs.funjs;
                    runOnUiThread(() -> mWebview.loadUrl(js));
                    Log.e("====", "============================");
                    break;
                case "getcopytext":
                    //读取粘贴板内容
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // An empty clipboard is sent as "". JSONObject.quote escapes quotes and
                    // newlines, so the text reaches the page as a valid string literal.
                    final String text = clip.getText() == null ? "" : clip.getText().toString();
                    // Nothing is sent when the page gave no callback name.
                    if (!JsCallBack.equals("")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 回传粘贴板内容
                                    mWebview.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(text) + ")");
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                    break;
                case "imagePic":
                    // imageNum must be a decimal integer, or Integer.valueOf throws
                    // NumberFormatException; it caps how many photos the picker allows.
                    imagenum = Integer.valueOf(wddJs.imageNum);
                    // Above API 22 runtime permissions apply. Storage is requested first and
                    // camera second, and the picker opens only when both are held. Each request
                    // returns through onRequestPermissionsResult, which continues the chain.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebViewActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                        } else {
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                                    Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(WebViewActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        REQUEST_CAMERA_CODE);
                            } else {
                                showPicSelect(imagenum);
                            }
                        }
                    } else {
                        showPicSelect(imagenum);
                    }
                    break;
                case "location":
                    // Fine location is requested under code 11 and coarse under code 12;
                    // getposition runs once both are held.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebViewActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                        } else {
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(WebViewActivity.this,
                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                        12);
                            } else {
                                getposition();
                            }
                        }
                    } else {
                        getposition();
                    }
                    break;
                case "longTouchImg":
                    // Storage permission is requested but not awaited, so the dialog shows while
                    // the system prompt may still be open.
                    try {
                        final String imageUrl2 = wddJs.imageUrl;
                        ActivityCompat.requestPermissions(WebViewActivity.this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        DialogUtil.showDialogList(WebViewActivity.this, new String[]{"保存到相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A base64 data URL is decoded and saved at once into IMAGESAVE2,
                                // and the media scanner is told about that folder; a failure asks
                                // for storage permission again. Any other URL is fetched off the
                                // main thread and saved by showdialog with which = 2.
                                if (imageUrl2.indexOf("data:image") > -1 && imageUrl2.indexOf("base64") > -1) {
                                    try {
                                        Bitmap imgMsg = Base64BitmapUtil.base64ToBitmap(imageUrl2);
                                        // File name is the current time in milliseconds followed
                                        // by ".jpeg".
                                        String fileName = System.currentTimeMillis() + ".jpeg";
                                        File photoFile = new File(ApiConstant.IMAGESAVE2);
                                        RxPhotoUtils.savePhotoToSDCard(imgMsg, photoFile.getAbsolutePath(), fileName, WebViewActivity.this);
                                        Intent intent3 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent3.setData(Uri.fromFile(photoFile));
                                        sendBroadcast(intent3);
                                    } catch (Exception es2) {
                                        ActivityCompat.requestPermissions(WebViewActivity.this,
                                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                                    }
                                } else {
                                    Observable.just(imageUrl2).subscribeOn(Schedulers.io())
                                            .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bitmap -> {
                                                RxPermissionsUtils.requestWriteExternalStorage(WebViewActivity.this, () -> {
                                                    showdialog(bitmap, 2);
                                                });
                                            });
                                }
                            }
                        }).show();
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                    break;
                case "showPic":
                    break;
                case "showmaplist":
                    // lat and lng must parse as doubles, or NumberFormatException is thrown. They
                    // are kept in fields with text because the map choice arrives later, in a
                    // dialog callback.
                    latitudes = Double.parseDouble(wddJs.lat);
                    longitude = Double.parseDouble(wddJs.lng);
                    locationname = wddJs.text;
                    showdaohanglist();
                    break;
                case "imageBrowser":
                    //处理图片大图预览
                    imagePaths.clear();
                    //获取图片列表
                    String[] imglist = wddJs.imgs.split(",");
                    // imgs is split on commas, so "a.jpg,b.jpg" gives two preview entries.
                    for (Integer i = 0; i < imglist.length; i++) {
                        imagePaths.add(imglist[i]);
                    }
                    // poi is the index of the image shown first and must parse as an integer.
                    Integer positions = Integer.valueOf(wddJs.poi);
                    PhotoPreviewIntent photoPreviewIntent = new PhotoPreviewIntent(WebViewActivity.this);
                    photoPreviewIntent.setCurrentItem(positions);
                    photoPreviewIntent.setPhotoPaths(imagePaths);
                    // The preview returns under REQUEST_PREVIEW_CODE, which onActivityResult does
                    // not handle.
                    startActivityForResult(photoPreviewIntent, REQUEST_PREVIEW_CODE);
                    break;
                default:
                    // Unknown methods are reported back through the page's runapperror function,
                    // with the method name.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mWebview.loadUrl("javascript:runapperror(\"" + wddJs.method + "\")");
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;
            }
            // Always returns an empty string; results reach the page only through JsCallBack
            // scripts.
            return "";
        }
    }

    /**
     * Destination used by showdaohanglist and goDanghang; showmaplist sets it.
     */
    double latitudes = 0;
    double longitude = 0;
    String locationname = "";

    //微信分享消息(路径)
    public void showdialog(Bitmap bmp, int which) {
        // For which = 0 (chat) or 1 (timeline), builds an image message with an 80×80 thumbnail
        // and sends it. which = 2 saves the bitmap under IMAGESAVE2 and broadcasts a media scan of
        // that folder, and any other value does nothing. bmp is recycled at the end, so callers
        // must not use it afterwards.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msgimg = new WXMediaMessage();
        msgimg.mediaObject = imgObj;
        // The thumbnail is a separate scaled copy, made before the source bitmap is recycled.
        Bitmap thumpImage = Bitmap.createScaledBitmap(bmp, 80, 80, true);
        msgimg.setThumbImage(thumpImage);
        SendMessageToWX.Req reqimg = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        reqimg.transaction = String.valueOf(System.currentTimeMillis());
        reqimg.message = msgimg;

        switch (which) {
            case 0://发送到好友
                reqimg.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(reqimg);
                break;
            case 1://分享到朋友圈
                reqimg.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(reqimg);
                break;
            case 2:
                String fileName = System.currentTimeMillis() + ".jpeg";
                File photoFile = new File(ApiConstant.IMAGESAVE2);
                RxPhotoUtils.savePhotoToSDCard(bmp, photoFile.getAbsolutePath(), fileName, this);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(photoFile));
                sendBroadcast(intent);
                break;
        }
        bmp.recycle();
    }

    //微信分享消息(网络)
    public void showdialogmsg(Bitmap bmp, int which, WddJs wddJs) {
        // The image object is replaced by a web page object a few lines down, so the request
        // carries the link, title and text with the 80×80 thumbnail, not the full image. A which
        // other than 0 or 1 sends nothing, but bmp is still recycled.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msgURL = new WXMediaMessage();
        msgURL.mediaObject = imgObj;
        msgURL.title = wddJs.title;
        msgURL.description = wddJs.text;
        Bitmap thumpImage = Bitmap.createScaledBitmap(bmp, 80, 80, true);
        msgURL.setThumbImage(thumpImage);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = wddJs.link;
        msgURL.mediaObject = webpageObject;
        SendMessageToWX.Req reqURL = new SendMessageToWX.Req();
        reqURL.transaction = String.valueOf(System.currentTimeMillis());
        reqURL.message = msgURL;
        switch (which) {
            case 0://发送到好友
                reqURL.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(reqURL);
                break;
            case 1://分享到朋友圈
                reqURL.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(reqURL);
                break;
        }
        bmp.recycle();
    }

    /**
     * 获取网络定位信息
     *
     * @param context
     * @return
     */
    public static Location getNetWorkLocation(Context context) {
        // 获得用于获经纬度的LocationManager对象
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 进行权限校验
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns null when coarse location is not granted or the network provider is off;
            // otherwise it returns that provider's last known fix, which can itself be null.
            return null;
        }
        // 如果网络位置服务可用就使用网络位置服务
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else {
            return null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues the chains started by imagePic and location. Only grantResults[0] is read,
        // because each request asks for one permission; an empty array, as when a request is
        // interrupted, would throw ArrayIndexOutOfBoundsException.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2)
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(WebViewActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_CODE);
                } else {
                    // Both permissions are now held, so the picker opens with the limit saved from
                    // the imagePic command.
                    showPicSelect(imagenum);
                }
            } else {
                // Permission Denied
                showToast("请允许授权使用完整功能!");
            }
        }
        if (requestCode==REQUEST_CAMERA_CODE){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPicSelect(imagenum);
            } else {
                // Permission Denied
                showToast("请允许授权使用完整功能!");
            }
        }
        //应用授予位置定位权限
        if (requestCode==11){
            // A grant under either location code leads to getposition without checking the other
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getposition();
            } else {
                // Permission Denied
                showToast("请允许授权定位使用完整功能!");
            }
        }
        if (requestCode==12){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getposition();
            } else {
                // Permission Denied
                showToast("请允许授权定位使用完整功能!");
            }
        }
    }

    /**
     * 获取当前位置
     */
    private void getposition() {
        // 获得用于获经纬度的LocationManager对象
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off, the user is sent to location settings under
        // request code 0. onActivityResult does not handle that code, so the page gets no
        // callback.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(this, "请打开网络或GPS定位功能!",
                    Toast.LENGTH_SHORT).show();
            //开启系统设置对话框以修改定位功能
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        } else {
            try {
                // The GPS fix is preferred and the network fix is the fallback; with neither, the
                // page receives 0.0,0.0.
                Location bestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (bestLocation == null) {
                    bestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                Double longti = 0D;
                Double lati = 0D;
                if (bestLocation != null) {
                    longti = bestLocation.getLongitude();
                    lati = bestLocation.getLatitude();
                }
                final Double finalLongti = longti;
                final Double finalLati = lati;
                // Posted to the UI thread because getposition can be reached from the bridge
                // thread. Longitude goes first: a fix at latitude 30.25, longitude 120.5 calls
                // cb(120.5,30.25).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.loadUrl("javascript:" + JsCallBack + "(" + String.valueOf(finalLongti) + "," + String
                                .valueOf(finalLati) + ")");
                    }
                });
            } catch (SecurityException e) {
                // Thrown when location permission is withdrawn between the check and the read; the
                // page then gets no callback.
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name visible to this app and checks for an exact
            // match with packageName.
            for (int i = 0; i < packageInfos.size(); i++) {

                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);

    }

    /**
     * 显示导航选择列表
     */
    public void showdaohanglist() {
        // Each option opens a map app at latitudes and longitude labelled with locationname, or
        // offers that app's store page when it is missing; the fourth entry, cancel, has no case.
        // Names go through Uri.encode, so spaces and non-ASCII text survive in the query.
        new AlertDialog.Builder(this)
                .setItems(new String[]{"百度地图", "高德地图", "腾讯地图", "取消"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // 注：bd09ll 百度经纬度坐标；bd09 百度墨卡托坐标；gcj02 国测局经纬度坐标；wgs84 gps获取的原始坐标
                                        if (isAvilible(WebViewActivity.this, "com.baidu.BaiduMap")) {

                                            Intent intent = new Intent();
                                            // Coordinates are written latitude first, then
                                            // longitude, e.g. location=30.25,120.5.
                                            intent.setData(Uri.parse("baidumap://map/marker?" +
                                                    "location=" + latitudes + "," + longitude
                                                    + "&title=" + Uri.encode(locationname) + "&content=" + Uri.encode(locationname) +
                                                    "&traffic=on&src=com.raltalia.dianba"));
                                            intent.setPackage("com.baidu.BaiduMap");
                                            intent.setAction(Intent.ACTION_VIEW);
                                            startActivity(intent);
                                        } else {
                                            DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装百度地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        // Only the positive button opens the store page; the
                                                        // other buttons just close the dialog.
                                                        case DialogInterface.BUTTON_POSITIVE:
                                                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(intent);
                                                            break;
                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                            break;
                                                        case DialogInterface.BUTTON_NEUTRAL:
                                                            break;

                                                    }
                                                }
                                            }).show();
                                        }
                                        break;
                                    case 1: // 驾车导航
                                        if (isAvilible(WebViewActivity.this, "com.autonavi.minimap")) {
//                  拼接高德地图Uri
                                            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("yitu8_driver")
                                                    .append("&lat=").append(latitudes)
                                                    .append("&lon=").append(longitude)
                                                    .append("&dev=").append(1)
                                                    .append("&style=").append(0);
                                            // Starts the app's navi path with the same coordinates
                                            // rather than a marker.
                                            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                            intent.addCategory("android.intent.category.DEFAULT");
                                            intent.setPackage("com.autonavi.minimap");
                                            startActivity(intent);
                                        } else {
                                            DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装高德地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case DialogInterface.BUTTON_POSITIVE:
                                                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(intent);
                                                            break;
                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                            break;
                                                        case DialogInterface.BUTTON_NEUTRAL:
                                                            break;

                                                    }
                                                }
                                            }).show();
                                        }
                                        break;
                                    case 2:
                                        // 腾讯地图 地点标注
                                        if (isAvilible(WebViewActivity.this, "com.tencent.map")) {
                                            // Marker whose title and address are both
                                            // locationname.
                                            Intent intent = new Intent("android.intent.action.VIEW",
                                                    android.net.Uri.parse("qqmap://map/marker?marker=coord:" + latitudes + "," + longitude + ";title:" + Uri.encode(locationname) + ";addr:" + Uri.encode(locationname) + "&referer=com.raltalia.dianba"));
                                            intent.addCategory("android.intent.category.DEFAULT");
                                            intent.setPackage("com.tencent.map");
                                            startActivity(intent);
                                        } else {
                                            DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装腾讯地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case DialogInterface.BUTTON_POSITIVE:
                                                            Uri uri = Uri.parse("market://details?id=com.tencent.map");
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(intent);
                                                            break;
                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                            break;
                                                        case DialogInterface.BUTTON_NEUTRAL:
                                                            break;

                                                    }
                                                }
                                            }).show();
                                        }

                                        break;
                                }
                            }
                        }
                ).
                show();
    }

    /**
     * Tries three map apps in a fixed order and starts navigation in the first one installed; with
     * none installed a toast is shown.
     */
    private void goDanghang() {
        // 启动百度、高德或谷歌地图进行导航
        if (isAvilible(this, "com.baidu.BaiduMap")) { // 传入指定应用包名
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?")
                    .append("location=").append(latitudes).append(",").append(longitude).append("&type=TIME");
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            startActivity(intent);
            // 高德地图应用内发起导航
        } else if (isAvilible(this, "com.autonavi.minimap")) {
//                  拼接高德地图Uri
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("yitu8_driver")
                    .append("&lat=").append(latitudes)
                    .append("&lon=").append(longitude)
                    .append("&dev=").append(1)
                    .append("&style=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            this.startActivity(intent);
            // 谷歌地图应用内发起导航
        } else if (isAvilible(this, "com.google.android.apps.maps")) {
            StringBuilder stringBuilder = new StringBuilder("google.navigation:q=")
                    .append(latitudes).append(",")
                    .append(longitude).append("&mode=d");
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder.toString()));
            it.setPackage("com.google.android.apps.maps");
            this.startActivity(it);
        } else {
            showToast("您尚未安装地图软件");
        }
    }

    //图片选择
    private void showPicSelect(Integer photoNum) {
        // Multi-select picker with a camera entry, limited to photoNum. The result returns under
        // REQUEST_CAMERA_CODE as the "select_result" list.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(photoNum);
        // imagePaths can still hold paths from an earlier imageBrowser call, and those are passed
        // as preselected.
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * 构建图片上传参数，宽度超过500的图片先压缩
     *
     * @param file
     * @return
     */
    public Map<String, RequestBody> uploadHeadImgParams(File file) {
        // Falls back to the original file when it cannot be decoded or is 500 pixels wide or less.
        File compressfile = file;
        Bitmap bt = RxImageUtils.getBitmap(file);
        if (bt != null && bt.getWidth() > 500) {
            // getByteCount is width × height × bytes per pixel. A 4000×3000 ARGB_8888 bitmap is
            // 48,000,000 bytes, so it gets half its width and quality 90; only larger ones get a
            // third and quality 50.
            if (bt.getByteCount() > 50000000) {
                bt = RxImageUtils.compressByQuality(RxImageUtils.compressByScale(bt, bt.getWidth() / 3), 50);
            } else {
                bt = RxImageUtils.compressByQuality(RxImageUtils.compressByScale(bt, bt.getWidth() / 2), 90);
            }
            // Written under NET_DATA_PATH with the source file's name, and remembered in
            // compressFile so that onNext can delete it after the upload.
            String newfile = ApiConstant.NET_DATA_PATH + "/" + file.getName();
            compressfile = RxImageUtils.saveBitmapFile(bt, newfile);
            compressFile = compressfile;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // The body reads the file when the request is sent, so the compressed copy must survive
        // until then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), compressfile);
        // 传入“File”参数[Files]，则就不用单独传入“参数key”+“文件名key” 了
        params.put("Files" + "\";filename=\"" + compressfile.getName(), requestBody);
        return params;
    }

    /**
     * Uploads the list one image at a time, moving to the next index from onNext or onError, so at
     * most one request is in flight and results stay in list order. An index at or past the end
     * does nothing.
     */
    private void UploadFileImgs(ArrayList<String> list, Integer imgindex) {
        if (list.size() > imgindex) {
            String lastImgFullPath = list.get(imgindex);
            File file = new File(lastImgFullPath);
            // The counter shown is imgindex + 1, so index 1 of three reads as the second of three.
            showLoading("正在上传第" + (imgindex + 1) + "张/共" + list.size() + "张", 0);
            RxService.createApi(APIFunction.class)
                    .upload(uploadHeadImgParams(file))
                    .compose(setThread())
                    .subscribe(new Observer<BasePicture>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BasePicture httpResult) {
                            // Only successful responses add to uploadImages; u1 followed by u2
                            // gives "u1,u2".
                            if (httpResult.isSuccess()) {
                                String resault = httpResult.getResult();
                                uploadImageList.add(resault);
                                uploadImages += (uploadImages.equals("") ? "" : ",") + resault;
                                // The exists check matters because compressFile keeps its last
                                // value when this image was not compressed.
                                if (compressFile != null) {
                                    if (compressFile.exists() && compressFile.isFile()) {
                                        compressFile.delete();
                                    }
                                }
                            }
                            // At the last index the batch ends and the callback receives all
                            // collected results as one quoted string, e.g. cb('u1,u2').
                            if (imgindex >= list.size() - 1) {
                                showLoading(null, 0);
                                showToast("上传成功");
                                if (JsCallBack != null && uploadImages != null) {
                                    if (!JsCallBack.equals("") && !uploadImages.equals("")) {
                                        mWebview.loadUrl("javascript:" + JsCallBack + "('" + uploadImages + "')");
                                    }
                                }
                            } else {
                                // The next upload starts only after this response, which keeps the
                                // order of the list.
                                showLoading(null, 0);
                                UploadFileImgs(list,imgindex+1);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed image is skipped. If it was the last one, whatever was
                            // collected is still delivered; with three images and the second
                            // failing, the page gets 'u1,u3'. With nothing collected, no callback
                            // runs.
                            showLoading(null, 0);
                            showToast("第" + (imgindex + 1) + "张上传失败");
                            if (imgindex < list.size() - 1) {
                                UploadFileImgs(list, imgindex + 1);
                            } else if (!JsCallBack.equals("") && !uploadImages.equals("")) {
                                mWebview.loadUrl("javascript:" + JsCallBack + "('" + uploadImages + "')");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
