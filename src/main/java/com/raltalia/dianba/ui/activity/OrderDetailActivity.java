/*
 * Shows one delivery order's details and lets the courier move it through its states. initView
 * reads the order number from the launching intent's extras, puts it into the shared
 * OrderDetailModel and asks the presenter for the order; getOrderInfoResult then fills the screen
 * and decides which bottom button shows. The pickup and delivered buttons change the same model's
 * state and submit it, and submitUpdateOrderState reloads the order on success, so each change is
 * redrawn through getOrderInfoResult. Other taps open web pages, the phone dialer, or a chooser of
 * map apps.
 */
package com.raltalia.dianba.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.mvp.contract.OrderDetailContract;
import com.raltalia.dianba.mvp.model.OrderDetailModel;
import com.raltalia.dianba.mvp.presenter.OrderDetailPresenter;
import com.raltalia.dianba.util.DateUtil;
import com.raltalia.dianba.util.DialogUtil;
import com.raltalia.dianba.util.PubFunction;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_xuhao)
    TextView tvXuhao;
    @BindView(R.id.tv_timertip)
    TextView tvTimertip;
    @BindView(R.id.iv_stateimg)
    ImageView ivStateimg;
    @BindView(R.id.tv_time_finish)
    TextView tvTimeFinish;
    @BindView(R.id.tv_sname)
    TextView tvSname;
    @BindView(R.id.tv_saddr)
    TextView tvSaddr;
    @BindView(R.id.tv_sdistance)
    TextView tvSdistance;
    @BindView(R.id.iv_dingwei_s)
    ImageView ivDingweiS;
    @BindView(R.id.iv_phone_s)
    ImageView ivPhoneS;
    @BindView(R.id.tv_ename)
    TextView tvEname;
    @BindView(R.id.tv_eaddr)
    TextView tvEaddr;
    @BindView(R.id.tv_edistance)
    TextView tvEdistance;
    @BindView(R.id.iv_dingwei_e)
    ImageView ivDingweiE;
    @BindView(R.id.iv_phone_e)
    ImageView ivPhoneE;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_quhuo)
    TextView tvQuhuo;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_wfps)
    LinearLayout btnWfps;
    @BindView(R.id.btn_songda)
    LinearLayout btnSongda;
    @BindView(R.id.tv_songda)
    TextView tvSongda;
    @BindView(R.id.btn_quhuo)
    LinearLayout btnQuhuo;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_finishdate)
    TextView tvFinishdate;
    @BindView(R.id.ll_finishdate)
    LinearLayout llFinishdate;

    /**
     * Set from the first entry of each order-info result; every click handler reads it, so clicks
     * rely on at least one successful load.
     */
    OrderListData orderListData;

    /**
     * One model instance serves both loads and state updates; callers overwrite vo_no and vo_state
     * and hand it to the presenter again before each request.
     */
    OrderDetailModel orderDetailModel = new OrderDetailModel();
    OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });


        // Expects the launching intent to carry extras holding a "vo_no" string.
        String vo_no = this.getIntent().getExtras().getString("vo_no");


        orderDetailModel.setVo_no(vo_no);
        orderDetailPresenter.setModel(orderDetailModel);
        orderDetailPresenter.getOrderInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the order after any started activity returns, whatever the request or result
        // code.
        orderDetailPresenter.getOrderInfo();
    }

    @Override
    public void getOrderInfoResult(int code, String msg, List<OrderListData> resultData) {
        // An empty result list shows an error toast and leaves the screen as it was.
        if (resultData.size() <= 0) {
            showToast("接取数据异常！");
            return;
        }

        // Only the first order in the list is used; any further entries are ignored.
        orderListData=resultData.get(0);

        if(orderListData.getDor_state().equals("-1"))
        {
            showToast("此订单已取消!");
            finish();
        }

        tvOrderno.setText(orderListData.getVo_no());
        String vo_reservation_date = orderListData.getVo_reservation_date();
        // When the reservation date contains today's date string, only the five characters at
        // indices 11 to 15 are kept, which the inline comment calls the time part; orders for
        // other days keep the full value.
        if (vo_reservation_date.indexOf(DateUtil.getTodayStr()) > -1)//当天订单
        {
            vo_reservation_date=vo_reservation_date.substring(11,16);//去掉日期只保留时间
        }
        // An empty finish timer counts as zero, while non-numeric text would make Integer.valueOf
        // throw. For a finished order, -5 adds ",提前5分钟" (five minutes early) and 5 adds ",超时5分钟"
        // (five minutes late).
        int remaining_Timer =Integer.valueOf(orderListData.getFinishTimer().equals("")?"0":orderListData.getFinishTimer());

        String tip=vo_reservation_date+"前送达";
        if (!orderListData.getDor_finishdate().equals(""))//已完成
        {
            if(remaining_Timer==0)
                tip+="已完成";
            else if(remaining_Timer<0)
                tip+=",提前"+(0-remaining_Timer)+"分钟";
            else
                tip+=",超时"+remaining_Timer+"分钟";
        }else {//未完成
            // For an unfinished order a minus sign in the remaining time means it is still on
            // time: "-12" adds ",剩余12分钟", while "3" adds ",已超时3分钟"; the sign is stripped either
            // way.
            if (orderListData.getRemainingTimer().indexOf("-") > -1)//未超时
                tip+=",剩余"+orderListData.getRemainingTimer().replace("-", "") + "分钟";
            else//已超时
                tip += ",已超时"+ orderListData.getRemainingTimer() .replace("-", "")+ "分钟";
        }
        tvTimertip.setText(tip);
        tvSname.setText(orderListData.getStore_Name());
        tvSaddr.setText(orderListData.getStore_Address());
        tvSdistance.setText(PubFunction.formatDistinct(orderListData.getStore_far()));
        tvEname.setText(orderListData.getVo_name());
        tvEaddr.setText(orderListData.getVo_addr());
        tvEdistance.setText(PubFunction.formatDistinct(orderListData.getVo_far()));

        // The daily sequence number is shown only when it is neither empty nor "0"; otherwise the
        // number label and both button captions keep their layout text.
        if (!orderListData.getVo_today_orderxh().equals("") && !orderListData.getVo_today_orderxh().equals("0")) {
            tvXuhao.setText("#" + orderListData.getVo_today_orderxh());
            tvSongda.setText("货品送达 #" + orderListData.getVo_today_orderxh());

            // A confirm flag of "0" turns the pickup button red and labels it as accepting the
            // order, matching QuHuo, which then submits state "1" instead of "4".
            if (orderListData.getDor_confirm().equals("0")) {
                tvQuhuo.setText("确认接单 #" + orderListData.getVo_today_orderxh()+"(未确认将自动取消)");
                btnQuhuo.setBackgroundColor(Color.parseColor("#ff0000"));
            } else {
                tvQuhuo.setText("取货 #" + orderListData.getVo_today_orderxh());
                btnQuhuo.setBackgroundResource(R.color.colorPrimary);
            }
        }

        tvFreight.setText("￥" + orderListData.getVo_freight());


        // The finish-date row is only ever made visible here, never hidden, so once shown it stays
        // shown across reloads.
        if (!orderListData.getDor_finishdate().equals("")) {
            tvFinishdate.setText(orderListData.getDor_finishdate());
            llFinishdate.setVisibility(View.VISIBLE);
        }

        // An empty order state becomes -100, which fails the check below, so the bottom buttons
        // keep their current visibility.
        int order_state = Integer.valueOf(orderListData.getDor_state().equals("") ? "-100" : orderListData.getDor_state());
        if (order_state >= 0)
        {


            // vo_state picks the action: "2" shows pickup, "4" shows delivered and the second
            // status image, "6" hides the whole bottom bar; any other value changes nothing.
            if (orderListData.getVo_state().equals("2"))//到店购物取货中btn_quhuo
            {
                btnQuhuo.setVisibility(View.VISIBLE);
                btnSongda.setVisibility(View.GONE);
            } else if (orderListData.getVo_state().equals("4"))//配送中btn_songda
            {
                btnQuhuo.setVisibility(View.GONE);
                btnSongda.setVisibility(View.VISIBLE);
                ivStateimg.setImageResource(R.mipmap.ic_order_state_02);
            } else if (orderListData.getVo_state().equals("6")) {//订单完成不显示底部
                rlBottom.setVisibility(View.GONE);
                ivStateimg.setImageResource(R.mipmap.ic_order_state_03);
            }
        }

        // The raw finish timer is shown as it is, possibly empty, unlike the tip above, which
        // treats empty as zero.
        tvTimeFinish.setText(orderListData.getFinishTimer());
    }

    @Override
    public void submitUpdateOrderState(int code, String msg, Object resultData) {
        // Closes the loading indicator opened by QuHuo or SongDa first; a positive code reloads
        // the order so the buttons follow the new state, otherwise the server message appears in a
        // dialog whose only button just dismisses it.
        closeLoading();
        if (code > 0) {
            orderDetailPresenter.getOrderInfo();
        } else {
            DialogUtil.showDialogMessage(this, "提示", msg, new String[]{"确定"}, (dialog, which) ->{
                ;
            }).show();
        }
    }

    @Override
    public void submitReceiptOrderResult(int code, String msg, Object resultData) {
    }

    /**
     * Every branch reads orderListData, so these taps assume getOrderInfoResult has already stored
     * an order.
     */
    @OnClick({R.id.tv_check_detail, R.id.btn_quhuo, R.id.btn_songda, R.id.btn_wfps, R.id.iv_dingwei_e, R.id.iv_dingwei_s
            , R.id.iv_phone_e, R.id.iv_phone_s})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Both web-page cases open WebViewActivity with a page address in the "basebean"
            // extra; they differ only in the refType query value, and both append the order
            // number.
            case R.id.tv_check_detail: {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basebean", "http://203.0.113.10:8099//ddp/ddpAppCarousel.ashx?refType=ordergoods&vono=" + orderListData.getVo_no());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.btn_quhuo:
                QuHuo(orderListData);
                break;
            case R.id.btn_songda:
                SongDa(orderListData);
                break;
            // Store and customer locations both go through the map chooser, titled with the name
            // in brackets followed by the address.
            case R.id.iv_dingwei_s:
                showdaohanglist(orderListData.getStore_Lat(), orderListData.getStore_Lng(), "【" + orderListData.getStore_Name() + "】" + orderListData.getStore_Address());
                break;
            case R.id.iv_dingwei_e:
                showdaohanglist(orderListData.getVo_lat(), orderListData.getVo_lng(), "【" + orderListData.getVo_name() + "】" + orderListData.getVo_addr());
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; placing the call is
            // left to the user.
            case R.id.iv_phone_s: {
                if (orderListData.getStore_Phone() == null || orderListData.getStore_Phone().equals("")) {
                    showToast("该门店未填写联系号码!");
                    return;
                }
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderListData.getStore_Phone());
                intent2.setData(data);
                startActivity(intent2);
            }
            break;
            case R.id.iv_phone_e: {
                if (orderListData.getVo_phone().equals("")) {
                    showToast("该用户未填写联系号码!");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderListData.getVo_phone());
                intent.setData(data);
                startActivity(intent);
            }
            break;
            case R.id.btn_wfps: {
                        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("basebean", "http://203.0.113.10:8099//ddp/ddpAppCarousel.ashx?refType=orderwfps&vono=" + orderListData.getVo_no());
        intent.putExtras(bundle);
        startActivity(intent);
            }
            break;
            default:
                break;
        }

    }


    /**
     * Only the positive button, "是,已送达", submits; it sets the order state to "6", and the answer
     * arrives in submitUpdateOrderState.
     */
    private void SongDa(OrderListData orderListData) {
        DialogUtil.showDialogMessage(this, "提示", "您是否已将订单商品送达给消费者?", new String[]{"还未送达", "是,已送达"}, (dialog, which) ->{
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showLoading("", 10000);
                orderDetailModel.setVo_no(orderListData.getVo_no());
                orderDetailModel.setVo_state("6");
                orderDetailPresenter.setModel(orderDetailModel);
                orderDetailPresenter.submitUpdateOrderState();//订单完成
            }
        }).show();

    }

    /**
     * Picks one of two steps by the confirm flag: an unconfirmed order ("0") is accepted with
     * state "1", a confirmed one is marked picked up with state "4"; in both cases only the
     * positive button submits.
     */
    private void QuHuo(OrderListData orderListData) {
        if (orderListData.getDor_confirm().equals("0")) {
            DialogUtil.showDialogMessage(this, "提示", "确认收到订单?(未确认将在几分钟后自动取消配送)!", new String[]{"取消", "确定"}, (dialog, which) ->{
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoading("", 10000);
                    orderDetailModel.setVo_no(orderListData.getVo_no());
                    orderDetailModel.setVo_state("1");
                    orderDetailPresenter.setModel(orderDetailModel);
                    orderDetailPresenter.submitUpdateOrderState();//商家确认接单
                }
            }).show();
        } else {
            DialogUtil.showDialogMessage(this, "提示", "您是否已经拿到订单商品?", new String[]{"取消", "确定"}, (dialog, which) ->{
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoading("", 10000);
                    orderDetailModel.setVo_no(orderListData.getVo_no());
                    orderDetailModel.setVo_state("4");
                    orderDetailPresenter.setModel(orderDetailModel);
                    orderDetailPresenter.submitUpdateOrderState();//商家已拿货配送中
                }
            }).show();
        }
    }
    /**
     * Offers three map apps plus cancel; index 3 falls through to default and only closes the
     * list. Each app is checked with isAvilible and, if present, launched with setPackage so only
     * that app receives the intent; if it is missing, the user is offered its store page through a
     * market URI.
     */
    public void showdaohanglist(String latitudes, String longitude, String locationname) {
        new AlertDialog.Builder(this).setItems(new String[]{"百度地图", "高德地图", "腾讯地图", "取消"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                if (isAvilible(OrderDetailActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                                    // The first app receives coordinates converted by map_tx2bd,
                                    // which parses the strings with Double.valueOf and throws on
                                    // non-numeric text; the other two apps get the raw strings.
                                    Intent intent = new Intent("android.intent.action.VIEW",
                                            android.net.Uri.parse("baidumap://map/marker?location=" + map_tx2bd(Double.valueOf(latitudes), Double.valueOf(longitude)) + "&title=" + Uri.encode(locationname) + "&content=" + Uri.encode(locationname) + "&traffic=on&src=com.raltalia.dianba"));
                                    intent.setPackage("com.baidu.BaiduMap");

                                    startActivity(intent);//启动调用
                                } else {//未安装
                                    // Declining the install prompt does nothing; only its positive
                                    // button opens the store page.
                                    DialogUtil.showDialogMessage(OrderDetailActivity.this, "提示", "您尚未安装百度地图,是否立即安装?", new String[]{"取消", "确定"}, (dialog2, which2) ->{
                                        if (which2 == DialogInterface.BUTTON_POSITIVE) {
                                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            startActivity(intent);
                                        }
                                    }).show();

                                }
                            }
                            break;
                            case 1: {
                                if (isAvilible(OrderDetailActivity.this, "com.autonavi.minimap")) {//传入指定应用包名
                                    StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                                            .append("yitu8_driver")
                                            .append("&lat=")
                                            .append(latitudes)
                                            .append("&lon=")
                                            .append(longitude)
                                            .append("&dev=")
                                            .append(1)
                                            .append("&style=")
                                            .append(0);
                                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setPackage("com.autonavi.minimap");
                                    startActivity(intent); //启动调用
                                } else {//未安装

                                    DialogUtil.showDialogMessage(OrderDetailActivity.this, "提示", "您尚未安装高德地图,是否立即安装?", new String[]{"取消", "确定"}, (dialog2, which2) ->{
                                        if (which2 == DialogInterface.BUTTON_POSITIVE) {
                                            //market为路径，id为包名
                                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            startActivity(intent);
                                        }
                                    }).show();
                                }
                            }
                            break;
                            case 2: {
                                if (isAvilible(OrderDetailActivity.this, "com.tencent.map")) {//传入指定应用包名
                                    Intent intent = new Intent("android.intent.action.VIEW",
                                            android.net.Uri.parse("qqmap://map/marker?marker=coord:" + latitudes + "," + longitude + ";title:" + Uri.encode(locationname) + ";addr:" + Uri.encode(locationname) + "&referer=com.raltalia.dianba"));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setPackage("com.tencent.map");
                                    startActivity(intent);//启动调用
                                } else {//未安装
                                    DialogUtil.showDialogMessage(OrderDetailActivity.this, "提示", "您尚未安装腾讯地图,是否立即安装?", new String[]{"取消", "确定"}, (dialog2, which2) ->{
                                        if (which2 == DialogInterface.BUTTON_POSITIVE) {
                                            //market为路径，id为包名
                                            Uri uri = Uri.parse("market://details?id=com.tencent.map");
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            startActivity(intent);
                                        }
                                    }).show();
                                }
                            }
                            break;
                            default:
                                break;
                        }

                    }
                }).show();
    }


    /**
     * Treats (lon, lat) as a point (x, y), takes its radius z and angle theta, nudges each by a
     * small sine or cosine term, converts back, and adds 0.006 to latitude and 0.0065 to
     * longitude. The nudges move the point by less than a thousandth of a degree, so 30.0, 120.0
     * comes out roughly as "30.006,120.0065". Latitude comes first in the result, the order placed
     * into the location parameter, and both values are also printed to standard output.
     */
    public String map_tx2bd(double lat, double lon) {
        double x = lon, y = lat, x_pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double baidu_lon = z * Math.cos(theta) + 0.0065;
        double baidu_lat = z * Math.sin(theta) + 0.006;

        System.out.println("bd_lat:" + baidu_lat);
        System.out.println("bd_lon:" + baidu_lon);

        return baidu_lat + "," + baidu_lon;
    }


    public String map_tx2gd(double lat, double lon) {
        double x = lon, y = lat, x_pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double baidu_lon = z * Math.cos(theta) + 0.0065;
        double baidu_lat = z * Math.sin(theta) + 0.006;


        double[] dous = bdToGaoDe(baidu_lat, baidu_lon);

        return dous[1] + "," + dous[0];
    }

    /**
     * Subtracts the same offsets that map_tx2bd adds, then reverses the corrections, with the same
     * PI scaled by 3000/180 as the forward step.
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }


    /**
     * 判断是否安装了指定包名的应用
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
            // A null package list leaves the name list empty, so the method returns false;
            // otherwise every installed package is scanned on each call and the name must match
            // exactly.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


}
