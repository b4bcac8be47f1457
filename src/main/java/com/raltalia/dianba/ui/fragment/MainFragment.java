/*
 * Shows a task hall: a paged list of tasks from the server, an optional advert carousel, and a
 * three-tab bar that picks which task state is listed. On creation it checks for a newer app
 * version and reads the saved login. With a token, it asks the presenter for user info and
 * adverts, and a successful user-info reply starts the first task-list and system-settings
 * requests. Pull-to-refresh, load-more and tab switches all share the page and filter_state fields
 * and feed getTaskList, which replaces or appends adapter data. Row buttons post task-state
 * changes straight through the API service and patch the clicked row in place.
 */
package com.raltalia.dianba.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hacknife.carouselbanner.Banner;
import com.hacknife.carouselbanner.CarouselBanner;
import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemClickListener;
import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.application.App;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseFragmentPresenter;
import com.raltalia.dianba.bean.AdvertData;
import com.raltalia.dianba.bean.ApkInfo;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.SystemSetData;
import com.raltalia.dianba.bean.TaskData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.mvp.contract.MainContract;
import com.raltalia.dianba.mvp.model.MainModel;
import com.raltalia.dianba.mvp.presenter.MainPresenter;
import com.raltalia.dianba.ui.Adapter.TaskAdapter;
import com.raltalia.dianba.ui.activity.LoginActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.util.DateUtil;
import com.raltalia.dianba.util.DialogUtil;
import com.raltalia.dianba.util.GlideRoundTransform;
import com.raltalia.dianba.util.OSUtil;
import com.raltalia.dianba.util.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the MainContract view for its MainPresenter; only the user-info, version-check and
 * advert callbacks act, and the order-related callbacks are left empty.
 */
public class MainFragment extends BaseFragmentPresenter<MainPresenter> implements MainContract.View {

    /**
     * Request code passed each time LoginActivity is started, both when no saved login exists and
     * after a rejected user-info reply.
     */
    private static final int LOGINRESULTCODE = 10000;
    /**
     * The layouts ending in B are the markers under each tab; changeTabBar shows the selected one
     * and sets the other two INVISIBLE, so they keep their space in the bar.
     */
    @BindView(R.id.ll_tab_kjd_b)
    LinearLayout llTabKjdB;
    @BindView(R.id.ll_tab_kjd)
    LinearLayout llTabKjd;
    @BindView(R.id.ll_tab_dwc)
    RelativeLayout llTabDwc;
    @BindView(R.id.ll_tab_dwc_b)
    LinearLayout llTabDwcB;
    @BindView(R.id.banner)
    CarouselBanner banner;
    @BindView(R.id.ll_tab_psz)
    RelativeLayout llTabPsz;
    @BindView(R.id.ll_tab_psz_b)
    LinearLayout llTabPszB;
    @BindView(R.id.rl_wdcount)
    RelativeLayout rlWdcount;
    @BindView(R.id.rl_psz_wdcount)
    RelativeLayout rlPszWdcount;
    /**
     * The three radio buttons mirror the selected tab; changeTabBar checks exactly one of them per
     * branch.
     */
    @BindView(R.id.rb_tab_kjd)
    RadioButton rbTabKjd;
    @BindView(R.id.rb_tab_dwc)
    RadioButton rbTabDwc;
    @BindView(R.id.rb_tab_psz)
    RadioButton rbTabPsz;
    @BindView(R.id.tv_wdcount)
    TextView tvWdcount;
    @BindView(R.id.tv_psz_wdcount)
    TextView tvPszWdcount;
    @BindView(R.id.ll_tabbar)
    LinearLayout llTabbar;
    /**
     * Task list; its adapter is created in finishCreateView and filled by getTaskList.
     */
    @BindView(R.id.main_id_recview)
    RecyclerView rlvContentlist;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.tv_top_left_btn)
    TextView tvTopLeftBtn;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    /**
     * Drives both pull-to-refresh and load-more; getTaskList finishes both states after each reply
     * or error.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built during field initialisation with this fragment as its view, so it exists before
     * finishCreateView calls it; it receives its model only in getLoginInfo.
     */
    MainPresenter mainPresenter = new MainPresenter(this);
    /**
     * Holds the token and user code read from the logininfo preferences; the row-button requests
     * and getSystemSet take their token from here.
     */
    MainModel mainModel = new MainModel();
    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public void finishCreateView(Bundle state) {
        tvTitle.setText("任务大厅");
        banner.setVisibility(View.GONE);
        mainPresenter.getCheckVersion();
        getLoginInfo();
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Asks for external storage read and write permission, with request code 1.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        rlvContentlist.setLayoutManager(layoutManager);
        taskAdapter = new TaskAdapter(rlvContentlist);
        rlvContentlist.setAdapter(taskAdapter);
        // Dispatches each row button by view id. taskData is the adapter's own object at the
        // clicked position, so the setters below change the list data in place before setItem and
        // notifyItemChanged redraw that row. The position used afterwards is the one captured at
        // click time.
        taskAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            TaskData taskData = taskAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_lingqu://领取
                    // Claims the task for the logged-in user with method receive.task, the row's
                    // mt_id and the model's token.
                    Map<String, String> param = new HashMap<>();
                    param.put("method", "receive.task");
                    param.put("mt_id", taskData.getMt_id());
                    param.put("token", mainModel.getToken());
                    RxService.createApi(APIFunction.class)
                            .submitBaseEntity(param)
                            .compose(ApiConstant.setThread())
                            .subscribe(new Observer<BaseEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity value) {
                                    // A positive code means the claim was accepted: the row's
                                    // mtd_state becomes "0", then the task content is copied
                                    // through MainActivity and startdouyin is called, the same two
                                    // steps as the go-complete button.
                                    if (value.getCode() > 0) {
                                        taskData.setMtd_state("0");
                                        taskAdapter.setItem(position, taskData);
                                        taskAdapter.notifyItemChanged(position);
                                        MainActivity.mainActivity.copy(taskData.getMt_content());
                                        MainActivity.mainActivity.startdouyin();
                                    } else {
                                        // A refusal whose message contains 绑定 gets a dialog
                                        // offering to bind an account in WebViewActivity, started
                                        // for a result with request code 10002; any other refusal
                                        // just shows the server message.
                                        if (value.getMessage().indexOf("绑定") > -1) {
                                            new AlertDialog.Builder(getActivity()).setMessage("绑定账号才可领取任务哦,是否立即绑定?")
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                        }
                                                    }).setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("basebean", "http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=binding");
                                                    intent.putExtras(bundle);
                                                    startActivityForResult(intent, 10002);
                                                }
                                            }).create().show();
                                        } else {
                                            DialogUtil.showDialogMessage(getContext(), "提示", value.getMessage(), null, null).show();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Reached for errors thrown by the request itself; server
                                    // refusals arrive in onNext with a code of zero or less.
                                    showToast("领取失败");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case R.id.btn_jiesu://结束

                    // Ending needs confirmation; only the positive button sends update.task.state
                    // with state 3, and cancelling does nothing.
                    new AlertDialog.Builder(getActivity()).setMessage("确定将您发布的任务立即停止?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> param1 = new HashMap<>();
                            param1.put("method", "update.task.state");
                            param1.put("mt_id", taskData.getMt_id());
                            param1.put("state", "3");
                            param1.put("token", mainModel.getToken());
                            RxService.createApi(APIFunction.class)
                                    .submitBaseEntity(param1)
                                    .compose(ApiConstant.setThread())
                                    .subscribe(new Observer<BaseEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseEntity value) {
                                            // On success, this changes the row's mt_state rather
                                            // than mtd_state. The server message is shown whether
                                            // the update succeeded or not.
                                            if (value.getCode() > 0) {
                                                taskData.setMt_state("3");
                                                taskAdapter.setItem(position, taskData);
                                                taskAdapter.notifyItemChanged(position);
                                            }
                                            DialogUtil.showDialogMessage(getContext(), "提示", value.getMessage(), null, null).show();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showToast("结束失败");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }).create().show();

                    break;
                case R.id.btn_qwc://去完成
                    // Sends no request; it only copies the task content and calls startdouyin
                    // again for an already claimed task.
                    MainActivity.mainActivity.copy(taskData.getMt_content());
                    MainActivity.mainActivity.startdouyin();
                    break;
                case R.id.btn_ywc://完成
                    // Marking done also needs confirmation, then sends state 1 for the row's
                    // mt_id.
                    new AlertDialog.Builder(getActivity()).setMessage("确认已完成任务?完成通过审核才可获得佣金?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> param1 = new HashMap<>();
                            param1.put("method", "update.task.state");
                            param1.put("mt_id", taskData.getMt_id());
                            param1.put("state", "1");
                            param1.put("token", mainModel.getToken());
                            RxService.createApi(APIFunction.class)
                                    .submitBaseEntity(param1)
                                    .compose(ApiConstant.setThread())
                                    .subscribe(new Observer<BaseEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseEntity value) {
                                            // On success only the row's mtd_state becomes "1" and
                                            // no message is shown; a refusal shows the server
                                            // message and leaves the row as it was.
                                            if (value.getCode() > 0) {
                                                taskData.setMtd_state("1");
                                                taskAdapter.setItem(position, taskData);
                                                taskAdapter.notifyItemChanged(position);
                                            } else {
                                                DialogUtil.showDialogMessage(getContext(), "提示", value.getMessage(), null, null).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showToast("提交失败");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }).create().show();

                    break;
                default:
                    break;
            }
        }));
        // Refresh resets to page 1, so getTaskList replaces the whole list instead of appending.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page=1;
            getTaskList();
        });
        // Load-more asks for the next page; for example, from page 2 it requests page 3 and
        // appends the rows. If that request fails, onError steps page back to 2.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            page=page+1;
            getTaskList();
        });

    }

    /**
     * Decides whether a saved login exists. If one does, the model's token and user code are set
     * and the model is given to the presenter before its user-info and advert requests are made.
     */
    public void getLoginInfo() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        // Both logintoken and du_id must be non-empty. A missing key reads as the empty default,
        // so either one absent sends the user to LoginActivity.
        if (sharedPreferences.getString("logintoken", "").isEmpty() || sharedPreferences.getString("du_id", "").isEmpty()) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGINRESULTCODE);
        } else {
            mainModel.setToken(sharedPreferences.getString("logintoken", ""));
            mainModel.setUsercode(sharedPreferences.getString("usercode", ""));
            // BaseConfig gets the same token, and getTaskList reads it from there rather than from
            // the model.
            BaseConfig.setLoginToken(sharedPreferences.getString("logintoken", ""));
            mainPresenter.setModel(mainModel);
            mainPresenter.getUserInfo();
            mainPresenter.getAdvertise();
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setInterval(20000) // 设置定位间隔20s
                    .setRequestLevel(3)
                    .setAllowCache(true); // 允许返回缓存
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; ButterKnife binding follows so every @BindView field
        // is set before finishCreateView runs on it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound views are released, and callbacks arriving later must not touch
        // them, so a pending task list request is cancelled.
        if (taskListDisposable != null) {
            taskListDisposable.dispose();
        }
        // Uses the Unbinder saved in onCreateView, after the pending task request has been
        // disposed.
        unbinder.unbind();
    }

    @Override
    public void updateWorkingStateResult(int resultcode, String resultMsg, Object result) {

    }

    @Override
    public void getUserInfoResult(int resultcode, String resultMsg, List<UserinfoData> result) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        if (resultcode > 0) {
            // A positive code is expected to come with at least one record; only the first is
            // used.
            UserinfoData userinfoData = result.get(0);
            MainActivity.mainActivity.setUserinfoData(userinfoData);
            // The token and user code are copied from preferences onto the record before it is
            // stored in BaseConfig, so later readers of that record have them.
            userinfoData.setToken(sharedPreferences.getString("logintoken", ""));
            userinfoData.setUsercode(sharedPreferences.getString("usercode", ""));
            BaseConfig.setUserinfoData(userinfoData);
            BaseConfig.setUsercode(sharedPreferences.getString("usercode", ""));
            // Starting at page 1 makes the first task-list reply replace any existing rows.
            page = 1;
            getTaskList();
            getSystemSet();
            mainPresenter.getAdvertise();
        } else {
            // After the user confirms the failure message, the whole logininfo file is cleared
            // with commit, which writes synchronously. The next getLoginInfo then finds no token,
            // and LoginActivity is opened straight away.
            DialogUtil.showDialogMessage(getActivity(), "提示", resultMsg, new String[]{"确定"}, (dialog, which) -> {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGINRESULTCODE);

            }).show();


        }


    }

    @Override
    public void getCheckVersionResult(ApkInfo result) {
        if (result == null) return;
        int versionCode = OSUtil.getVersionCode();
        // For example, installed code 12 and remote code 13 shows the dialog with version name and
        // change notes; a remote code of 12 or less shows nothing.
        if (result != null && result.getVersionCode() > versionCode) {
            DialogUtil.showDialogMessage(getActivity(), null, result.getVersionName() + "\n" + result.getUpdateContent(),
                    new String[]{"暂不更新", "立即更新"},
                    (dialogInterface, i) ->
                    {
                        switch (i) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // Declining stores a value from DateUtil.formatDatetime under
                                // isUpdateDate and sets isUpdate to true in PreferenceUtil.
                                PreferenceUtil.put("isUpdateDate", DateUtil.formatDatetime("", 0));
                                PreferenceUtil.put("isUpdate", true);
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // Accepting opens the reply's h5url through MainActivity's default
                                // web opener instead of downloading here.
                                MainActivity.mainActivity.openDefaultWeb(result.getH5url());
                                break;
                            case DialogInterface.BUTTON_NEUTRAL:
                                break;
                        }
                    }).show();
        }
    }

    @Override
    public void setAdvertList(List<AdvertData> result) {
        if (result.size() <= 0) {
            banner.setVisibility(View.GONE);


        } else {
            banner.setVisibility(View.VISIBLE);
            // Banner.init takes a factory that loads each slide with Glide: full disk caching,
            // center crop, then rounded corners with a radius argument of 5.
            Banner.init(new CarouselImageFactory() {
                @Override
                public void onLoadFactory(String url, ImageView imageView) {
                    Log.e("sss", url);
                    Glide.with(getActivity()).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .bitmapTransform(new CenterCrop(App.getContext()), new GlideRoundTransform(App.getContext(), 5))
                            .crossFade()
                            .into(imageView);
                }
            });
            // URLs are added in the same order as result, so the index the click listener receives
            // maps back to the matching AdvertData.
            List<String> url = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                url.add(result.get(i).getImg_pic());
            }

            this.banner.setOnCarouselItemChangeListener(new OnCarouselItemChangeListener() {
                @Override
                public void onItemChange(int i) {
                }
            });
            this.banner.setOnCarouselItemClickListener(new OnCarouselItemClickListener() {
                @Override
                public void onItemClick(int i, String item) {
                    // Adverts with an empty linkurl are shown but not clickable; others open their
                    // link in WebViewActivity.
                    if (!result.get(i).getLinkurl().equals("")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("basebean", result.get(i).getLinkurl());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // The carousel starts only after the factory and both listeners are in place.
            this.banner.initBanner(url);


        }
    }

    @Override
    public void getOrderInfoResult(int resultcode, String resultMsg, List<OrderListData> result) {

    }

    @Override
    public void getOrderListResult(int resultcode, String resultMsg, List<OrderListData> result) {

    }

    @Override
    public void submitReceiptOrderResult(int resultcode, String resultMsg, Object result) {

    }

    /**
     * Task filter sent as filter_state by getTaskList: "1", "2" or "3" for the first, second and
     * third tab, as set in changeTabBar.
     */
    String filter_state="1";
    @Override
    public void submitUpdateOrderState(int resultcode, String resultMsg, Object result) {

    }

    private void getTaskList() {
        // Builds the get.task.list request from the shared filter_state and page fields. Every
        // caller sets those fields first and then calls here.
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.task.list");
        param.put("filter_state", filter_state);
        param.put("page", "" + page);
        param.put("token", BaseConfig.getLoginToken());
        RxService.createApi(APIFunction.class)
                .getTaskList(param)
                .compose(ApiConstant.setThread())
                .subscribe(new Observer<BaseEntity<List<TaskData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel this request; each call overwrites it
                        // with the newest subscription.
                        taskListDisposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<List<TaskData>> value) {
                        llTip.setVisibility(View.GONE);
                        // Page 1 replaces the data and an empty result shows the no-tasks tip. A
                        // later page appends, and an empty page shows the no-more-tasks tip
                        // instead.
                        if(page==1){
                            taskAdapter.setData(value.getResult());
                            if(value.getResult().size()<=0){
                                llTip.setVisibility(View.VISIBLE);
                                tvTip.setText("暂无任务~");
                            }
                        }else{
                            taskAdapter.addMoreData(value.getResult());
                            if(value.getResult().size()<=0){
                                llTip.setVisibility(View.VISIBLE);
                                tvTip.setText("暂无更多任务~");
                            }
                        }
                        // Both states are finished because the same request serves refresh,
                        // load-more and the first load after user info.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // a failed load-more is asked for again next time
                        if (page > 1) {
                            // For example, a failed request for page 3 sets page back to 2, so the
                            // next load-more asks for 3 again; a failed page 1 stays at 1.
                            page = page - 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        showToast("任务加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created in finishCreateView; holds the TaskData objects that the row-button handlers edit in
     * place.
     */
    TaskAdapter taskAdapter;
    Disposable taskListDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fragment;
    }

    private void getSystemSet() {
        // Fetches system settings with the model's token and passes the first record, if any, to
        // MainActivity; errors are ignored.
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.system.set");
        param.put("token", mainModel.getToken());
        RxService.createApi(APIFunction.class)
                .getSystemSet(param)
                .compose(ApiConstant.setThread())
                .subscribe(new Observer<BaseEntity<List<SystemSetData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<SystemSetData>> value) {
                        if (value.getResult().size() > 0) {
                            MainActivity.mainActivity.setSystemSetData(value.getResult().get(0));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.ll_tab_kjd, R.id.ll_tab_dwc, R.id.ll_tab_psz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_kjd:
                changeTabBar(true, false, false);

                break;
            case R.id.ll_tab_dwc:
                changeTabBar(false, true, false);
                break;
            case R.id.ll_tab_psz:
                changeTabBar(false, false, true);
                break;
        }
    }

    /**
     * Each flag that is true checks its radio button, shows its marker, hides the other two and
     * sets filter_state. Callers pass exactly one true flag; if several were true, the last
     * matching branch would win. It then resets page to 1 and calls autoRefresh, which runs the
     * refresh listener, so the list reloads from page 1 with the new filter.
     */
    public void changeTabBar(boolean kjd, boolean dwc, boolean psz) {


        if (kjd) {
            rbTabDwc.setChecked(false);
            rbTabKjd.setChecked(true);
            rbTabPsz.setChecked(false);
            llTabKjdB.setVisibility(View.VISIBLE);

            llTabDwcB.setVisibility(View.INVISIBLE);
            llTabPszB.setVisibility(View.INVISIBLE);
            filter_state="1";
        }
        if (dwc) {
            rbTabDwc.setChecked(true);
            rbTabKjd.setChecked(false);
            rbTabPsz.setChecked(false);
            llTabKjdB.setVisibility(View.INVISIBLE);
            llTabDwcB.setVisibility(View.VISIBLE);

            llTabPszB.setVisibility(View.INVISIBLE);
            filter_state="2";
        }
        if (psz) {
            rbTabDwc.setChecked(false);
            rbTabKjd.setChecked(false);
            rbTabPsz.setChecked(true);
            llTabKjdB.setVisibility(View.INVISIBLE);
            llTabDwcB.setVisibility(View.INVISIBLE);
            llTabPszB.setVisibility(View.VISIBLE);
            filter_state="3";
        }
        page=1;

        refreshLayout.autoRefresh();
    }

    /**
     * Current 1-based page of the task list. Refresh and tab switches reset it, load-more raises
     * it, and a failed load-more lowers it again.
     */
    int page = 1;

}
