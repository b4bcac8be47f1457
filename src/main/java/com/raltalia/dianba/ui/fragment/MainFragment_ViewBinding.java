/*
 * Binds MainFragment's view fields to views looked up by ID in a given root view, routes clicks on
 * three tab containers to the fragment's onViewClicked, and undoes all of it in unbind. The
 * constructor must run once against the inflated layout before the fragment uses those fields.
 * Unbind clears the fragment's references and the three click listeners, and a second call to it
 * throws. The three retained View fields exist only so that unbind can detach listeners from
 * exactly the views it attached them to.
 */
package com.raltalia.dianba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hacknife.carouselbanner.CarouselBanner;
import com.raltalia.dianba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, so null means the bindings are
     * already cleared, and unbind relies on that to reject a repeated call.
     */
    private MainFragment target;

    /**
     * Kept so unbind can still reach the clickable tab views after the fragment's own fields for
     * them have been nulled.
     */
    private View viewLlTabKjd;
    private View viewLlTabDwc;
    private View viewLlTabPsz;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        target.tvTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_left_btn, "field 'tvTopLeftBtn'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTopRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.rlvContentlist = Utils.findRequiredViewAsType(source, R.id.main_id_recview, "field 'rlvContentlist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CarouselBanner.class);

        target.llTabKjdB = Utils.findRequiredViewAsType(source, R.id.ll_tab_kjd_b, "field 'llTabKjdB'", LinearLayout.class);

        // Lookup and cast are split because the same view also gets a listener, and the
        // description names both the field and the method so that a missing view reports both
        // uses.
        View ll_tab_kjd = Utils.findRequiredView(source, R.id.ll_tab_kjd, "field 'llTabKjd' and method 'onViewClicked'");
        target.llTabKjd = Utils.castView(ll_tab_kjd, R.id.ll_tab_kjd, "field 'llTabKjd'", LinearLayout.class);
        viewLlTabKjd = ll_tab_kjd;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so fast taps reach onViewClicked once.
        ll_tab_kjd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rbTabDwc = Utils.findRequiredViewAsType(source, R.id.rb_tab_dwc, "field 'rbTabDwc'", RadioButton.class);

        target.llTabDwcB = Utils.findRequiredViewAsType(source, R.id.ll_tab_dwc_b, "field 'llTabDwcB'", LinearLayout.class);

        target.tvWdcount = Utils.findRequiredViewAsType(source, R.id.tv_wdcount, "field 'tvWdcount'", TextView.class);

        target.rlWdcount = Utils.findRequiredViewAsType(source, R.id.rl_wdcount, "field 'rlWdcount'", RelativeLayout.class);

        // Same pattern as the first tab, but this container is cast to RelativeLayout, so the
        // layout must declare it as one or the cast throws.
        View ll_tab_dwc = Utils.findRequiredView(source, R.id.ll_tab_dwc, "field 'llTabDwc' and method 'onViewClicked'");
        target.llTabDwc = Utils.castView(ll_tab_dwc, R.id.ll_tab_dwc, "field 'llTabDwc'", RelativeLayout.class);
        viewLlTabDwc = ll_tab_dwc;
        ll_tab_dwc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rbTabPsz = Utils.findRequiredViewAsType(source, R.id.rb_tab_psz, "field 'rbTabPsz'", RadioButton.class);

        target.llTabPszB = Utils.findRequiredViewAsType(source, R.id.ll_tab_psz_b, "field 'llTabPszB'", LinearLayout.class);

        target.tvPszWdcount = Utils.findRequiredViewAsType(source, R.id.tv_psz_wdcount, "field 'tvPszWdcount'", TextView.class);

        target.rlPszWdcount = Utils.findRequiredViewAsType(source, R.id.rl_psz_wdcount, "field 'rlPszWdcount'", RelativeLayout.class);

        View ll_tab_psz = Utils.findRequiredView(source, R.id.ll_tab_psz, "field 'llTabPsz' and method 'onViewClicked'");
        target.llTabPsz = Utils.castView(ll_tab_psz, R.id.ll_tab_psz, "field 'llTabPsz'", RelativeLayout.class);
        viewLlTabPsz = ll_tab_psz;
        ll_tab_psz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llTabbar = Utils.findRequiredViewAsType(source, R.id.ll_tabbar, "field 'llTabbar'", LinearLayout.class);
        target.rbTabKjd = Utils.findRequiredViewAsType(source, R.id.rb_tab_kjd, "field 'rbTabKjd'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken before the field is nulled so the rest of the method can still
        // reach the fragment.
        final MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopLeftBtn = null;
        target.tvTitle = null;
        target.tvTopRightBtn = null;
        target.toolbar = null;
        target.tvTip = null;
        target.llTip = null;
        target.rlvContentlist = null;
        target.refreshLayout = null;
        target.banner = null;
        target.llTabKjdB = null;
        target.llTabKjd = null;

        target.rbTabDwc = null;
        target.llTabDwcB = null;
        target.tvWdcount = null;
        target.rlWdcount = null;
        target.llTabDwc = null;
        target.rbTabPsz = null;
        target.llTabPszB = null;
        target.tvPszWdcount = null;
        target.rlPszWdcount = null;
        target.llTabPsz = null;
        target.llTabbar = null;
        target.rbTabKjd = null;

        // Listeners are removed through the kept view references because the fragment's matching
        // fields were nulled just above.
        viewLlTabKjd.setOnClickListener(null);
        viewLlTabKjd = null;
        viewLlTabDwc.setOnClickListener(null);
        viewLlTabDwc = null;
        viewLlTabPsz.setOnClickListener(null);
        viewLlTabPsz = null;
    }
}
