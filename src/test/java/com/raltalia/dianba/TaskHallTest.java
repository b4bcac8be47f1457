/*
 * Checks the home page's task list against the seeded data: rows per sub-tab, claiming, finishing
 * and ending tasks, paging by scrolling and by pulling down, the binding prompt, banner ads and
 * the update dialog. open() stores a login and builds a new MainActivity each time, so a test can
 * switch users or reopen partway through. Rows are fetched by adapter position from the
 * RecyclerView and read by view id. Clicks settle the main looper, so answers, toasts and dialogs
 * are in place before each assertion. started() consumes the queue of started intents up to the
 * next screen or chooser.
 */
package com.raltalia.dianba;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raltalia.dianba.stubserver.StubServer;
import com.raltalia.dianba.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskHallTest extends ServerTest {

    /**
     * Replaced by every open() call; all helpers read the most recently built activity.
     */
    private MainActivity main;

    private void open(String muId, String phone, String token, String usercode) {
        loggedIn(muId, phone, token, usercode);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.main_id_recview);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and then
     * this throws a NullPointerException.
     */
    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, so a VISIBLE view inside a hidden parent still counts
     * as shown.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * which is a DialogInterface button constant, such as BUTTON_POSITIVE, applied to the latest
     * alert dialog.
     */
    private static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    /** The next started screen; permission requests have no component. */
    private Intent started() {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && !Intent.ACTION_CHOOSER.equals(next.getAction()));
        return next;
    }

    /**
     * Fails with a NullPointerException if nothing has been copied yet.
     */
    private String clip() {
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void homeListsTasksAndClaimCopiesAndOpensTheVideoApp() {
        open("1", "13800000001", "tk1001", "U1001");
        assertEquals("任务大厅", text(main.getWindow().getDecorView(), R.id.tv_title));
        // The first page holds five tasks.
        assertEquals(5, list().getAdapter().getItemCount());
        View first = row(0);
        assertEquals("关注", text(first, R.id.tv_statename));
        assertEquals("需求量:2；剩余:2", text(first, R.id.tv_gz_num));
        assertEquals("预赚:￥1.20", text(first, R.id.tv_gz_price));
        assertFalse(shown(first, R.id.ll_dz));
        assertEquals("点赞+关注", text(row(3), R.id.tv_statename));
        assertEquals("需求量:10；剩余:8", text(row(3), R.id.tv_gz_num));
        assertTrue(shown(first, R.id.btn_lingqu));
        assertFalse(shown(first, R.id.btn_ywc));
        // 0.1 is the rate behind the "平台10.00%" share that PublishTest's totals show.
        assertEquals("0.1", main.getSystemSetData().getMss_task_bl());

        click(first, R.id.btn_lingqu);
        assertFalse(shown(row(0), R.id.btn_lingqu));
        assertTrue(shown(row(0), R.id.btn_ywc));
        assertEquals("去完成", text(row(0), R.id.btn_qwc));
        // Claiming copies the task's link to the clipboard.
        assertEquals("https://v.kuaishou.com/gz012/", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Robolectric's package manager has no other apps installed, so opening the video app ends
        // in this dialog.
        assertEquals("您还未安装抖音短视频,无法直接打开,请先完成安装!", message());

        // ads: the first has a link and opens it, the second has none
        View banner = main.findViewById(R.id.banner);
        assertTrue(banner.isShown());
        banner.performClick();
        // The first ad's link opens in WebViewActivity.
        Intent ad = started();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("basebean").endsWith("/api/images/ad1.png"));
        // Advances the looper's clock by three seconds and runs the delayed work due by then.
        // settle() alone would leave the banner on the first ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.performClick();
        // null means the click started neither a screen nor a chooser.
        assertNull(started());
    }

    @Test
    public void tabsFilterTheListAndRowsShowTheUsersRelation() {
        open("1", "13800000001", "tk1001", "U1001");
        // Top-level controls are looked up from the decor view, since they lie outside any row.
        click(main.getWindow().getDecorView(), R.id.ll_tab_psz);
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_tab_psz)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.rb_tab_kjd)).isChecked());
        // This sub-tab lists three rows for user 1.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("审核不通过", text(row(0), R.id.tv_audit));
        assertEquals("已结束", text(row(1), R.id.tv_audit));
        assertEquals("进行中", text(row(2), R.id.tv_audit));
        assertEquals("我的作品求赞", text(row(2), R.id.tv_note));
        assertEquals("查看", text(row(2), R.id.btn_qwc));
        assertTrue(shown(row(2), R.id.btn_jiesu));
        assertFalse(shown(row(1), R.id.btn_jiesu));
        assertFalse(shown(row(0), R.id.btn_lingqu));

        // rows reused from the other tab show this tab's state only
        click(main.getWindow().getDecorView(), R.id.ll_tab_dwc);
        // The item count is the same as on the previous tab, so the holders are rebound and every
        // view set for the other tab must be reset.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("已完成", text(row(0), R.id.tv_audit));
        assertEquals("已完成,待审核", text(row(1), R.id.tv_audit));
        assertEquals("查看", text(row(1), R.id.btn_qwc));
        View claimed = row(2);
        assertEquals("点赞后截图", text(claimed, R.id.tv_note));
        // The claimed, unfinished row hides the audit label and offers the finish button instead.
        assertFalse(shown(claimed, R.id.tv_audit));
        assertEquals("去完成", text(claimed, R.id.btn_qwc));
        assertTrue(shown(claimed, R.id.btn_ywc));
        assertFalse(shown(claimed, R.id.btn_jiesu));

        click(main.getWindow().getDecorView(), R.id.ll_tab_kjd);
        assertEquals(5, list().getAdapter().getItemCount());
        assertTrue(shown(row(0), R.id.btn_lingqu));

        // a labelled row without a note shows none after a row with one
        open("3", "13800000003", "tk1003", "U1003");
        click(main.getWindow().getDecorView(), R.id.ll_tab_dwc);
        assertEquals("我的作品求赞", text(row(0), R.id.tv_note));
        click(main.getWindow().getDecorView(), R.id.ll_tab_psz);
        assertEquals("已结束", text(row(0), R.id.tv_audit));
        // The note must be empty, not the previous row's "我的作品求赞".
        assertEquals("", text(row(0), R.id.tv_note));
    }

    /**
     * Scrolls the list's NestedScrollView parent to its child's full height, which the assertions
     * show brings in the next page.
     */
    private void scrollToEnd() {
        NestedScrollView scroll = (NestedScrollView) list().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
    }

    @Test
    public void pullingUpAppendsNextPagesAndPullingDownReloadsTheFirst() {
        open("1", "13800000001", "tk1001", "U1001");
        scrollToEnd();
        // 5 rows from page one + 1 from page two = 6.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals("需求量:10；剩余:7", text(row(5), R.id.tv_dz_num));
        assertEquals("请完整看完再点赞", text(row(5), R.id.tv_note));
        assertFalse(shown(main.getWindow().getDecorView(), R.id.ll_tip));
        // A further page adds nothing: the count stays at 6 and the tip appears.
        scrollToEnd();
        assertEquals(6, list().getAdapter().getItemCount());
        assertTrue(shown(main.getWindow().getDecorView(), R.id.ll_tip));
        assertEquals("暂无更多任务~", text(main.getWindow().getDecorView(), R.id.tv_tip));

        NestedScrollView scroll = (NestedScrollView) list().getParent();
        scroll.scrollTo(0, 0);
        settle();
        View layout = main.findViewById(R.id.refreshLayout);
        long t = 0;
        // Down at y=100, moves to 200 and 400, up at 400: a 300-pixel downward drag at x=50, with
        // events 10 ms apart (t = 10, 20, 30, 40) and a down time of 0.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, e[0], 50, e[1], 0));
        }
        settle();
        // The pull reloads only the first page, so the count is back to 5 and the tip is hidden.
        assertEquals(5, list().getAdapter().getItemCount());
        assertFalse(shown(main.getWindow().getDecorView(), R.id.ll_tip));

        // selecting 首页 again reloads from the first page
        scrollToEnd();
        assertEquals(6, list().getAdapter().getItemCount());
        // Leaving the home page and selecting it again triggers the reload.
        click(main.getWindow().getDecorView(), R.id.rl_my);
        click(main.getWindow().getDecorView(), R.id.rl_home);
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndALateAnswerIsDropped() throws Exception {
        // Building the controller only creates it; setup() runs after loggedIn, so the activity
        // starts with the login stored.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        loggedIn("1", "13800000001", "tk1001", "U1001");
        main = screen.setup().get();
        settle();
        // The first page is already loaded, so only the next-page request meets the stopped
        // server.
        StubServer.stop();
        scrollToEnd();
        assertEquals("任务加载失败", ShadowToast.getTextOfLatestToast());
        // The new server has a new port, so the base URL is pointed at it again.
        System.setProperty("dianba.baseurl", "http://127.0.0.1:" + StubServer.start(0) + "/api/");
        ((NestedScrollView) list().getParent()).scrollTo(0, 0);
        scrollToEnd();
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals("需求量:10；剩余:7", text(row(5), R.id.tv_dz_num));

        // the screen closes while a tab's list is on its way: the answer is dropped, nothing fails
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // No settle() after the click, so the tab's answer is still pending when the activity is
        // destroyed.
        main.findViewById(R.id.ll_tab_dwc).performClick();
        screen.pause().stop().destroy();
        settle();
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void claimRefusedForAnUnboundAccountOffersBindingAndEmptyTabSaysSo() {
        open("2", "13800000002", "tk1002", "U1002");
        click(main.getWindow().getDecorView(), R.id.ll_tab_dwc);
        // User 2 has no tasks in this sub-tab, so the list is empty and the tip text reads as
        // shown.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals("暂无任务~", text(main.getWindow().getDecorView(), R.id.tv_tip));

        click(main.getWindow().getDecorView(), R.id.ll_tab_kjd);
        click(row(0), R.id.btn_lingqu);
        assertEquals("绑定账号才可领取任务哦,是否立即绑定?", message());
        // The refusal leaves the row unclaimed, with its claim button still shown.
        assertTrue(shown(row(0), R.id.btn_lingqu));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent bind = started();
        assertEquals(WebViewActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getStringExtra("basebean").endsWith("refType=binding"));
    }

    @Test
    public void goFinishDoneAndEndUpdateTheRows() {
        open("1", "13800000001", "tk1001", "U1001");
        click(main.getWindow().getDecorView(), R.id.ll_tab_dwc);
        // Row 2 of this sub-tab is the claimed, unfinished task.
        click(row(2), R.id.btn_qwc);
        assertEquals("https://v.douyin.com/dz005/", clip());
        assertEquals("您还未安装抖音短视频,无法直接打开,请先完成安装!", message());

        click(row(2), R.id.btn_ywc);
        assertEquals("确认已完成任务?完成通过审核才可获得佣金?", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("已完成,待审核", text(row(2), R.id.tv_audit));
        assertEquals("查看", text(row(2), R.id.btn_qwc));
        assertFalse(shown(row(2), R.id.btn_ywc));

        click(main.getWindow().getDecorView(), R.id.ll_tab_psz);
        click(row(2), R.id.btn_jiesu);
        assertEquals("确定将您发布的任务立即停止?", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // The refund of 4.40 is the same one that takes ProfileTest's balance from 100.00 to
        // 104.40.
        assertEquals("任务已结束,退回余额￥4.40", message());
        assertEquals("已结束", text(row(2), R.id.tv_audit));
        assertFalse(shown(row(2), R.id.btn_jiesu));
    }

    @Test
    public void updateDialogOnlyForANewerServerVersion() {
        open("1", "13800000001", "tk1001", "U1001");
        assertEquals("v1.1.0\n1.新增视频教程\n2.修复已知问题", message());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button stores the flag and a non-empty date string in the default
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isUpdate", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getString("isUpdateDate", "").isEmpty());

        open("1", "13800000001", "tk1001", "U1001");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = started();
        // The positive button starts a chooser whose EXTRA_INTENT holds the view intent for the
        // download link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getDataString().endsWith("/api/images/ad2.png"));

        // the same version as the server's: no dialog
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // Changes the installed package's versionCode before the next activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.raltalia.dianba").versionCode = 2;
        open("1", "13800000001", "tk1001", "U1001");
        // assertSame holds only if opening again built no alert dialog at all.
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }
}
