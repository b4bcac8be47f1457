/*
 * Robolectric tests for WebViewActivity, driven the way a page and the user would drive it. A
 * page's bridge call is imitated by invoking the "wdd" JavaScript interface's wddJs method with a
 * JSON message, and results are read back from the last URL the shadow WebView loaded, for example
 * "javascript:cb(...)", along with toasts, dialogs and started Intents. Permission prompts and
 * pickers are answered by feeding results back through the activity's shadow in the order the
 * activity asks for them. Most tests log in first so that the token tk1001 shows up in URLs.
 */
package com.raltalia.dianba;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.stubserver.StubServer;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewTest extends ServerTest {
    /**
     * An address on the host the app treats as its own, so it is loaded with the login token and
     * is given the bridge.
     */
    private static final String PAGE = "http://127.0.0.1/view/mweb/mayi/AppCarousel.ashx?refType=userinfo";
    /**
     * An address on another host, used to check that such pages get neither the token nor the
     * bridge.
     */
    private static final String OTHER = "https://video.example.com/v/1";

    /**
     * Sends the URL under the "basebean" key, as the app's own screens do, then settles so that
     * the first load has happened before the test checks it.
     */
    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("basebean", url);
        intent.putExtras(bundle);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_base));
    }

    // what a page sends: window.wdd.wddJs(JSON.stringify(message))
    private static void js(Activity a, String json) throws Exception {
        Object wdd = web(a).getJavascriptInterface("wdd");
        // Looks up the method on the object's runtime class and makes it accessible, so the call
        // works even when that class is not public.
        Method m = wdd.getClass().getMethod("wddJs", String.class);
        m.setAccessible(true);
        m.invoke(wdd, json);
        // Handlers can post their work to the main thread, as the threaded call in
        // buttonsAndNavigation shows, so this settles before returning.
        settle();
    }

    // the user allows the permission the activity asked for
    private static void grant(Activity a, String permission) {
        // The permission request appears as a started Intent whose extras list the requested
        // names; only the first name is checked.
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(permission, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        shadowOf(a).grantPermissions(permission);
        // Delivers a grant result as the system dialog would, so the activity's permission
        // callback runs and it can go on to its next step.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    private static Intent next(Activity a) {
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void loadsOwnPagesWithLoginTokenAndSendsOtherSitesOut() {
        loggedIn("1", "13800000001", "tk1001", "U1001");
        WebViewActivity a = open(PAGE);
        // The token is joined with "&" here because the URL already has a query; the next two
        // checks cover "?" when there is none and leave an existing token untouched.
        assertEquals(PAGE + "&token=tk1001", web(a).getLastLoadedUrl());
        assertEquals("http://www.referer-site.example", web(a).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) a.findViewById(R.id.web_base)).getSettings().getMixedContentMode());
        assertEquals("http://127.0.0.1/x.ashx?token=tk1001", web(open("http://127.0.0.1/x.ashx")).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/x.ashx?token=abc", web(open("http://127.0.0.1/x.ashx?token=abc")).getLastLoadedUrl());

        // another site's page gets neither the token nor the bridge
        WebViewActivity other = open(OTHER);
        assertEquals(OTHER, web(other).getLastLoadedUrl());
        assertNull(web(other).getJavascriptInterface("wdd"));

        // links: our own pages load here, another site's go to the browser
        WebView page = a.findViewById(R.id.web_base);
        // Calls the client directly as the WebView would on a link: a same-host URL is loaded in
        // this view.
        web(a).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/next.ashx");
        assertEquals("http://127.0.0.1/next.ashx", web(a).getLastLoadedUrl());
        web(a).getWebViewClient().shouldOverrideUrlLoading(page, OTHER);
        // The other site's link leaves the last loaded URL unchanged; it is handed to the browser
        // as an ACTION_VIEW Intent instead.
        assertEquals("http://127.0.0.1/next.ashx", web(a).getLastLoadedUrl());
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(OTHER, out.getDataString());
    }

    @Test
    public void clipboardAndWeChatPayMethods() throws Exception {
        loggedIn("1", "13800000001", "tk1001", "U1001");
        // the app registers with WeChat at start
        Robolectric.buildActivity(MainActivity.class).setup();
        WebViewActivity a = open(PAGE);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        js(a, "{\"method\":\"getcopytext\",\"jsCallBack\":\"onPaste\"}");
        // With an empty clipboard, the callback still runs, with an empty string inside double
        // quotes.
        assertEquals("javascript:onPaste(\"\")", web(a).getLastLoadedUrl());
        js(a, "{\"method\":\"copy\",\"text\":\"邀请码 U1001\"}");
        assertEquals("邀请码 U1001", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        js(a, "{\"method\":\"getcopytext\",\"jsCallBack\":\"onPaste\"}");
        assertEquals("javascript:onPaste(\"邀请码 U1001\")", web(a).getLastLoadedUrl());

        // WeChat hands the pay result to WXPayEntryActivity, which passes it back to the page
        js(a, "{\"method\":\"wechatPay\",\"appid\":\"wx1\",\"prepayid\":\"p1\",\"jsCallBack\":\"onPay\"}");
        // Reads the loading dialog shown while the pay request is handed to WeChat.
        assertEquals("正在启用微信支付", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        PayResp resp = new PayResp();
        // 0 is success and -2 is cancel; each code gets a fresh WXPayEntryActivity, as WeChat
        // would start one per result. The code reaches the page as a single-quoted string, and the
        // entry activity finishes itself.
        for (int code : new int[]{0, -2}) {
            resp.errCode = code;
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            pay.onResp(resp);
            settle();
            assertEquals(code == 0 ? "支付成功" : "您取消了支付", ShadowToast.getTextOfLatestToast());
            assertEquals("javascript:onPay('" + code + "')", web(a).getLastLoadedUrl());
            assertTrue(pay.isFinishing());
        }
    }

    @Test
    public void buttonsAndNavigation() throws Exception {
        loggedIn("1", "13800000001", "tk1001", "U1001");
        WebViewActivity a = open(PAGE);
        View more = a.findViewById(R.id.iv_more);
        TextView item = a.findViewById(R.id.nest_item);
        TextView title = a.findViewById(R.id.tv_title);
        web(a).getWebChromeClient().onReceivedTitle((WebView) a.findViewById(R.id.web_base), "我的个人资料与账户安全设置");
        // The 13-character title keeps its first 10 characters and gains "...", so longer titles
        // are cut at 10.
        assertEquals("我的个人资料与账户安...", title.getText().toString());
        js(a, "{\"method\":\"showMoreButton\"}");
        assertEquals(View.VISIBLE, more.getVisibility());
        // Item 0 of the more menu reloads the page, and item 1 copies the current URL, token
        // included.
        menuItem(more, 0);
        assertEquals(1, web(a).getReloadInvocations());
        menuItem(more, 1);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE + "&token=tk1001", clip.getText().toString());
        js(a, "{\"method\":\"hideMoreButton\"}");
        assertEquals(View.GONE, more.getVisibility());
        // The page sets the right bar button's text and link; a tap later loads that link in the
        // page.
        js(a, "{\"method\":\"rightBarButtonItem\",\"text\":\"提现记录\",\"link\":\"javascript:showLog()\"}");
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals("提现记录", item.getText().toString());
        item.performClick();
        settle();
        assertEquals("javascript:showLog()", web(a).getLastLoadedUrl());
        // the page's calls arrive on the bridge's own thread: the script runs on the main thread
        Object wdd = web(a).getJavascriptInterface("wdd");
        Method call = wdd.getClass().getMethod("wddJs", String.class);
        call.setAccessible(true);
        Thread bridge = new Thread(() -> {
            try {
                call.invoke(wdd, "{\"method\":\"runJs\",\"funjs\":\"javascript:reload()\"}");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bridge.start();
        bridge.join();
        // Right after join, the script has not run yet, which shows the bridge thread only posted
        // it; it runs on the next settle.
        assertEquals("javascript:showLog()", web(a).getLastLoadedUrl());
        settle();
        assertEquals("javascript:reload()", web(a).getLastLoadedUrl());
        // no WeChat on this device: nothing is started
        js(a, "{\"method\":\"startWechat\"}");
        assertEquals("正在启动微信", ShadowToast.getTextOfLatestToast());
        // Only a toast is shown; no Intent naming a component was started.
        assertNull(next(a));
        // openLink starts another WebViewActivity for the link.
        js(a, "{\"method\":\"openLink\",\"link\":\"http://127.0.0.1/detail.ashx\"}");
        Intent link = next(a);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1/detail.ashx", link.getStringExtra("basebean"));
        // When that screen comes back with RESULT_OK and no data, the page's onBack() is called.
        shadowOf(a).receiveResult(link, Activity.RESULT_OK, null);
        assertEquals("javascript:onBack()", web(a).getLastLoadedUrl());
        // 有历史时标题栏返回与 H5back 都回到上一页并显示关闭
        web(a).setCanGoBack(true);
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id here, so it is found as the ImageButton child;
        // one click means one goBack.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_close).getVisibility());
        js(a, "{\"method\":\"H5back\"}");
        // Two go-backs so far: one from the toolbar button and one from H5back.
        assertEquals(2, web(a).getGoBackInvocations());
        // 加载出错显示 ll_error,点击后返回
        WebView page = a.findViewById(R.id.web_base);
        // -2 is passed as the error code for the page's own URL, which makes the error layout
        // show.
        web(a).getWebViewClient().onReceivedError(page, -2, "net", PAGE);
        View error = a.findViewById(R.id.ll_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error view is sent a raw ACTION_UP touch rather than a click, as that is how it is
        // reached here; the touch hides it, shows the page again and goes back once more.
        error.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(3, web(a).getGoBackInvocations());
        a.findViewById(R.id.tv_close).performClick();
        assertTrue(a.isFinishing());
        // 无历史时返回即关闭; 页面也可直接关闭
        WebViewActivity b = open(PAGE);
        js(b, "{\"method\":\"H5back\"}");
        assertTrue(b.isFinishing());
        WebViewActivity c = open(PAGE);
        js(c, "{\"method\":\"close\"}");
        assertTrue(c.isFinishing());
    }

    /**
     * Opens the more dialog, then clicks its list row by index, settling after each step so that
     * the dialog exists before it is read.
     */
    private static void menuItem(View more, int which) {
        more.performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        settle();
    }

    @Test
    public void uploadsTwoImages() throws Exception {
        loggedIn("1", "13800000001", "tk1001", "U1001");
        // 选择器先列 Pictures 再列 DCIM
        png(Environment.DIRECTORY_PICTURES, 800);
        png(Environment.DIRECTORY_DCIM, 300);
        WebViewActivity a = open(PAGE);
        js(a, "{\"method\":\"imagePic\",\"imageNum\":\"2\",\"jsCallBack\":\"onUpload\"}");
        // Storage is asked for before the camera; grant checks that order.
        grant(a, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grant(a, Manifest.permission.CAMERA);
        Intent pick = next(a);
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        // The last child of the picker's top bar is taken as its done button, which sets the
        // picker's result.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Read before settling: the dialog already counts the first of two uploads.
        assertEquals("正在上传第1张/共2张", shadowOf(loading).getMessage().toString());
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String base = System.getProperty("dianba.baseurl");
        // The uploaded addresses come back to the page comma-separated, in pick order.
        assertEquals("javascript:onUpload('" + base + "upload/u1.png," + base + "upload/u2.png')", web(a).getLastLoadedUrl());
        // 宽于 500 的先压缩到一半
        assertEquals(400, width(base + "upload/u1.png"));
        assertEquals(300, width(base + "upload/u2.png"));

        // the server can't be reached: each image is tried, then the loading dialog closes
        js(a, "{\"method\":\"imagePic\",\"imageNum\":\"2\",\"jsCallBack\":\"onUpload\"}");
        // Permissions were granted above, so this time the picker Intent is started with no prompt
        // in between, and the earlier picker result is reused.
        Intent again = next(a);
        StubServer.stop();
        shadowOf(a).receiveResult(again, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // The last toast names image 2, which shows that both images were tried before the dialog
        // closed.
        assertEquals("第2张上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void longTouchSavesDownloadedImageToPictures() throws Exception {
        // Runs with no login; the image is fetched from the test server's images folder.
        WebViewActivity a = open(PAGE);
        js(a, "{\"method\":\"longTouchImg\",\"imageUrl\":\"" + System.getProperty("dianba.baseurl") + "images/ad1.png\"}");
        grant(a, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Item 0 of the long-press dialog saves the image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one .jpeg file must exist in the save folder afterwards.
        assertEquals(1, new File(ApiConstant.IMAGESAVE2).list((dir, name) -> name.endsWith(".jpeg")).length);
    }

    @Test
    public void unknownMethodIsReportedBack() throws Exception {
        WebViewActivity a = open(PAGE);
        js(a, "{\"method\":\"scanFace\"}");
        // A method the activity does not know is reported back by calling runapperror with the
        // method's name.
        assertEquals("javascript:runapperror(\"scanFace\")", web(a).getLastLoadedUrl());
    }

    /**
     * Writes a black PNG of the given width and height 200, named after its width, into a public
     * storage folder so that the picker can list it.
     */
    private static void png(String folder, int width) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(width, 200, BufferedImage.TYPE_INT_RGB), "png", new File(dir, width + ".png"));
    }

    /**
     * Downloads an uploaded image from the server and reads its width, to check what the server
     * actually stored.
     */
    private static int width(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return ImageIO.read(in).getWidth();
        }
    }
}
