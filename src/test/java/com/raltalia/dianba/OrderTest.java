/*
 * Robolectric tests for the order screens, run against StubServer as the logged-in user 1.
 * Expected values are fetched straight from the server through the app's own APIFunction calls, so
 * displayed deadlines and saved settings are compared with what the server holds. Small helpers
 * build a detail screen for an order number, tap a view and settle, press a dialog's positive
 * button, pick list or label entries in the latest dialog, and read several text views as one
 * space-joined string.
 */
package com.raltalia.dianba;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.model.OrderDetailModel;
import com.raltalia.dianba.mvp.model.OrderSetModel;
import com.raltalia.dianba.ui.Adapter.MainAdapter;
import com.raltalia.dianba.ui.activity.MapPositionActivity;
import com.raltalia.dianba.ui.activity.NoticeActivity;
import com.raltalia.dianba.ui.activity.OrderDetailActivity;
import com.raltalia.dianba.stubserver.StubServer;
import com.raltalia.dianba.ui.activity.OrderSetActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends ServerTest {

    @Before
    public void login() {
        // Runs before each test, so every screen finds stored login data for user 1.
        loggedIn("1", "13800000001", "tk1001", "U1001");
    }

    @Test
    public void orderDetailShowsOrderAndMovesItThroughItsStates() {
        OrderDetailActivity a = detail("D001");
        // One string for eight views keeps the order number, stop names, distances, fee and button
        // label in a single comparison.
        assertEquals("D001 #3 好邻居超市 850m 张先生 1.2km ￥6.00 确认接单 #3(未确认将自动取消)", text(a, R.id.tv_orderno,
                R.id.tv_xuhao, R.id.tv_sname, R.id.tv_sdistance, R.id.tv_ename, R.id.tv_edistance, R.id.tv_freight, R.id.tv_quhuo));
        // The unconfirmed state paints the button red.
        assertEquals(Color.RED, ((ColorDrawable) a.findViewById(R.id.btn_quhuo).getBackground()).getColor());
        // confirm, pick up, deliver: each after its dialog, then the order is reloaded
        click(a, R.id.btn_quhuo);
        yes();
        // After confirming, the reloaded order shows the pick-up label on the same button.
        assertEquals("取货 #3", text(a, R.id.tv_quhuo));
        click(a, R.id.btn_quhuo);
        yes();
        // Picking up hides that button and shows the delivery one.
        assertEquals(View.GONE, a.findViewById(R.id.btn_quhuo).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_songda).getVisibility());
        assertEquals("货品送达 #3", text(a, R.id.tv_songda));
        click(a, R.id.btn_songda);
        yes();
        // Delivery hides the bottom bar and shows the finish date.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_finishdate).getVisibility());

        click(a, R.id.iv_phone_s);
        Intent dial = next(a);
        // The store phone opens the dialler rather than placing a call.
        assertEquals(Intent.ACTION_DIAL + " tel:057100000001", dial.getAction() + " " + dial.getDataString());
        // Each link opens WebViewActivity with a page named by refType and the order number.
        opens(a, R.id.tv_check_detail, "refType=ordergoods&vono=D001");
        opens(a, R.id.btn_wfps, "refType=orderwfps&vono=D001");
        // the map chooser: an app that is there gets the place, a missing one offers its store page
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.map";
        // Registering the package makes the package manager report that map app as installed.
        shadowOf(a.getPackageManager()).installPackage(qq);
        click(a, R.id.iv_dingwei_e);
        chooser(2);
        Intent map = next(a);
        // The marker carries the coordinates with four decimals and the receiver's name,
        // URL-encoded, as its title.
        assertTrue(map.getPackage().equals("com.tencent.map") && map.getDataString().startsWith("qqmap://map/marker?marker=coord:30.2750,120.1600;title:" + Uri.encode("【张先生】")));
        click(a, R.id.iv_dingwei_s);
        // Index 1 names an app that is not installed, so an install prompt appears instead.
        chooser(1);
        assertEquals("您尚未安装高德地图,是否立即安装?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        yes();
        // Confirming the prompt opens the store page for that package.
        assertEquals("market://details?id=com.autonavi.minimap", next(a).getDataString());
    }

    @Test
    public void orderDetailRefusalsEmptyPhonesAndCancelledOrders() {
        // a screen that still shows the unconfirmed order: the server refuses a second confirm
        OrderDetailActivity stale = detail("D001");
        // Both screens load the order while it is still unconfirmed; the second one confirms it
        // first.
        OrderDetailActivity a = detail("D001");
        click(a, R.id.btn_quhuo);
        yes();
        click(stale, R.id.btn_quhuo);
        yes();
        assertEquals("订单状态不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The refusal shows the server's message in a dialog and leaves the stale screen's label
        // unchanged.
        assertEquals("确认接单 #3(未确认将自动取消)", text(stale, R.id.tv_quhuo));

        OrderDetailActivity d2 = detail("D002");
        // D002 has no phone numbers, so both phone icons give a toast instead of dialling.
        click(d2, R.id.iv_phone_e);
        assertEquals("该用户未填写联系号码!", ShadowToast.getTextOfLatestToast());
        click(d2, R.id.iv_phone_s);
        assertEquals("该门店未填写联系号码!", ShadowToast.getTextOfLatestToast());

        // D004 is cancelled: its screen closes while loading and says so.
        assertTrue(detail("D004").isFinishing());
        assertEquals("此订单已取消!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadlineTextFollowsItsRules() {
        // open: "剩余n分钟" while the deadline is ahead, "已超时n分钟" after it; today's orders show only HH:mm
        assertEquals(due(order("D001"), false) + "前送达,剩余89分钟", text(detail("D001"), R.id.tv_timertip));
        OrderDetailActivity d2 = detail("D002");
        assertEquals(due(order("D002"), false) + "前送达,已超时10分钟", text(d2, R.id.tv_timertip));
        // finished: "提前n分钟" or "超时n分钟"; another day's order keeps its full date
        assertEquals("2024-05-01 12:00:00前送达,提前5分钟", text(detail("D003"), R.id.tv_timertip));
        click(d2, R.id.btn_songda);
        yes();
        // Once the order is delivered, the same lateness is worded as a finished order's.
        assertEquals(due(order("D002"), false) + "前送达,超时10分钟", text(d2, R.id.tv_timertip));
    }

    @Test
    public void orderRowsRenderByState() {
        // no screen of the app hosts it yet: a RecyclerView in a plain activity, fed the server's orders
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is built by hand and set as the content view, so rows get real views.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        MainAdapter adapter = new MainAdapter(list);
        list.setAdapter(adapter);
        List<OrderListData> orders = new ArrayList<>();
        for (String no : new String[]{"D001", "D002", "D003", "D005"}) orders.add(order(no));
        adapter.setData(orders);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemChildClickListener((parent, child, position) -> clicked.add(position));
        // Laying out a 4000-pixel-tall list gives room for all four rows to be bound and added as
        // children.
        list.layout(0, 0, 480, 4000);
        assertEquals(4, list.getChildCount());

        // Child indices follow the order list: 0 is D001, 1 is D002 and 3 is D005.
        View r1 = list.getChildAt(0), r2 = list.getChildAt(1), r5 = list.getChildAt(3);
        assertEquals(due(orders.get(0), true) + "前送达,剩余89分钟", text(r1, R.id.tv_timertip));
        assertEquals("(待取货) 确认接单 #3(未确认将自动取消) 放门口", text(r1, R.id.tv_statename, R.id.btn_quhuo, R.id.tv_note));
        // Rows show overdue orders as 已超时 without the minute count that the detail screen gives.
        assertEquals(due(orders.get(1), true) + "前送达已超时", text(r2, R.id.tv_timertip));
        assertEquals("(配送中) 货品送达 #2", text(r2, R.id.tv_statename, R.id.btn_songda));
        assertEquals(View.GONE, r2.findViewById(R.id.btn_quhuo).getVisibility());
        // another day's order shows "MM-dd HH:mm"; an unclaimed order (no dor_state) shows the claim button
        assertEquals("05-01 12:00前送达", text(list.getChildAt(2), R.id.tv_timertip));
        assertEquals(View.VISIBLE, r5.findViewById(R.id.ll_state_jd).getVisibility());
        assertEquals(View.GONE, r5.findViewById(R.id.ll_state_yjd).getVisibility());
        assertEquals("(待接单)", text(r5, R.id.tv_statename));
        r5.findViewById(R.id.btn_recorder).performClick();
        r2.findViewById(R.id.btn_songda).performClick();
        // The listener gets row positions in tap order: D005's claim button first, then D002's
        // deliver button.
        assertEquals("[3, 1]", clicked.toString());
    }

    @Test
    public void orderSetWaitsForItsSettings() {
        // With the server stopped the settings never arrive, so taps on the switch and the rows
        // only show the wait toast.
        StubServer.stop();
        OrderSetActivity a = Robolectric.buildActivity(OrderSetActivity.class, new Intent().putExtra("type", "0")).setup().get();
        settle();
        click(a, R.id.switchViewControl);
        click(a, R.id.ll_distance);
        assertEquals("正在读取设置,请稍候", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderSetShowsSettingsAndSubmitsEachChange() {
        OrderSetActivity a = Robolectric.buildActivity(OrderSetActivity.class, new Intent().putExtra("type", "0")).setup().get();
        settle();
        assertEquals("自动接单设置", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_orderset).getVisibility());
        assertTrue(((SwitchView) a.findViewById(R.id.switchViewControl)).isOpened());
        // The values as loaded for user 1: 60 minutes, 5.00 yuan and 5 km.
        assertEquals("大于60分钟 大于5.00元 5公里之内", text(a, R.id.tv_timerset, R.id.tv_money, R.id.tv_distance));

        click(a, R.id.switchViewControl);
        // Each change is submitted at once; set() reads it back from the server.
        assertEquals("0", set().getDus_order_auto());
        click(a, R.id.ll_timerset);
        pick("大于120分钟");
        assertEquals("大于120分钟", text(a, R.id.tv_timerset));
        assertEquals("120", set().getDus_order_timer());
        click(a, R.id.ll_money);
        pick("不限");
        // 不限 is saved as 0.00 for the lowest fee and as 10000 for the distance, as the combined
        // check below shows.
        assertEquals("0.00", set().getDus_money_lowest());
        click(a, R.id.ll_distance);
        pick("不限");
        UserSetData s = set();
        assertEquals("0 120 0.00 10000", s.getDus_order_auto() + " " + s.getDus_order_timer() + " " + s.getDus_money_lowest() + " " + s.getDus_distance());

        opens(a, R.id.ll_setstore, "refType=mystorelist");
        opens(a, R.id.ll_blacklist, "refType=mystorelistblack");
        // the range chosen on the map comes back for request 10001
        Intent range = new Intent().putExtra("center_lat", "30.28").putExtra("center_lng", "120.16").putExtra("distance", "4");
        // The map range arrives as an activity result for request code 10001, with the coordinates
        // and distance as string extras.
        shadowOf(a).callOnActivityResult(10001, Activity.RESULT_OK, range);
        settle();
        assertEquals("附近4公里之内", text(a, R.id.tv_distance));
        s = set();
        // The range replaces the centre and distance and leaves the auto switch at the 0 set
        // earlier.
        assertEquals("30.28 120.16 4 0", s.getDus_center_lat() + " " + s.getDus_center_lng() + " " + s.getDus_distance() + " " + s.getDus_order_auto());
    }

    @Test
    public void voiceSettingsAndDefaultsReadBack() {
        // loggedIn is called again on top of the @Before login, switching this test to user 2.
        loggedIn("2", "13800000002", "tk1002", "U1002");
        OrderSetActivity a = Robolectric.buildActivity(OrderSetActivity.class, new Intent().putExtra("type", "1")).setup().get();
        settle();
        assertEquals("语音提醒设置", text(a, R.id.tv_title));
        // Type 1 opens the voice settings and hides the order rules.
        assertEquals(View.GONE, a.findViewById(R.id.ll_orderset).getVisibility());
        // an unset user reads the defaults: all three choices "不限"
        assertEquals("不限 不限 不限", text(a, R.id.tv_timerset, R.id.tv_money, R.id.tv_distance));
        assertTrue(((SwitchView) a.findViewById(R.id.switchOvertime)).isOpened());
        click(a, R.id.switchOvertime);
        // Only the overtime voice setting changes; the new-order voice setting stays 1.
        assertEquals("1 0", set().getDus_voice_neworder() + " " + set().getDus_voice_overtime());
    }

    @Test
    public void mapPositionScalesTheRangeAndReturnsIt() throws Exception {
        Intent in = new Intent().putExtra("center_lat", "30.2741").putExtra("center_lng", "120.1551").putExtra("distance", "3");
        MapPositionActivity a = Robolectric.buildActivity(MapPositionActivity.class, in).setup().get();
        assertEquals("3公里以内", text(a, R.id.tv_distance));
        // The starting 3 km range shows the circle at scale 0.6.
        assertEquals(0.6f, a.findViewById(R.id.rlcircle).getScaleX(), 0.001);
        // once the screen has waited 2.5 s, moving the map resets the circle and derives the
        // distance from the map's scale
        View map = a.findViewById(R.id.mapView), circle = a.findViewById(R.id.rlcircle);
        Thread.sleep(2500);
        // Drags are repeated every 100 ms, at most 50 times, until the circle's scale returns to
        // 1.
        for (int i = 0; i < 50 && circle.getScaleX() != 1f; i++) {
            Thread.sleep(100);
            drag(map);
        }
        assertEquals(1f, circle.getScaleX(), 0.001);
        assertEquals("2公里以内", text(a, R.id.tv_distance));
        // the geocoder (the stand-in server) names the place nearest the new centre
        for (int i = 0; i < 50 && !text(a, R.id.tv_myaddress).equals("中山路8号"); i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals("中山路8号", text(a, R.id.tv_myaddress));
        // The my-location button moves the centre back to the starting point while the 2 km range
        // stays, as the result shows.
        click(a, R.id.im_mylocation);
        click(a, R.id.nest_item);
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("30.2741 120.1551 2", r.getStringExtra("center_lat") + " " + r.getStringExtra("center_lng") + " " + r.getStringExtra("distance"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void noticeOpensItsTwoPages() {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals("消息通知", text(a, R.id.tv_title));
        // Both notice rows open web pages that differ only by refType.
        opens(a, R.id.ll_systemnotice, "refType=systemnotice");
        opens(a, R.id.ll_ordernotice, "refType=ordernotice");
    }

    private static OrderDetailActivity detail(String no) {
        // The order number travels as the vo_no extra; settle() lets its detail load.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("vo_no", no)).setup().get();
        settle();
        return a;
    }

    private static OrderListData order(String no) {
        OrderDetailModel m = new OrderDetailModel();
        m.setVo_no(no);
        // Reads the same order the screen shows by calling the order list API with the detail
        // model's parameters; blockingFirst waits for the first response and get(0) takes its
        // first order.
        return RxService.createApi(APIFunction.class).GetOrderList(m.getOrderInfoParam()).blockingFirst().getResult().get(0);
    }

    private static UserSetData set() {
        // Reads back the current user's settings the same way, so tests compare against what the
        // server stored.
        return RxService.createApi(APIFunction.class).GetUserSet(new OrderSetModel().getUserSetParam()).blockingFirst().getResult().get(0);
    }

    // the deadline as shown: HH:mm for today's orders; else the whole value (detail) or "MM-dd HH:mm" (row)
    private static String due(OrderListData o, boolean row) {
        String d = o.getVo_reservation_date();
        // Deadlines are yyyy-MM-dd HH:mm:ss: substring(11, 16) gives HH:mm for today, substring(5,
        // 16) gives MM-dd HH:mm for a row, and detail screens keep the whole value.
        return d.startsWith(DateUtil.getTodayStr()) ? d.substring(11, 16) : row ? d.substring(5, 16) : d;
    }

    private static String text(Activity a, int... ids) {
        return text(a.getWindow().getDecorView(), ids);
    }

    // the texts of the views, joined by spaces
    private static String text(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        // The space goes only between texts, so a single id gives its text alone.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        return b.toString();
    }

    private static void drag(View map) {
        // A 50-pixel rightward drag from (100, 100) to (150, 100), with down, move and up 10 ms
        // apart.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 100, 0));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void chooser(int item) {
        // The map chooser is a support-library AlertDialog, so its list view is taken from that
        // class.
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(item);
        settle();
    }

    private static void pick(String label) {
        // Taps the first text view in the dialog's tree whose text matches the label exactly.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        settle();
    }

    private static View find(View v, String label) {
        // Depth-first: a matching view returns itself before its children are searched, and no
        // match returns null.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }

    private static Intent next(Activity a) {
        // Unlike the login tests' helper, intents without a component are not skipped, so dial and
        // map intents are seen.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void opens(Activity a, int id, String page) {
        click(a, id);
        Intent i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        // The chosen page is read from the end of the basebean extra.
        assertTrue(i.getExtras().getString("basebean").endsWith(page));
    }
}
