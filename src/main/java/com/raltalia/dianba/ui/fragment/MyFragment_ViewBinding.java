/*
 * Binds MyFragment's layout onto its text, layout and button fields. Twenty-three of those views
 * also get a click listener that forwards to the fragment's single onViewClicked. Each clickable
 * view is fetched untyped, cast for the fragment field, then stored here, so unbind can detach its
 * listener even after the fragment's fields are nulled. Every lookup is required, so the layout
 * must contain each id with a matching view type or construction throws. unbind may run only once;
 * after it, neither side holds view references.
 */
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

    /**
     * There is one field per view that got a listener. unbind walks these fields to detach the
     * listeners, so adding a clickable view means adding a field here and a matching line there.
     */
    private View llXiugaimimaView;
    private View imHeadImageView;
    private View tvNicknameView;
    private View llShengjiView;
    private View llBangdingView;
    private View llKefuView;
    private View btnShengjiView;
    private View btLoginoutView;
    private View btnTuiguangView;
    private View llYaoqingView;
    private View btnShengjiBView;
    private View llCongzhiView;
    private View llDengjiView;
    private View llGonggaoView;
    private View llMingxiView;
    private View llMoneyView;
    private View llSaleApplymoneyView;
    private View llSaleApplymoney1View;
    private View llTixianView;
    private View llTuanduirsView;
    private View llTuiguangView;
    private View llXiaoxiView;
    private View llYaoqingrsView;

    /**
     * Unlike the activity bindings, there is no decor-view constructor: a fragment has no window
     * of its own. The caller passes the inflated root, and lookups search only beneath it.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // The lookup is untyped and followed by a separate castView, so one reference both fills
        // target.llXiugaimima as a RelativeLayout and gets the listener. A wrong view type in the
        // layout throws with the field name in the message.
        view = Utils.findRequiredView(source, R.id.ll_xiugaimima, "field 'llXiugaimima' and method 'onViewClicked'");
        target.llXiugaimima = Utils.castView(view, R.id.ll_xiugaimima, "field 'llXiugaimima'", RelativeLayout.class);
        llXiugaimimaView = view;
        // Every listener in this constructor calls the same target.onViewClicked with the tapped
        // view, so the fragment must switch on the view's id. The debouncing base drops further
        // taps until its re-enable post runs on the main thread, so a quick double tap yields one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four views get no listener and no field here, so unbind only nulls them on the
        // fragment.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYaoqingrs = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingrs, "field 'tvYaoqingrs'", TextView.class);
        target.tvTuanduirs = Utils.findRequiredViewAsType(source, R.id.tv_tuanduirs, "field 'tvTuanduirs'", TextView.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
        // This is cast to the app's CircleImageView, so the layout must use that class or a
        // subclass at im_headImage.
        view = Utils.findRequiredView(source, R.id.im_headImage, "field 'imHeadImage' and method 'onViewClicked'");
        target.imHeadImage = Utils.castView(view, R.id.im_headImage, "field 'imHeadImage'", CircleImageView.class);
        imHeadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A TextView that is also clickable; taps on it reach onViewClicked with the id
        // R.id.tv_nickname.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llShengji is cast as a LinearLayout, while llBangding and llKefu below are
        // RelativeLayouts; the layout must match each one.
        view = Utils.findRequiredView(source, R.id.ll_shengji, "field 'llShengji' and method 'onViewClicked'");
        target.llShengji = Utils.castView(view, R.id.ll_shengji, "field 'llShengji'", LinearLayout.class);
        llShengjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound for display only. It is not in the click set, so onViewClicked never sees its id.
        target.tvBanbeninfo = Utils.findRequiredViewAsType(source, R.id.tv_banbeninfo, "field 'tvBanbeninfo'", TextView.class);
        // Taps here arrive with R.id.ll_bangding, and the view must be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ll_bangding, "field 'llBangding' and method 'onViewClicked'");
        target.llBangding = Utils.castView(view, R.id.ll_bangding, "field 'llBangding'", RelativeLayout.class);
        llBangdingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern for ll_kefu: the view is stored in llKefuView so its listener is removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", RelativeLayout.class);
        llKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without listeners. The rl views are checked as RelativeLayouts and the tv views as
        // TextViews by findRequiredViewAsType.
        target.rlXxwdcount = Utils.findRequiredViewAsType(source, R.id.rl_xxwdcount, "field 'rlXxwdcount'", RelativeLayout.class);
        target.rlGgwdcount = Utils.findRequiredViewAsType(source, R.id.rl_ggwdcount, "field 'rlGgwdcount'", RelativeLayout.class);
        target.tvXxwdcount = Utils.findRequiredViewAsType(source, R.id.tv_xxwdcount, "field 'tvXxwdcount'", TextView.class);
        target.tvGgwdcount = Utils.findRequiredViewAsType(source, R.id.tv_ggwdcount, "field 'tvGgwdcount'", TextView.class);
        // btnShengji and btnShengjiB further down have separate ids but share the handler, so
        // onViewClicked tells them apart only by R.id.btn_shengji versus R.id.btn_shengji_b.
        view = Utils.findRequiredView(source, R.id.btn_shengji, "field 'btnShengji' and method 'onViewClicked'");
        target.btnShengji = Utils.castView(view, R.id.btn_shengji, "field 'btnShengji'", Button.class);
        btnShengjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A Button at bt_loginout. If the layout uses another view type, the cast fails at
        // construction, not at click time.
        view = Utils.findRequiredView(source, R.id.bt_loginout, "field 'btLoginout' and method 'onViewClicked'");
        target.btLoginout = Utils.castView(view, R.id.bt_loginout, "field 'btLoginout'", Button.class);
        btLoginoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btnTuiguang and llTuiguang are different views with different ids, both routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_tuiguang, "field 'btnTuiguang' and method 'onViewClicked'");
        target.btnTuiguang = Utils.castView(view, R.id.btn_tuiguang, "field 'btnTuiguang'", Button.class);
        btnTuiguangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llYaoqing is a RelativeLayout, while llYaoqingrs, bound last, is a LinearLayout. The
        // names differ only by a suffix, so check the ids when editing either.
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
        target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", RelativeLayout.class);
        llYaoqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Its listener field btnShengjiBView is separate from btnShengjiView, so unbind detaches
        // each on its own.
        view = Utils.findRequiredView(source, R.id.btn_shengji_b, "field 'btnShengjiB' and method 'onViewClicked'");
        target.btnShengjiB = Utils.castView(view, R.id.btn_shengji_b, "field 'btnShengjiB'", Button.class);
        btnShengjiBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on most clickable containers are LinearLayouts; only the two sale containers
        // below are RelativeLayouts.
        view = Utils.findRequiredView(source, R.id.ll_congzhi, "field 'llCongzhi' and method 'onViewClicked'");
        target.llCongzhi = Utils.castView(view, R.id.ll_congzhi, "field 'llCongzhi'", LinearLayout.class);
        llCongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only llDengji gets a listener; tvDengji, bound earlier, does not, so taps handled here
        // carry R.id.ll_dengji.
        view = Utils.findRequiredView(source, R.id.ll_dengji, "field 'llDengji' and method 'onViewClicked'");
        target.llDengji = Utils.castView(view, R.id.ll_dengji, "field 'llDengji'", LinearLayout.class);
        llDengjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llGonggao is clickable, while rlGgwdcount and tvGgwdcount, bound earlier, are not.
        view = Utils.findRequiredView(source, R.id.ll_gonggao, "field 'llGonggao' and method 'onViewClicked'");
        target.llGonggao = Utils.castView(view, R.id.ll_gonggao, "field 'llGonggao'", LinearLayout.class);
        llGonggaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Stored in llMingxiView. Skipping such a store would leave unbind dereferencing a null
        // field.
        view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'onViewClicked'");
        target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
        llMingxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llMoney is clickable and tvMoney is not; they are separate ids, ll_money and tv_money.
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
        target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_sale_applymoney and ll_sale_applymoney1 are two distinct RelativeLayouts, each with
        // its own listener and field.
        view = Utils.findRequiredView(source, R.id.ll_sale_applymoney, "field 'llSaleApplymoney' and method 'onViewClicked'");
        target.llSaleApplymoney = Utils.castView(view, R.id.ll_sale_applymoney, "field 'llSaleApplymoney'", RelativeLayout.class);
        llSaleApplymoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_applymoney1, "field 'llSaleApplymoney1' and method 'onViewClicked'");
        target.llSaleApplymoney1 = Utils.castView(view, R.id.ll_sale_applymoney1, "field 'llSaleApplymoney1'", RelativeLayout.class);
        llSaleApplymoney1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
        target.llTixian = Utils.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
        llTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llTuanduirs is clickable, while tvTuanduirs is display only.
        view = Utils.findRequiredView(source, R.id.ll_tuanduirs, "field 'llTuanduirs' and method 'onViewClicked'");
        target.llTuanduirs = Utils.castView(view, R.id.ll_tuanduirs, "field 'llTuanduirs'", LinearLayout.class);
        llTuanduirsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuiguang, "field 'llTuiguang' and method 'onViewClicked'");
        target.llTuiguang = Utils.castView(view, R.id.ll_tuiguang, "field 'llTuiguang'", LinearLayout.class);
        llTuiguangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llXiaoxi is clickable, but the rlXxwdcount and tvXxwdcount views bound earlier are not.
        view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
        target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
        llXiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last clickable view. Adding another needs a new field above, a block here,
        // and two lines in unbind.
        view = Utils.findRequiredView(source, R.id.ll_yaoqingrs, "field 'llYaoqingrs' and method 'onViewClicked'");
        target.llYaoqingrs = Utils.castView(view, R.id.ll_yaoqingrs, "field 'llYaoqingrs'", LinearLayout.class);
        llYaoqingrsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // 2131296715 in the @OnClick list names no view the code handles, so it gets no listener.
    }

    /**
     * Clears in a fixed order. The target reference goes first, so a second call fails at the null
     * check before touching anything. Then come the fragment's fields, then this class's listener
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment drop its view references once its view is
        // gone. This list must match the constructor's assignments.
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

        // Setting a null listener detaches the forwarding listener, which captures target; without
        // it the views would still call onViewClicked on the fragment. Each field here is non-null
        // because the constructor set every one.
        llXiugaimimaView.setOnClickListener(null);
        llXiugaimimaView = null;
        imHeadImageView.setOnClickListener(null);
        imHeadImageView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        llShengjiView.setOnClickListener(null);
        llShengjiView = null;
        llBangdingView.setOnClickListener(null);
        llBangdingView = null;
        llKefuView.setOnClickListener(null);
        llKefuView = null;
        btnShengjiView.setOnClickListener(null);
        btnShengjiView = null;
        btLoginoutView.setOnClickListener(null);
        btLoginoutView = null;
        btnTuiguangView.setOnClickListener(null);
        btnTuiguangView = null;
        llYaoqingView.setOnClickListener(null);
        llYaoqingView = null;
        btnShengjiBView.setOnClickListener(null);
        btnShengjiBView = null;
        llCongzhiView.setOnClickListener(null);
        llCongzhiView = null;
        llDengjiView.setOnClickListener(null);
        llDengjiView = null;
        llGonggaoView.setOnClickListener(null);
        llGonggaoView = null;
        llMingxiView.setOnClickListener(null);
        llMingxiView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llSaleApplymoneyView.setOnClickListener(null);
        llSaleApplymoneyView = null;
        llSaleApplymoney1View.setOnClickListener(null);
        llSaleApplymoney1View = null;
        llTixianView.setOnClickListener(null);
        llTixianView = null;
        llTuanduirsView.setOnClickListener(null);
        llTuanduirsView = null;
        llTuiguangView.setOnClickListener(null);
        llTuiguangView = null;
        llXiaoxiView.setOnClickListener(null);
        llXiaoxiView = null;
        llYaoqingrsView.setOnClickListener(null);
        llYaoqingrsView = null;
    }
}
