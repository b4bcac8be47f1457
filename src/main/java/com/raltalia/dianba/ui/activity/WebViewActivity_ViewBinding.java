/*
 * Wires WebViewActivity's layout to its fields. It looks up the web view, progress bar, toolbar,
 * error panel and title, and gives three views click listeners that all call the activity's
 * onViewClicked. The clickable views are also kept in this binding's own fields, so unbind can
 * detach their listeners after the activity's fields are cleared. Every lookup is required and
 * throws when an id is absent.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * These hold the raw views that carry listeners. The activity's fields are nulled first in
     * unbind, and these stay reachable so the listeners can still be removed.
     */
    private View viewTvClose;
    private View viewIvMore;
    private View viewNestItem;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.LinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'LinearLayout2'", LinearLayout.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'mWebview'", WebView.class);
        target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebview'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is fetched untyped and cast separately, so one reference both fills
        // target.tvClose and receives the listener. If the id is missing, the exception message
        // names the field and method from the description string.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        viewTvClose = view;
        // All three listeners pass the clicked view to the same onViewClicked, which must tell
        // them apart by id. The debouncing base drops further clicks until its re-enable step,
        // posted to the main thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nest_item, "field 'nestItem' and method 'onViewClicked'");
        target.nestItem = Utils.castView(view, R.id.nest_item, "field 'nestItem'", TextView.class);
        viewNestItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LinearLayout2 = null;
        target.mWebview = null;
        target.pbWebview = null;
        target.tvTitle = null;
        target.tvClose = null;
        target.ivMore = null;
        target.nestItem = null;
        target.toolbar = null;
        target.llError = null;

        // Detaching matters because each anonymous listener captures target; without this step the
        // views would still call into the activity.
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewNestItem.setOnClickListener(null);
        viewNestItem = null;
    }
}
