/*
 * Hosts the main screen: a bottom tab bar of radio buttons over a container that swaps among four
 * fragments kept in a static list. It also offers helpers that other screens reach through the
 * static mainActivity reference: clipboard copy, opening another app or a browser, WeChat
 * registration and permission requests. A tab click goes to onViewClicked, which sets every radio
 * button with toggleChecked and then calls toggleFragment to hide the current fragment and show or
 * add the chosen one, recording its index in lastFragmentPositon. initFragments must run before
 * any tab switch, because every fragment lookup reads the fragments list. Back presses go through
 * a two-press exit with a two-second window.
 */
package com.raltalia.dianba;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.bean.SystemSetData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.ui.activity.LoginActivity;
import com.raltalia.dianba.ui.activity.MiniActivity;
import com.raltalia.dianba.ui.fragment.IssueFragment;
import com.raltalia.dianba.ui.fragment.MainFragment;
import com.raltalia.dianba.ui.fragment.MyFragment;
import com.raltalia.dianba.ui.fragment.VideoFragment;
import com.raltalia.dianba.util.DialogUtil;
import com.raltalia.dianba.util.PrinterUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set true in onResume and false in onPause, so static callers can tell whether this screen is
     * currently in the foreground.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rdb_home)
    RadioButton rdbHome;
    @BindView(R.id.rdb_pubish)
    RadioButton rdbPubish;
    @BindView(R.id.rdb_discover)
    RadioButton rdbDiscover;
    @BindView(R.id.rdb_my)
    RadioButton rdbMy;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_pubish)
    RelativeLayout rlPubish;
    @BindView(R.id.rl_discover)
    RelativeLayout rlDiscover;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.include_layout)
    LinearLayout llMainBottomMenu;

    @BindView(R.id.rdb_case)
    RadioButton rdbCase;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;
    @BindView(R.id.rdb_crm)
    RadioButton rdbCrm;
    @BindView(R.id.rl_crm)
    RelativeLayout rlCrm;

    @BindView(R.id.rdb_workerreport)
    RadioButton rdbWorkerreport;
    @BindView(R.id.rl_workerreport)
    RelativeLayout rlWorkerreport;

    /**
     * Assigned in initView, so other classes can reach the live instance, for example to call
     * getUserinfo or goHome.
     */
    public static MainActivity mainActivity;
    /**
     * Index into fragments of the fragment now shown; it starts at 0 because initView adds
     * fragment 0 first.
     */
    int lastFragmentPositon = 0;
    /**
     * Filled by initFragments in the order MainFragment, IssueFragment, VideoFragment, MyFragment,
     * so 0 to 3 are the only valid positions.
     */
    static ArrayList<Fragment> fragments;
    /**
     * Stays true for two seconds after the first back press; see exit.
     */
    boolean isExit = false;
    protected ImmersionBar mImmersionBar;
    private MessageReceiver mMessageReceiver;
    Map<String, String> MenuAuthMap = new HashMap<>();
    Map<String, String> webviewDomainMap = new HashMap<>();
    String reportName = "ReportFragment";
    private PrinterUtils printerUtils = new PrinterUtils();

    SystemSetData systemSetData;

    public SystemSetData getSystemSetData() {
        return systemSetData;
    }

    public void setSystemSetData(SystemSetData systemSetData) {
        this.systemSetData = systemSetData;
    }

    UserinfoData userinfoData;

    public UserinfoData getUserinfoData() {
        return userinfoData;
    }

    public void setUserinfoData(UserinfoData userinfoData) {
        // After storing the data, the IssueFragment at index 1 is asked to reinitialise. Any
        // exception is caught and ignored, such as the NullPointerException thrown when fragments
        // has not been built yet, so this setter never fails.
        this.userinfoData = userinfoData;

        try {

            ((IssueFragment) fragments.get(1)).issueInit();
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean supportSlideBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public void copy(String text) {
        // Puts the text on the system clipboard and confirms with a long toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    public void startdouyin() {
        // getLaunchIntentForPackage returns null when the app is not installed, so startActivity
        // throws and the catch shows a dialog asking the user to install it. The dialog's single
        // button does nothing more.
        try {
            // 根据包名查找应用
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");


            startActivity(intent);

        } catch (Exception e) {
            DialogUtil.showDialogMessage(this, "提示", "您还未安装抖音短视频,无法直接打开,请先完成安装!", new String[]{"确定"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }

    }

    private void exit() {
        // On the first press this sets isExit, shows a hint and starts a two-second RxJava timer
        // that clears the flag. A second press while the flag is set closes the static
        // MiniActivity instance, ignoring errors such as it being null, and then finishes this
        // activity. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s
        // only show the hint again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(aLong -> isExit = false);
        } else {
            try {
                MiniActivity.miniActivity.exit();

            } catch (Exception e) {

            }
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mainActivity = this;

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        // The first init applies defaults; this chained call then sets the primary status bar
        // colour, system-window fitting and light status bar text.
        mImmersionBar.statusBarColor(R.color.colorPrimary).fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();


        // The list has to exist before the initial add and before any toggleFragment call.
        // Fragment 0 is added without a hide because nothing is shown yet, which matches the
        // initial lastFragmentPositon of 0.
        initFragments();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(0)).commit();


        registerWeChat(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10001 returning an intent whose "result" extra is "1" opens the login screen;
        // other request codes, a null intent and other results do nothing here.
        if (requestCode == 10001 && data != null) {

            if (data.getStringExtra("result").equals("1")) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }

        }
    }

    /**
     * 注册微信id
     *
     * @param context
     */
    public void registerWeChat(Context context) {
        // Creates the WeChat API object with signature checking enabled, stores it in the shared
        // ApiConstant.WX_API and registers the same app id string with it.
        ApiConstant.WX_API = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        ApiConstant.WX_API.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }


    @OnClick({R.id.rl_home, R.id.rl_pubish, R.id.rl_discover, R.id.rl_my, R.id.rl_case, R.id.rl_crm, R.id.rl_workerreport})
    public void onViewClicked(View view) {
        // Each tab area maps to a fragment index: home 0, publish 1, discover 2, my 3, case 4, crm
        // 5 and workerreport 2. Indices 4 and 5 lie past the end of the list, so toggleFragment
        // returns at once for them, while the matching radio button is still checked.
        switch (view.getId()) {
            case R.id.rl_home:
                toggleChecked(true, false, false, false, false, false, false);
                toggleFragment(0);
                break;
            case R.id.rl_pubish:
                toggleChecked(false, true, false, false, false, false, false);
                toggleFragment(1);

                break;
            case R.id.rl_discover:
                toggleChecked(false, false, true, false, false, false, false);
                toggleFragment(2);

                break;
            case R.id.rl_my:
                toggleChecked(false, false, false, true, false, false, false);
                toggleFragment(3);

                break;
            case R.id.rl_case:
                toggleChecked(false, false, false, false, true, false, false);
                toggleFragment(4);
                break;
            case R.id.rl_crm:
                toggleChecked(false, false, false, false, false, true, false);
                toggleFragment(5);
                break;
            case R.id.rl_workerreport:
                toggleChecked(false, false, false, false, false, false, true);
                toggleFragment(2);
                break;
        }
    }

    public void goHome() {
        // Has the same effect as tapping the home tab: only the home button ends up checked, then
        // fragment 0 is shown, which also refreshes user info when it is already added.
        rdbHome.setChecked(true);
        rdbPubish.setChecked(false);
        rdbDiscover.setChecked(false);
        rdbMy.setChecked(false);

        rdbCase.setChecked(false);
        rdbCrm.setChecked(false);
        rdbWorkerreport.setChecked(false);
        toggleFragment(0);
    }

    /**
     * 主页切换tab
     *
     * @param kjd
     * @param dwc
     * @param psz
     */
    public void HomeChangeTab(boolean kjd, boolean dwc, boolean psz) {
        // Passes the three flags unchanged to the MainFragment at index 0, so fragments must
        // already have been built.
        MainFragment mainFragment = (MainFragment) fragments.get(0);
        mainFragment.changeTabBar(kjd, dwc, psz);
    }

    private void toggleChecked(boolean isHome, boolean isPubish, boolean isDiscover, boolean isMy, boolean isCase, boolean isCrm, boolean isWorkerreport) {
        // All seven buttons are set in one call, so exactly the passed pattern ends up checked;
        // every caller passes a single true.
        rdbHome.setChecked(isHome);
        rdbPubish.setChecked(isPubish);
        rdbDiscover.setChecked(isDiscover);
        rdbMy.setChecked(isMy);

        rdbCase.setChecked(isCase);
        rdbCrm.setChecked(isCrm);
        rdbWorkerreport.setChecked(isWorkerreport);

    }

    private void initFragments() {
        // Only four fragments are created, so the case and crm tabs (4 and 5) have no entry.
        fragments = new ArrayList<>();
        Fragment homeFragment = new MainFragment();
        Fragment myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(new IssueFragment());
        fragments.add(new VideoFragment());
        fragments.add(myFragment);
    }

    private void toggleFragment(int nextFragmentPositon) {
        // 案例、客户两页(4、5)不在本应用中
        if (nextFragmentPositon >= fragments.size()) {
            return;
        }
        // For example, the first switch from 0 to 2 hides 0 and adds 2; switching back hides 2,
        // shows 0 and then refreshes through getUserinfo. Fragments are only hidden, never
        // removed, so each keeps its state between switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment nextFragment = fragments.get(nextFragmentPositon);
        if (nextFragment.isAdded()) {
            transaction.hide(fragments.get(lastFragmentPositon)).show(nextFragment);
            // A fragment that is shown again gets refreshed: index 3 reloads login info in
            // MyFragment and index 0 reloads it in MainFragment. A first add does not make these
            // calls here.
            switch (nextFragmentPositon) {
                case 3:
                    ((MyFragment) fragments.get(3)).getLoginInfo();
                    break;
                case 0:
                    mainActivity.getUserinfo();
                    break;
            }
        } else {
            transaction.hide(fragments.get(lastFragmentPositon)).add(R.id.fragment_container, nextFragment);
        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Reached only for valid indices, because the early return leaves the recorded position
        // unchanged.
        lastFragmentPositon = nextFragmentPositon;

        // Reapplies the status bar colour and window fitting after every switch.
        mImmersionBar.statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();


    }


    /**
     * 主页获取个人信息
     */
    public void getUserinfo() {
        // Casts index 0 to MainFragment and asks it to load login info; toggleFragment uses this
        // when returning to the home tab.
        MainFragment mainFragment = (MainFragment) fragments.get(0);
        mainFragment.getLoginInfo();
    }

    public void initPermission() {
        String[] permissions = {
                "android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.MODIFY_AUDIO_SETTINGS",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WRITE_SETTINGS",
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE",
                "android.permission.SYSTEM_ALERT_WINDOW",
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        // Only permissions not yet granted are collected, so a device that has granted all of them
        // gets no request; the rest are requested together under request code 123.
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.

            }
        }
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }

    @Override  //请求权限结果回调
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the tab click handlers that toggleChecked, goHome and
        // onViewClicked depend on.
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }


    public void registerMessageReceiver() {
        // The receiver is registered with the in-process LocalBroadcastManager for
        // MESSAGE_RECEIVED_ACTION only, so it receives only broadcasts sent through that manager.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are skipped, and any exception raised while reading
            // the extras is swallowed.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 打开默认浏览器
     *
     * @param url
     */
    public void openDefaultWeb(String url) {
        // The ACTION_VIEW intent for the URL is wrapped in a chooser, so the user picks a browser
        // each time instead of a default opening without asking.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        Intent intentX = Intent.createChooser(intent, "请选择浏览器");
        startActivity(intentX);
    }

    public void getMenuAuthInfoError() {

    }
}
