/*
 * Connects MapPositionActivity's annotated fields to views found by id and routes clicks on the
 * locate and confirm views to its onViewClicked. Every lookup is required, so the constructor must
 * run after the activity's layout is set. unbind reverses the binding by clearing the fields and
 * removing both click listeners, and it may be called only once.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MapPositionActivity_ViewBinding implements Unbinder {
  private MapPositionActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View imMylocationView;

  private View nestItemView;

  @UiThread
  public MapPositionActivity_ViewBinding(MapPositionActivity target) {
    // With no source view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPositionActivity_ViewBinding(final MapPositionActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.miniLocation = Utils.findRequiredViewAsType(source, R.id.miniLocation, "field 'miniLocation'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_mylocation, "field 'imMylocation' and method 'onViewClicked'");
    target.imMylocation = Utils.castView(view, R.id.im_mylocation, "field 'imMylocation'", ImageView.class);
    imMylocationView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.rlcircle = Utils.findRequiredViewAsType(source, R.id.rlcircle, "field 'rlcircle'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nest_item, "field 'nestItem' and method 'onViewClicked'");
    target.nestItem = Utils.castView(view, R.id.nest_item, "field 'nestItem'", TextView.class);
    nestItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMyaddress = Utils.findRequiredViewAsType(source, R.id.tv_myaddress, "field 'tvMyaddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPositionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.miniLocation = null;
    target.imMylocation = null;
    target.rlMap = null;
    target.rlcircle = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.nestItem = null;
    target.toolbar = null;
    target.tvMyaddress = null;
    target.tvDistance = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    imMylocationView.setOnClickListener(null);
    imMylocationView = null;
    nestItemView.setOnClickListener(null);
    nestItemView = null;
  }
}
