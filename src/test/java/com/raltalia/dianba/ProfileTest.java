/*
 * Drives MainActivity's fourth tab against the seeded server users and checks what it shows and
 * where its entries lead. Each test stores a seed login, builds the activity and then pairs every
 * click with settle(), so each request's answer and each posted UI change has landed before the
 * next assertion. Dialogs are read from ShadowAlertDialog's latest-dialog record. Started screens
 * are taken from the activity's queue of started intents, which started() consumes in order.
 */
package com.raltalia.dianba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalia.dianba.ui.activity.LoginActivity;
import com.raltalia.dianba.ui.activity.User.ModifyPwdActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends ServerTest {

    /**
     * The activity under test. Each openProfile call builds a new one, and every helper below
     * looks its views up in it.
     */
    private MainActivity main;

    /** Logs in, starts the app and opens the fourth tab. */
    private void openProfile(String muId, String phone, String token, String usercode) {
        // The login is stored before the activity is built, so its first start already finds a
        // session.
        loggedIn(muId, phone, token, usercode);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(R.id.rl_my);
    }

    /**
     * Each click is followed by settle(), so the click's requests and any work they post to the
     * main looper finish before the caller asserts.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        settle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).isShown();
    }

    private boolean checked(int id) {
        return ((CompoundButton) main.findViewById(id)).isChecked();
    }

    /**
     * Pops started intents until one names a component, skipping any without one. It returns null
     * once the queue is empty, and every intent it passes over is gone for later calls.
     */
    private Intent started() {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Reads the most recent alert dialog whether or not it is still showing. If no alert dialog
     * was ever built, this fails with a NullPointerException.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void profileShowsTheUserAndReloadsWhenTheTabIsSelectedAgain() throws Exception {
        openProfile("1", "13800000001", "tk1001", "U1001");
        assertEquals("小蚂蚁", text(R.id.tv_nickname));
        assertEquals("普通会员", text(R.id.tv_dengji));
        assertEquals("升级", text(R.id.btn_shengji_b));
        assertEquals("1", text(R.id.tv_yaoqingrs));
        assertEquals("2", text(R.id.tv_tuanduirs));
        assertEquals("￥100.00", text(R.id.tv_money));
        assertEquals("版本号：V1.0", text(R.id.tv_banbeninfo));
        ImageView avatar = main.findViewById(R.id.im_headImage);
        // Polls for up to 50 × 100 ms = 5 seconds, settling the main looper each round, until the
        // avatar has a drawable. A single settle() is not relied on here, because the image may
        // arrive only after some wall-clock time.
        for (int i = 0; i < 50 && avatar.getDrawable() == null; i++) {
            Thread.sleep(100);
            settle();
        }
        assertNotNull(avatar.getDrawable());
        // a bound account gets no binding prompt (the latest dialog is the update one)
        assertTrue(message().startsWith("v1.1.0"));

        click(R.id.ll_xiugaimima);
        // started() is read right after the click, so the intent it returns is the one that click
        // caused.
        assertEquals(ModifyPwdActivity.class.getName(), started().getComponent().getClassName());

        // ending one's own task on the home page refunds the balance; back on the tab it shows
        click(R.id.rl_home);
        click(R.id.ll_tab_psz);
        // Adapter position 2 of that tab is the row with the end button.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here.
        View own = ((RecyclerView) main.findViewById(R.id.main_id_recview)).findViewHolderForAdapterPosition(2).itemView;
        own.findViewById(R.id.btn_jiesu).performClick();
        settle();
        // The positive button confirms the end request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(R.id.rl_my);
        // The 100.00 balance plus the 4.40 refund gives 104.40, which shows only because selecting
        // the tab again reloads it.
        assertEquals("￥104.40", text(R.id.tv_money));
    }

    @Test
    public void profileOpenedWithNoLoginLoadsOnceTheUserLogsIn() {
        // No loggedIn call here, and ServerTest.startServer cleared the static session, so the tab
        // starts with no login.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(R.id.rl_my);
        Intent asked = null;
        // Keeps the last started intent. If none was started, asked stays null and the next line
        // fails.
        for (Intent next; (next = started()) != null; ) asked = next;
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_OK).performClick();
        settle();
        // Hands the login screen's result code and data back to main as the answer to the request
        // that launched it, as the system would once LoginActivity finishes.
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        settle();
        assertEquals("小蚂蚁", text(R.id.tv_nickname));
    }

    @Test
    public void levelBadgesAndBindingPromptFollowTheUser() {
        openProfile("2", "13800000002", "tk1002", "U1002");
        assertEquals("金牌推手", text(R.id.tv_dengji));
        assertEquals("查看", text(R.id.btn_shengji_b));
        assertTrue(shown(R.id.rl_xxwdcount));
        assertEquals("3", text(R.id.tv_xxwdcount));
        assertFalse(shown(R.id.rl_ggwdcount));

        // no bound account: the prompt's "去绑定" opens the binding page
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("绑定账号才可领取任务哦,是否立即绑定?", message());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent bind = started();
        assertEquals(WebViewActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getStringExtra("basebean").endsWith("refType=binding"));

        // coming back reloads the profile, so the still unbound user is asked again
        shadowOf(main).receiveResult(bind, Activity.RESULT_OK, null);
        settle();
        // assertNotSame proves that a second dialog was built, rather than the first one still
        // being the latest.
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("绑定账号才可领取任务哦,是否立即绑定?", message());
    }

    @Test
    public void entriesOpenTheirPagesAndSaleLinksSelectHomeTabs() {
        openProfile("1", "13800000001", "tk1001", "U1001");
        click(R.id.ll_tuanduirs);
        Intent team = started();
        assertEquals(WebViewActivity.class.getName(), team.getComponent().getClassName());
        assertTrue(team.getStringExtra("basebean").endsWith("/AppCarousel.ashx?refType=invitelist&tuandui=1"));

        click(R.id.ll_sale_applymoney);
        // This entry switches to the home page with the rb_tab_psz sub-tab checked, and that tab's
        // first row reads as shown.
        assertTrue(checked(R.id.rdb_home));
        assertTrue(shown(R.id.ll_tabbar));
        assertTrue(checked(R.id.rb_tab_psz));
        assertEquals("审核不通过", text(R.id.tv_audit));

        // The previous click left the home page, so the profile tab is opened again before the
        // second entry.
        click(R.id.rl_my);
        click(R.id.ll_sale_applymoney1);
        assertTrue(shown(R.id.ll_tabbar));
        assertTrue(checked(R.id.rb_tab_dwc));
        assertFalse(checked(R.id.rb_tab_psz));
    }
}
