/*
 * Binds the notice screen's views to fields of a NoticeActivity and sends taps on the
 * system-notice and order-notice rows to its onViewClicked method. The constructor looks up each
 * view under a root view, stores it on the activity, and keeps its own references to the two
 * clickable rows. unbind later nulls the activity fields and detaches both click listeners, so it
 * can run only once per binding.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    private View llSystemnoticeView;
    private View llOrdernoticeView;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.nestItem = Utils.findRequiredViewAsType(source, R.id.nest_item, "field 'nestItem'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The row is looked up once as a plain View, cast for the field, and kept in
        // llSystemnoticeView so unbind can remove its listener; the debouncing listener drops
        // rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.ll_systemnotice, "field 'llSystemnotice' and method 'onViewClicked'");
        target.llSystemnotice = Utils.castView(view, R.id.ll_systemnotice, "field 'llSystemnotice'", LinearLayout.class);
        llSystemnoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ordernotice, "field 'llOrdernotice' and method 'onViewClicked'");
        target.llOrdernotice = Utils.castView(view, R.id.ll_ordernotice, "field 'llOrdernotice'", LinearLayout.class);
        llOrdernoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // The target is cleared before anything else, so a second unbind call fails here instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.nestItem = null;
        target.toolbar = null;
        target.llSystemnotice = null;
        target.llOrdernotice = null;

        llSystemnoticeView.setOnClickListener(null);
        llSystemnoticeView = null;
        llOrdernoticeView.setOnClickListener(null);
        llOrdernoticeView = null;
    }
}
