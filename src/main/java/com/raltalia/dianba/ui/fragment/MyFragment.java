/*
 * Shows the signed-in user's profile page. Once the view is created it shows the app version and
 * checks the saved login data, opening the login screen when the token or id is missing and
 * otherwise asking the presenter for user info. The presenter answers through getUserInfoResult,
 * which fills in header, level, counts, balance and unread badges, and may prompt the user to bind
 * an account. Most taps open the web page screen with a fixed URL under request code 10002, and
 * coming back from any of them reloads the login info and asks the main activity to refresh its
 * user info.
 */
package com.raltalia.dianba.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BaseFragmentPresenter;
import com.raltalia.dianba.bean.AdvertData;
import com.raltalia.dianba.bean.ApkInfo;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.mvp.contract.MainContract;
import com.raltalia.dianba.mvp.model.MainModel;
import com.raltalia.dianba.mvp.presenter.MainPresenter;
import com.raltalia.dianba.ui.activity.LoginActivity;
import com.raltalia.dianba.ui.activity.User.ModifyPwdActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.util.PackageUtils;
import com.raltalia.dianba.widget.CircleImageView;

import java.util.List;

public class MyFragment extends BaseFragmentPresenter<MainPresenter> implements MainContract.View{

    /**
     * Assigned in onCreateView and used in onDestroyView; it is null until the view has been
     * created.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_xiugaimima)
    RelativeLayout llXiugaimima;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yaoqingrs)
    TextView tvYaoqingrs;
    @BindView(R.id.tv_tuanduirs)
    TextView tvTuanduirs;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.im_headImage)
    CircleImageView imHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_shengji)
    LinearLayout llShengji;
    @BindView(R.id.tv_banbeninfo)
    TextView tvBanbeninfo;
    @BindView(R.id.ll_bangding)
    RelativeLayout llBangding;
    @BindView(R.id.ll_kefu)
    RelativeLayout llKefu;
    @BindView(R.id.rl_xxwdcount)
    RelativeLayout rlXxwdcount;
    @BindView(R.id.rl_ggwdcount)
    RelativeLayout rlGgwdcount;
    @BindView(R.id.tv_xxwdcount)
    TextView tvXxwdcount;
    @BindView(R.id.tv_ggwdcount)
    TextView tvGgwdcount;

    @BindView(R.id.btn_shengji)
    Button btnShengji;
    @BindView(R.id.bt_loginout)
    Button btLoginout;
    @BindView(R.id.btn_tuiguang)
    Button btnTuiguang;
    @BindView(R.id.ll_yaoqing)
    RelativeLayout llYaoqing;
    @BindView(R.id.btn_shengji_b)
    Button btnShengjiB;

    @BindView(R.id.ll_congzhi)
    LinearLayout llCongzhi;
    @BindView(R.id.ll_dengji)
    LinearLayout llDengji;
    @BindView(R.id.ll_gonggao)
    LinearLayout llGonggao;
    @BindView(R.id.ll_mingxi)
    LinearLayout llMingxi;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_sale_applymoney)
    RelativeLayout llSaleApplymoney;
    @BindView(R.id.ll_sale_applymoney1)
    RelativeLayout llSaleApplymoney1;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.ll_tuanduirs)
    LinearLayout llTuanduirs;
    @BindView(R.id.ll_tuiguang)
    LinearLayout llTuiguang;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.ll_yaoqingrs)
    LinearLayout llYaoqingrs;

    /**
     * Both are built once in the constructor; getLoginInfo writes the current token and user code
     * into the model before each user-info request and hands the model to the presenter.
     */
    MainPresenter mainPresenter;
    MainModel mainModel;

    /**
     * Request code for the login screen started from getLoginInfo; onActivityResult reloads on
     * this code only when the result is RESULT_OK.
     */
    private static final int LOGINRESULTCODE =10000;
    public MyFragment(){
        // The presenter gets this fragment as its view, so its results come back through the
        // MainContract.View callbacks below.
        mainPresenter = new MainPresenter(this);
        mainModel = new MainModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The version string comes from PackageUtils for the current activity, then getLoginInfo
        // either opens login or starts a user-info request.
        tvBanbeninfo.setText("版本号：V"+ PackageUtils.getVersionName(getActivity()));

        getLoginInfo();
    }
    public void getLoginInfo(){
        SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        // Both logintoken and du_id in the "logininfo" preferences must be non-empty; a missing
        // key reads as the empty default and so counts as logged out. usercode is not checked and
        // is passed on as read.
        if(mySharedPreferences.getString("logintoken","").isEmpty() || mySharedPreferences.getString("du_id","").isEmpty()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent,LOGINRESULTCODE);
        }else{
            mainModel.setToken(mySharedPreferences.getString("logintoken",""));
            mainModel.setUsercode(mySharedPreferences.getString("usercode",""));
            // The token is also stored in BaseConfig, so code that reads it from there sees the
            // same value as the model.
            BaseConfig.setLoginToken(mySharedPreferences.getString("logintoken",""));
            mainPresenter.setModel(mainModel);
            mainPresenter.getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== 10002){
            getLoginInfo();
            MainActivity.mainActivity.getUserinfo();
        }
        // 登录成功回来后读取资料
        if(requestCode==LOGINRESULTCODE && resultCode==Activity.RESULT_OK){
            getLoginInfo();
        }
    }

    @Override
    public void getUserInfoResult(int code, String msg, List<UserinfoData> data) {
        // A code above zero counts as success; only the first element of data is read for every
        // field.
        if(code>0){
            Glide.with(getActivity())
                    .load(data.get(0).getMu_headerimg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imHeadImage);
            tvNickname.setText(data.get(0).getMu_nickname());
            tvDengji.setText(data.get(0).getMu_level());
            btnShengjiB.setVisibility(View.VISIBLE);
            // The button text depends on whether the level text contains "会员" (member): "升级"
            // (upgrade) if it does, "查看" (view) if not.
            if(tvDengji.getText().toString().indexOf("会员")>-1){
                btnShengjiB.setText("升级");
            }else{
                btnShengjiB.setText("查看");
            }
            tvYaoqingrs.setText(data.get(0).getInvitecount());
            tvTuanduirs.setText(data.get(0).getTuanduicount());
            tvMoney.setText("￥"+data.get(0).getMu_point());
            // Unread counts arrive as strings and are parsed; the badge shows the count only when
            // it is above zero. For example, "3" shows a badge reading 3, and "0" hides it.
            if(Integer.parseInt(data.get(0).getGgwdcount())>0){
                tvGgwdcount.setText(data.get(0).getGgwdcount());
                rlGgwdcount.setVisibility(View.VISIBLE);
            }else{
                rlGgwdcount.setVisibility(View.GONE);
            }
            if(Integer.parseInt(data.get(0).getXxwdcount())>0){
                tvXxwdcount.setText(data.get(0).getXxwdcount());
                rlXxwdcount.setVisibility(View.VISIBLE);
            }else{
                rlXxwdcount.setVisibility(View.GONE);
            }
            // An empty getMu_douyin value brings up a bind prompt. Confirming opens the binding
            // page under 10002, so returning reloads user info and this check runs again,
            // prompting once more if the value is still empty.
            if(data.get(0).getMu_douyin().equals("")){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());   //先得到构造器
                builder.setMessage("绑定账号才可领取任务哦,是否立即绑定?"); //设置内容
                // The cancel handler does nothing beyond the dialog's own dismissal.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮，点击后关闭对话框
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                    }
                });

                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {  //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=binding");
                        intent.putExtras(bundle);
                        startActivityForResult(intent,10002);
                    }
                });
                AlertDialog b=builder.create();//creat 方法创建
                b.show();
            }
        }
    }

    /**
     * The remaining MainContract.View callbacks are not needed by this page and do nothing.
     */
    @Override
    public void getCheckVersionResult(ApkInfo apkInfo) {

    }

    @Override
    public void setAdvertList(List<AdvertData> advertDataList) {

    }

    @Override
    public void getOrderListResult(int code, String msg, List<OrderListData> data) {

    }

    @Override
    public void getOrderInfoResult(int code, String msg, List<OrderListData> data) {

    }

    @Override
    public void submitReceiptOrderResult(int code, String msg, Object data) {

    }

    @Override
    public void submitUpdateOrderState(int code, String msg, Object data) {

    }

    @Override
    public void updateWorkingStateResult(int code, String msg, Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are set here, right after the base class returns the view, and they
        // stay valid until onDestroyView unbinds them.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references when the view goes away, while the fragment, presenter and
        // model stay alive for the next view.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_yaoqingrs, R.id.ll_tuanduirs, R.id.btn_shengji_b, R.id.ll_shengji, R.id.ll_dengji, R.id.ll_yaoqing, R.id.ll_money, R.id.btn_shengji,
            R.id.ll_tuiguang, R.id.btn_tuiguang, R.id.ll_gonggao, R.id.ll_xiaoxi, R.id.ll_congzhi, R.id.ll_tixian, R.id.ll_mingxi, R.id.im_headImage, R.id.tv_nickname,
            R.id.ll_sale_applymoney, R.id.ll_sale_applymoney1, R.id.ll_bangding, R.id.ll_kefu, R.id.ll_xiugaimima, R.id.bt_loginout, 2131296715})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xiugaimima:
                // Password change uses request code 10001.
                Intent mima = new Intent(getActivity(), ModifyPwdActivity.class);
                startActivityForResult(mima,10001);
                break;
            // Each web case follows the same pattern: a bundle holding a "basebean" URL that
            // differs only in its refType query parameter, started under 10002 so returning
            // refreshes the profile. IDs share a case when they lead to the same page.
            case R.id.ll_yaoqing:
            case R.id.ll_yaoqingrs:
                Intent myinvite = new Intent(getActivity(), WebViewActivity.class);
                final Bundle mybundle1 = new Bundle();
                mybundle1.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=invitelist");
                myinvite.putExtras(mybundle1);
                startActivityForResult(myinvite,10002);
                break;
            case R.id.ll_tuanduirs:
                Intent tuandui = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundletuandui = new Bundle();
                // Same list page as the invite case, with an extra tuandui=1 parameter.
                bundletuandui.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=invitelist&tuandui=1");
                tuandui.putExtras(bundletuandui);
                startActivityForResult(tuandui,10002);
                break;
            case R.id.ll_tuiguang:
            case R.id.btn_tuiguang:
                Intent tuiguang = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundletuiguang = new Bundle();
                bundletuiguang.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=qrcode");
                tuiguang.putExtras(bundletuiguang);
                startActivityForResult(tuiguang,10002);
                break;
            case R.id.ll_money:
            case R.id.ll_tixian:
                Intent tixian = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundletixian = new Bundle();
                bundletixian.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=tixian");
                tixian.putExtras(bundletixian);
                startActivityForResult(tixian,10002);
                break;
            case R.id.ll_mingxi:
                Intent mingxi = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundlemingxi = new Bundle();
                bundlemingxi.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=mingxi");
                mingxi.putExtras(bundlemingxi);
                startActivityForResult(mingxi,10002);
                break;
            case R.id.ll_congzhi:
                Intent congzhi = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundlecongzhi = new Bundle();
                bundlecongzhi.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=chongzhi");
                congzhi.putExtras(bundlecongzhi);
                startActivityForResult(congzhi,10002);
                break;
            case R.id.tv_nickname:
            case R.id.im_headImage:
                Intent userinfo = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=userinfo");
                userinfo.putExtras(bundle);
                startActivityForResult(userinfo,10002);
                break;
            // All four upgrade controls, two buttons and two rows, open the same level page.
            case R.id.btn_shengji:
            case R.id.btn_shengji_b:
            case R.id.ll_dengji:
            case R.id.ll_shengji:
                Intent shengji = new Intent(getActivity(), WebViewActivity.class);
                final Bundle sjbundle = new Bundle();
                sjbundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=vipdengji");
                shengji.putExtras(sjbundle);
                startActivityForResult(shengji,10002);
                break;
            case R.id.ll_bangding:
                Intent bangding = new Intent(getActivity(), WebViewActivity.class);
                final Bundle bangdingbundle = new Bundle();
                bangdingbundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=binding");
                bangding.putExtras(bangdingbundle);
                startActivityForResult(bangding,10002);
                break;
            case R.id.ll_xiaoxi:
                Intent xiaoxi = new Intent(getActivity(), WebViewActivity.class);
                final Bundle xiaoxibundle = new Bundle();
                xiaoxibundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=xiaoxi");
                xiaoxi.putExtras(xiaoxibundle);
                startActivityForResult(xiaoxi,10002);
                break;
            case R.id.ll_gonggao:
                Intent gonggao = new Intent(getActivity(), WebViewActivity.class);
                final Bundle gonggaobundle = new Bundle();
                gonggaobundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=gonggao");
                gonggao.putExtras(gonggaobundle);
                startActivityForResult(gonggao,10002);
                break;
            case R.id.ll_kefu:
                Intent kefu = new Intent(getActivity(), WebViewActivity.class);
                final Bundle kefubundle = new Bundle();
                kefubundle.putString("basebean","http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=kefu");
                kefu.putExtras(kefubundle);
                startActivityForResult(kefu,10002);
                break;
            case R.id.ll_sale_applymoney:
                // These two rows switch the main activity to its home screen, then select a tab
                // through the three boolean flags; this one sets the third flag and the next case
                // the second.
                MainActivity.mainActivity.goHome();
                MainActivity.mainActivity.HomeChangeTab(false,false,true);
                break;
            case R.id.ll_sale_applymoney1:
                MainActivity.mainActivity.goHome();
                MainActivity.mainActivity.HomeChangeTab(false,true,false);
                break;
            case R.id.bt_loginout:
                AlertDialog.Builder exitbuilder = new AlertDialog.Builder(getActivity());   //先得到构造器
                exitbuilder.setMessage("立即退出登录?"); //设置内容

                exitbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮，点击后关闭对话框
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                    }
                });
                exitbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the whole "logininfo" file removes logintoken and du_id, so the
                        // next getLoginInfo treats the user as logged out.
                        SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // Started under 10002 rather than LOGINRESULTCODE, so on return
                        // onActivityResult reloads whatever the result and also tells the main
                        // activity to refresh its user info.
                        startActivityForResult(intent,10002);
                    }
                });
                AlertDialog b=exitbuilder.create();//creat 方法创建
                b.show();
                break;
        }
    }
}
