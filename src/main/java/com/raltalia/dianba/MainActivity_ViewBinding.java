/*
 * Connects MainActivity to its layout. The constructor looks up each view by id, casts it to its
 * field type, stores it in the activity's field and attaches click listeners to the seven tab
 * areas that forward to onViewClicked. It keeps its own references to those clickable views so
 * unbind can detach their listeners later. unbind clears every field it set and the stored target,
 * and it may be called only once per binding.
 */
package com.raltalia.dianba;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * These view references are kept only so unbind can remove each view's click listener.
   */
  private View rlHomeView;
  private View rlPubishView;
  private View rlDiscoverView;
  private View rlMyView;
  private View rlCaseView;
  private View rlCrmView;
  private View rlWorkerreportView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout change that drops one of these ids therefore fails here at bind time.
    target.rdbHome = Utils.findRequiredViewAsType(source, R.id.rdb_home, "field 'rdbHome'", RadioButton.class);
    target.rdbPubish = Utils.findRequiredViewAsType(source, R.id.rdb_pubish, "field 'rdbPubish'", RadioButton.class);
    target.rdbDiscover = Utils.findRequiredViewAsType(source, R.id.rdb_discover, "field 'rdbDiscover'", RadioButton.class);
    target.rdbMy = Utils.findRequiredViewAsType(source, R.id.rdb_my, "field 'rdbMy'", RadioButton.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // Clickable views are fetched untyped first, so the same view can both be cast into its field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pubish, "field 'rlPubish' and method 'onViewClicked'");
    target.rlPubish = Utils.castView(view, R.id.rl_pubish, "field 'rlPubish'", RelativeLayout.class);
    rlPubishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discover, "field 'rlDiscover' and method 'onViewClicked'");
    target.rlDiscover = Utils.castView(view, R.id.rl_discover, "field 'rlDiscover'", RelativeLayout.class);
    rlDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    rlMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom menu container is bound to its field but gets no listener.
    target.llMainBottomMenu = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'llMainBottomMenu'", LinearLayout.class);
    target.rdbCase = Utils.findRequiredViewAsType(source, R.id.rdb_case, "field 'rdbCase'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
    target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
    rlCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rdbCrm = Utils.findRequiredViewAsType(source, R.id.rdb_crm, "field 'rdbCrm'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_crm, "field 'rlCrm' and method 'onViewClicked'");
    target.rlCrm = Utils.castView(view, R.id.rl_crm, "field 'rlCrm'", RelativeLayout.class);
    rlCrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rdbWorkerreport = Utils.findRequiredViewAsType(source, R.id.rdb_workerreport, "field 'rdbWorkerreport'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_workerreport, "field 'rlWorkerreport' and method 'onViewClicked'");
    target.rlWorkerreport = Utils.castView(view, R.id.rl_workerreport, "field 'rlWorkerreport'", RelativeLayout.class);
    rlWorkerreportView = view;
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
    MainActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdbHome = null;
    target.rdbPubish = null;
    target.rdbDiscover = null;
    target.rdbMy = null;
    target.fragmentContainer = null;
    target.rlHome = null;
    target.rlPubish = null;
    target.rlDiscover = null;
    target.rlMy = null;
    target.llMainBottomMenu = null;
    target.rdbCase = null;
    target.rlCase = null;
    target.rdbCrm = null;
    target.rlCrm = null;
    target.rdbWorkerreport = null;
    target.rlWorkerreport = null;

    // Each listener is removed before the stored reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlPubishView.setOnClickListener(null);
    rlPubishView = null;
    rlDiscoverView.setOnClickListener(null);
    rlDiscoverView = null;
    rlMyView.setOnClickListener(null);
    rlMyView = null;
    rlCaseView.setOnClickListener(null);
    rlCaseView = null;
    rlCrmView.setOnClickListener(null);
    rlCrmView = null;
    rlWorkerreportView.setOnClickListener(null);
    rlWorkerreportView = null;
  }
}
