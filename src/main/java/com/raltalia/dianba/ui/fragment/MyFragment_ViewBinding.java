package com.raltalia.dianba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;
import com.raltalia.dianba.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View view2131296520;
    private View view2131296422;
    private View view2131296742;
    private View view2131296499;
    private View view2131296461;
    private View view2131296482;
    private View view2131296328;
    private View view2131296309;
    private View view2131296333;
    private View view2131296521;
    private View view2131296329;
    private View view2131296464;
    private View view2131296465;
    private View view2131296475;
    private View view2131296484;
    private View view2131296486;
    private View view2131296496;
    private View view2131296497;
    private View view2131296514;
    private View view2131296515;
    private View view2131296516;
    private View view2131296519;
    private View view2131296522;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_xiugaimima, "field 'llXiugaimima' and method 'onViewClicked'");
        target.llXiugaimima = Utils.castView(view, R.id.ll_xiugaimima, "field 'llXiugaimima'", RelativeLayout.class);
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYaoqingrs = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingrs, "field 'tvYaoqingrs'", TextView.class);
        target.tvTuanduirs = Utils.findRequiredViewAsType(source, R.id.tv_tuanduirs, "field 'tvTuanduirs'", TextView.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_headImage, "field 'imHeadImage' and method 'onViewClicked'");
        target.imHeadImage = Utils.castView(view, R.id.im_headImage, "field 'imHeadImage'", CircleImageView.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shengji, "field 'llShengji' and method 'onViewClicked'");
        target.llShengji = Utils.castView(view, R.id.ll_shengji, "field 'llShengji'", LinearLayout.class);
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBanbeninfo = Utils.findRequiredViewAsType(source, R.id.tv_banbeninfo, "field 'tvBanbeninfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bangding, "field 'llBangding' and method 'onViewClicked'");
        target.llBangding = Utils.castView(view, R.id.ll_bangding, "field 'llBangding'", RelativeLayout.class);
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", RelativeLayout.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlXxwdcount = Utils.findRequiredViewAsType(source, R.id.rl_xxwdcount, "field 'rlXxwdcount'", RelativeLayout.class);
        target.rlGgwdcount = Utils.findRequiredViewAsType(source, R.id.rl_ggwdcount, "field 'rlGgwdcount'", RelativeLayout.class);
        target.tvXxwdcount = Utils.findRequiredViewAsType(source, R.id.tv_xxwdcount, "field 'tvXxwdcount'", TextView.class);
        target.tvGgwdcount = Utils.findRequiredViewAsType(source, R.id.tv_ggwdcount, "field 'tvGgwdcount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_shengji, "field 'btnShengji' and method 'onViewClicked'");
        target.btnShengji = Utils.castView(view, R.id.btn_shengji, "field 'btnShengji'", Button.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_loginout, "field 'btLoginout' and method 'onViewClicked'");
        target.btLoginout = Utils.castView(view, R.id.bt_loginout, "field 'btLoginout'", Button.class);
        view2131296309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tuiguang, "field 'btnTuiguang' and method 'onViewClicked'");
        target.btnTuiguang = Utils.castView(view, R.id.btn_tuiguang, "field 'btnTuiguang'", Button.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
        target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", RelativeLayout.class);
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shengji_b, "field 'btnShengjiB' and method 'onViewClicked'");
        target.btnShengjiB = Utils.castView(view, R.id.btn_shengji_b, "field 'btnShengjiB'", Button.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_congzhi, "field 'llCongzhi' and method 'onViewClicked'");
        target.llCongzhi = Utils.castView(view, R.id.ll_congzhi, "field 'llCongzhi'", LinearLayout.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dengji, "field 'llDengji' and method 'onViewClicked'");
        target.llDengji = Utils.castView(view, R.id.ll_dengji, "field 'llDengji'", LinearLayout.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gonggao, "field 'llGonggao' and method 'onViewClicked'");
        target.llGonggao = Utils.castView(view, R.id.ll_gonggao, "field 'llGonggao'", LinearLayout.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'onViewClicked'");
        target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
        target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_applymoney, "field 'llSaleApplymoney' and method 'onViewClicked'");
        target.llSaleApplymoney = Utils.castView(view, R.id.ll_sale_applymoney, "field 'llSaleApplymoney'", RelativeLayout.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_applymoney1, "field 'llSaleApplymoney1' and method 'onViewClicked'");
        target.llSaleApplymoney1 = Utils.castView(view, R.id.ll_sale_applymoney1, "field 'llSaleApplymoney1'", RelativeLayout.class);
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
        target.llTixian = Utils.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuanduirs, "field 'llTuanduirs' and method 'onViewClicked'");
        target.llTuanduirs = Utils.castView(view, R.id.ll_tuanduirs, "field 'llTuanduirs'", LinearLayout.class);
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuiguang, "field 'llTuiguang' and method 'onViewClicked'");
        target.llTuiguang = Utils.castView(view, R.id.ll_tuiguang, "field 'llTuiguang'", LinearLayout.class);
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
        target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqingrs, "field 'llYaoqingrs' and method 'onViewClicked'");
        target.llYaoqingrs = Utils.castView(view, R.id.ll_yaoqingrs, "field 'llYaoqingrs'", LinearLayout.class);
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // 2131296715 in the @OnClick list names no view the code handles, so it gets no listener.
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llXiugaimima = null;
        target.tvMoney = null;
        target.tvYaoqingrs = null;
        target.tvTuanduirs = null;
        target.tvDengji = null;
        target.imHeadImage = null;
        target.tvNickname = null;
        target.llShengji = null;
        target.tvBanbeninfo = null;
        target.llBangding = null;
        target.llKefu = null;
        target.rlXxwdcount = null;
        target.rlGgwdcount = null;
        target.tvXxwdcount = null;
        target.tvGgwdcount = null;
        target.btnShengji = null;
        target.btLoginout = null;
        target.btnTuiguang = null;
        target.llYaoqing = null;
        target.btnShengjiB = null;
        target.llCongzhi = null;
        target.llDengji = null;
        target.llGonggao = null;
        target.llMingxi = null;
        target.llMoney = null;
        target.llSaleApplymoney = null;
        target.llSaleApplymoney1 = null;
        target.llTixian = null;
        target.llTuanduirs = null;
        target.llTuiguang = null;
        target.llXiaoxi = null;
        target.llYaoqingrs = null;

        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
    }
}
