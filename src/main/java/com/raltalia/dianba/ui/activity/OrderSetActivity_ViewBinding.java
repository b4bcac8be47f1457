/*
 * Binds OrderSetActivity's fields to views found under a source view and routes clicks on the
 * three switches and five setting rows to its onViewClicked. The constructor looks up every view
 * at once and throws if a required id is missing or has the wrong type. unbind clears all fields
 * and listeners together and may run only once. The clickable views are also kept here so their
 * listeners can still be removed after the activity's fields are nulled.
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

import ch.ielse.view.SwitchView;
import com.raltalia.dianba.R;

public class OrderSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private OrderSetActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View viewSwitchViewControl;
    private View viewLlTimerset;
    private View viewLlMoney;
    private View viewLlDistance;
    private View viewLlSetstore;
    private View viewLlBlacklist;
    private View viewSwitchNeworder;
    private View viewSwitchOvertime;

    @UiThread
    public OrderSetActivity_ViewBinding(OrderSetActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSetActivity_ViewBinding(final OrderSetActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the target's field, saved here,
        // then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has another type.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.nestItem = Utils.findRequiredViewAsType(source, R.id.nest_item, "field 'nestItem'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View first so the same object can be cast into the field, stored in
        // viewSwitchViewControl and given the listener.
        view = Utils.findRequiredView(source, R.id.switchViewControl, "field 'switchViewControl' and method 'onViewClicked'");
        target.switchViewControl = Utils.castView(view, R.id.switchViewControl, "field 'switchViewControl'", SwitchView.class);
        viewSwitchViewControl = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until a
        // reset posted to the main thread runs, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_timerset, "field 'llTimerset' and method 'onViewClicked'");
        target.llTimerset = Utils.castView(view, R.id.ll_timerset, "field 'llTimerset'", LinearLayout.class);
        viewLlTimerset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
        target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        viewLlMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain labels without listeners, found only by id and type.
        target.tvTimerset = Utils.findRequiredViewAsType(source, R.id.tv_timerset, "field 'tvTimerset'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
        target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
        viewLlDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setstore, "field 'llSetstore' and method 'onViewClicked'");
        target.llSetstore = Utils.castView(view, R.id.ll_setstore, "field 'llSetstore'", LinearLayout.class);
        viewLlSetstore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'llBlacklist' and method 'onViewClicked'");
        target.llBlacklist = Utils.castView(view, R.id.ll_blacklist, "field 'llBlacklist'", LinearLayout.class);
        viewLlBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchNeworder, "field 'switchNeworder' and method 'onViewClicked'");
        target.switchNeworder = Utils.castView(view, R.id.switchNeworder, "field 'switchNeworder'", SwitchView.class);
        viewSwitchNeworder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchOvertime, "field 'switchOvertime' and method 'onViewClicked'");
        target.switchOvertime = Utils.castView(view, R.id.switchOvertime, "field 'switchOvertime'", SwitchView.class);
        viewSwitchOvertime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two section containers are bound as fields but get no click handling.
        target.llOrderset = Utils.findRequiredViewAsType(source, R.id.ll_orderset, "field 'llOrderset'", LinearLayout.class);
        target.llVoiceset = Utils.findRequiredViewAsType(source, R.id.ll_voiceset, "field 'llVoiceset'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSetActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first marks the binding as cleared for the check above.
        this.target = null;

        // Drops the activity's view references so it no longer holds the layout after unbinding.
        target.tvClose = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.nestItem = null;
        target.toolbar = null;
        target.switchViewControl = null;
        target.llTimerset = null;
        target.llMoney = null;
        target.tvTimerset = null;
        target.tvMoney = null;
        target.tvDistance = null;
        target.llDistance = null;
        target.llSetstore = null;
        target.llBlacklist = null;
        target.switchNeworder = null;
        target.switchOvertime = null;
        target.llOrderset = null;
        target.llVoiceset = null;

        // Each listener's closure holds the target, so removing the listeners breaks the link from
        // these views back to the activity.
        viewSwitchViewControl.setOnClickListener(null);
        viewSwitchViewControl = null;
        viewLlTimerset.setOnClickListener(null);
        viewLlTimerset = null;
        viewLlMoney.setOnClickListener(null);
        viewLlMoney = null;
        viewLlDistance.setOnClickListener(null);
        viewLlDistance = null;
        viewLlSetstore.setOnClickListener(null);
        viewLlSetstore = null;
        viewLlBlacklist.setOnClickListener(null);
        viewLlBlacklist = null;
        viewSwitchNeworder.setOnClickListener(null);
        viewSwitchNeworder = null;
        viewSwitchOvertime.setOnClickListener(null);
        viewSwitchOvertime = null;
    }
}
