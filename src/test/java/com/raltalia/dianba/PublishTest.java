/*
 * Exercises the publish tab: the total computed from each enabled kind, the on-screen checks in
 * their order, refusals and prompts from the server, and a late answer dropped after the screen is
 * destroyed. openPublish stores a seed login, opens the tab, keeps the IssueFragment's root view
 * in page and empties the queue of started intents, so nextPage() sees only screens the test's own
 * clicks opened. The ActivityController is kept in screen so that a test can drive the activity
 * through pause, stop and destroy. Typing and clicking both end in settle(), so the total label
 * and any answer are current before each assertion.
 */
package com.raltalia.dianba;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.raltalia.dianba.stubserver.StubServer;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.ui.fragment.IssueFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends ServerTest {

    /**
     * Kept so that a test can end the activity's lifecycle, not just read the activity.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    /**
     * Root view of the IssueFragment. Field lookups go through it, so they find the publish form's
     * views and not same-id views on other pages.
     */
    private View page;

    /** Logs in a seed user, launches MainActivity (its home page loads user info and settings) and opens the publish tab. */
    private void openPublish(String muId, String phone, String token, String usercode) {
        loggedIn(muId, phone, token, usercode);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        settle();
        click(main.findViewById(R.id.rl_pubish));
        // Searches the attached fragments for the IssueFragment. If there is none, page stays null
        // and the next assertion fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof IssueFragment) page = f.getView();
        assertNotNull(page);
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    private void click(View v) {
        v.performClick();
        settle();
    }

    /**
     * setText fires the field's text watchers; settle() then lets the total label catch up, as the
     * assertions after each type() rely on.
     */
    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        settle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The toast record is reset first, so the assertion cannot pass on a toast left by an earlier
     * step. Only the latest toast is compared, so it must be exactly the expected refusal.
     */
    private void submit(String toast) {
        ShadowToast.reset();
        click(page.findViewById(R.id.login_OK));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Works like ProfileTest.started, skipping intents without a component. It also requires that
     * a screen was started and that it is WebViewActivity.
     */
    private Intent nextPage() {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void publishesALikeTaskFromThePublishTab() {
        openPublish("1", "13800000001", "tk1001", "U1001");
        assertEquals("￥100.00", text(R.id.tv_yue));
        assertEquals("请输入点赞单价(最低0.3)", ((EditText) page.findViewById(R.id.et_dz_price)).getHint().toString());
        assertEquals("请输入关注单价(最低0.8)", ((EditText) page.findViewById(R.id.et_gz_price)).getHint().toString());

        click(page.findViewById(R.id.checkdz));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_dz_video).getVisibility());
        type(R.id.et_dz_num, "10");
        type(R.id.et_dz_price, "0.5");
        type(R.id.et_video, "https://v.douyin.com/abc/");
        type(R.id.et_note, "看完再赞");
        // 10 × 0.5 = 5.00, and the platform share of 10% adds 0.50, for 5.50.
        assertEquals("￥5.50(5.00+平台10.00%)", text(R.id.tv_paymoney));

        click(page.findViewById(R.id.login_OK));
        assertEquals("发布成功,已从余额扣除￥5.50", dialogMessage());
        assertEquals("", text(R.id.et_dz_num));
        assertEquals("", text(R.id.et_video));
        assertFalse(((SwitchView) page.findViewById(R.id.checkdz)).isOpened());
        // the reloaded user info shows the charged balance
        assertEquals("￥94.50", text(R.id.tv_yue));
        assertEquals("￥0.00(0.00+平台10.00%)", text(R.id.tv_paymoney));

        // the screen closes while a submit is on its way: its answer is dropped, nothing fails
        List<Throwable> crashes = new ArrayList<>();
        // Rx errors that cannot be delivered go to this list instead of being thrown.
        // RxJavaPlugins.reset in ServerTest.stopServer removes the handler after the test.
        RxJavaPlugins.setErrorHandler(crashes::add);
        click(page.findViewById(R.id.checkdz));
        type(R.id.et_dz_num, "10");
        type(R.id.et_dz_price, "0.5");
        type(R.id.et_video, "https://v.douyin.com/abc/");
        // No settle() after this click, so whatever the submit posted is still pending when the
        // activity is destroyed.
        page.findViewById(R.id.login_OK).performClick();
        screen.pause().stop().destroy();
        settle();
        // Comparing against an empty list makes a failure print every captured throwable.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void totalIsCountTimesPriceOfEachEnabledKindPlusThePlatformShare() {
        openPublish("1", "13800000001", "tk1001", "U1001");
        click(page.findViewById(R.id.checkdz));
        click(page.findViewById(R.id.checkgz));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_gz_price).getVisibility());
        type(R.id.et_dz_num, "10");
        type(R.id.et_dz_price, "0.5");
        type(R.id.et_gz_num, "3");
        // The gz price is still empty, so only 10 × 0.5 = 5.00 counts: 5.00 × 1.10 = 5.50.
        assertEquals("￥5.50(5.00+平台10.00%)", text(R.id.tv_paymoney));
        type(R.id.et_gz_price, "1.2");
        // 10 × 0.5 + 3 × 1.2 = 5.00 + 3.60 = 8.60, and 8.60 × 1.10 = 9.46.
        assertEquals("￥9.46(8.60+平台10.00%)", text(R.id.tv_paymoney));
        // a kind switched off counts nothing, and counts again when switched on
        click(page.findViewById(R.id.checkdz));
        assertEquals(View.GONE, page.findViewById(R.id.ll_dz_num).getVisibility());
        // With dz off, only 3 × 1.2 = 3.60 counts: 3.60 × 1.10 = 3.96.
        assertEquals("￥3.96(3.60+平台10.00%)", text(R.id.tv_paymoney));
        type(R.id.et_gz_num, "5");
        // 5 × 1.2 = 6.00, and 6.00 × 1.10 = 6.60.
        assertEquals("￥6.60(6.00+平台10.00%)", text(R.id.tv_paymoney));
        click(page.findViewById(R.id.checkdz));
        // dz switched back on still holds its 10 and 0.5: 5.00 + 6.00 = 11.00, and 11.00 × 1.10 =
        // 12.10.
        assertEquals("￥12.10(11.00+平台10.00%)", text(R.id.tv_paymoney));
    }

    @Test
    public void submitRefusesInTheCodesOrder() {
        openPublish("1", "13800000001", "tk1001", "U1001");
        // Each submit expects only the first check that fails. Filling one field moves the refusal
        // on to the next check.
        click(page.findViewById(R.id.checkdz));
        submit("请输入点赞需求量!");
        // An 11-digit count, beyond int range, gets past the count check, since the next refusal
        // concerns the price.
        type(R.id.et_dz_num, "99999999999");
        submit("请输入点赞单价!");
        type(R.id.et_dz_num, "10");
        // A lone "." gives a zero total and is refused as no price at all.
        type(R.id.et_dz_price, ".");
        assertEquals("￥0.00(0.00+平台10.00%)", text(R.id.tv_paymoney));
        submit("请输入点赞单价!");
        type(R.id.et_dz_price, "0.2");
        // 0.2 is below the 0.3 minimum shown in the hint. The 0.3 typed next is accepted at
        // exactly the minimum.
        submit("点赞单价不能低于0.3元!");
        type(R.id.et_dz_price, "0.3");
        submit("请粘贴您的抖音视频链接!");
        type(R.id.et_video, "https://v.douyin.com/abc/");
        // Once dz passes, switching gz on adds gz's own checks in the same order.
        click(page.findViewById(R.id.checkgz));
        submit("请输入关注需求量!");
        type(R.id.et_gz_num, "2");
        submit("请输入关注单价!");
        type(R.id.et_gz_price, "0.5");
        submit("关注单价不能低于0.8元!");
        type(R.id.et_gz_price, "0.8");
        submit("请粘贴您的个人主页链接!");
        // The balance is still 100.00, so no refused submit charged anything.
        assertEquals("￥100.00", text(R.id.tv_yue));
    }

    @Test
    public void serverRefusalsBringTheirPromptsAndLinksOpenTheirPages() {
        // User 2's balance is 5.00, as asserted further down.
        openPublish("2", "13800000002", "tk1002", "U1002");
        click(page.findViewById(R.id.tv_jiaocheng));
        assertTrue(nextPage().getStringExtra("basebean").endsWith("refType=fabujiaocheng"));
        click(page.findViewById(R.id.ll_money));
        assertTrue(nextPage().getStringExtra("basebean").endsWith("refType=chongzhi"));

        click(page.findViewById(R.id.checkdz));
        type(R.id.et_dz_num, "10");
        type(R.id.et_dz_price, "0.5");
        // Text with no link gets past the on-screen checks and is refused by the server with the
        // dialog below.
        type(R.id.et_video, "复制这段去抖音");
        click(page.findViewById(R.id.login_OK));
        assertEquals("您输入的视频链接格式不正确,请重新填写", dialogMessage());
        // This dialog's negative button leads to the tutorial page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(nextPage().getStringExtra("basebean").endsWith("refType=fabujiaocheng"));

        // 5.50 asked of a balance of 5.00
        type(R.id.et_video, "https://v.douyin.com/abc/");
        click(page.findViewById(R.id.login_OK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前余额不足,是否立即充值?", dialogMessage());
        assertEquals("立即充值", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(nextPage().getStringExtra("basebean").endsWith("refType=chongzhi"));
        // After the refusal, the balance is unchanged and the form keeps what was typed.
        assertEquals("￥5.00", text(R.id.tv_yue));
        assertEquals("10", text(R.id.et_dz_num));

        // the server can't be reached: the loading dialog closes and the user is told
        StubServer.stop();
        submit("发布失败,请检查网络");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
