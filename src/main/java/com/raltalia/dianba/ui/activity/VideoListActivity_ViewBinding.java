/*
 * Binds VideoListActivity's title text, toolbar and video RecyclerView onto its fields, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor searches any root it is given. Both throw if a view is missing or has
 * the wrong type.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout is
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlvVideo = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'rlvVideo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call fails
        // here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rlvVideo = null;
    }
}
