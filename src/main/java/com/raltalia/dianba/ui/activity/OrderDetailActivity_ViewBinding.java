/*
 * Binds the order-detail screen's views to the fields of OrderDetailActivity and sends clicks on
 * eight of those views to its single onViewClicked method. The constructor looks up each view by
 * resource id under one root view and assigns it to the matching activity field. For each
 * clickable view it also keeps the raw View in a private field of its own, so unbind can detach
 * the listener later. Binding must finish before the activity reads those fields, and unbind may
 * run only once, because a second call throws.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks the bindings
   * as cleared.
   */
  private OrderDetailActivity target;

  /**
   * These per-view fields hold each clickable view as a plain View, because unbind has already
   * nulled the activity's typed fields by the time it removes the listeners.
   */
  private View ivDingweiSView;

  private View ivPhoneSView;

  private View ivDingweiEView;

  private View ivPhoneEView;

  private View btnQuhuoView;

  private View btnSongdaView;

  private View btnWfpsView;

  private View tvCheckDetailView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains every id below. Each lookup is required: a
   * missing id or a view of the wrong class throws IllegalStateException with the quoted field
   * description, so the layout and the field types must change together.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed as a raw View for the listener and the saved
    // field before it is cast to the field's type.
    View view;
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.nestItem = Utils.findRequiredViewAsType(source, R.id.nest_item, "field 'nestItem'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvSname'", TextView.class);
    target.tvSdistance = Utils.findRequiredViewAsType(source, R.id.tv_sdistance, "field 'tvSdistance'", TextView.class);
    target.tvSaddr = Utils.findRequiredViewAsType(source, R.id.tv_saddr, "field 'tvSaddr'", TextView.class);
    target.tvEname = Utils.findRequiredViewAsType(source, R.id.tv_ename, "field 'tvEname'", TextView.class);
    target.tvEdistance = Utils.findRequiredViewAsType(source, R.id.tv_edistance, "field 'tvEdistance'", TextView.class);
    target.tvEaddr = Utils.findRequiredViewAsType(source, R.id.tv_eaddr, "field 'tvEaddr'", TextView.class);
    target.ivStateimg = Utils.findRequiredViewAsType(source, R.id.iv_stateimg, "field 'ivStateimg'", ImageView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvTimertip = Utils.findRequiredViewAsType(source, R.id.tv_timertip, "field 'tvTimertip'", TextView.class);
    // The lookup and the cast are split so the uncast view can be saved and given a listener; the
    // description names both the field and the handler so a failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_dingwei_s, "field 'ivDingweiS' and method 'onViewClicked'");
    target.ivDingweiS = Utils.castView(view, R.id.iv_dingwei_s, "field 'ivDingweiS'", ImageView.class);
    ivDingweiSView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this one handler, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_s, "field 'ivPhoneS' and method 'onViewClicked'");
    target.ivPhoneS = Utils.castView(view, R.id.iv_phone_s, "field 'ivPhoneS'", ImageView.class);
    ivPhoneSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei_e, "field 'ivDingweiE' and method 'onViewClicked'");
    target.ivDingweiE = Utils.castView(view, R.id.iv_dingwei_e, "field 'ivDingweiE'", ImageView.class);
    ivDingweiEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_e, "field 'ivPhoneE' and method 'onViewClicked'");
    target.ivPhoneE = Utils.castView(view, R.id.iv_phone_e, "field 'ivPhoneE'", ImageView.class);
    ivPhoneEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quhuo, "field 'btnQuhuo' and method 'onViewClicked'");
    // The cast is checked against LinearLayout, so this row must stay a LinearLayout in the layout
    // even though its field is named like a button.
    target.btnQuhuo = Utils.castView(view, R.id.btn_quhuo, "field 'btnQuhuo'", LinearLayout.class);
    btnQuhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_songda, "field 'btnSongda' and method 'onViewClicked'");
    target.btnSongda = Utils.castView(view, R.id.btn_songda, "field 'btnSongda'", LinearLayout.class);
    btnSongdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvFinishdate = Utils.findRequiredViewAsType(source, R.id.tv_finishdate, "field 'tvFinishdate'", TextView.class);
    target.llFinishdate = Utils.findRequiredViewAsType(source, R.id.ll_finishdate, "field 'llFinishdate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wfps, "field 'btnWfps' and method 'onViewClicked'");
    target.btnWfps = Utils.castView(view, R.id.btn_wfps, "field 'btnWfps'", LinearLayout.class);
    btnWfpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tvXuhao'", TextView.class);
    target.tvQuhuo = Utils.findRequiredViewAsType(source, R.id.tv_quhuo, "field 'tvQuhuo'", TextView.class);
    target.tvSongda = Utils.findRequiredViewAsType(source, R.id.tv_songda, "field 'tvSongda'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    // A plain TextView that becomes clickable only through the listener attached below.
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_time_finish, "field 'tvTimeFinish'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method clears both the fields
   * and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is null only after a previous unbind, so calling unbind twice fails here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so no field of the activity
    // points into a torn-down layout.
    target.tvClose = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.nestItem = null;
    target.toolbar = null;
    target.tvSname = null;
    target.tvSdistance = null;
    target.tvSaddr = null;
    target.tvEname = null;
    target.tvEdistance = null;
    target.tvEaddr = null;
    target.ivStateimg = null;
    target.tvOrderno = null;
    target.tvTimertip = null;
    target.ivDingweiS = null;
    target.ivPhoneS = null;
    target.ivDingweiE = null;
    target.ivPhoneE = null;
    target.tvFreight = null;
    target.btnQuhuo = null;
    target.btnSongda = null;
    target.rlBottom = null;
    target.tvFinishdate = null;
    target.llFinishdate = null;
    target.btnWfps = null;
    target.tvXuhao = null;
    target.tvQuhuo = null;
    target.tvSongda = null;
    target.tvCheckDetail = null;
    target.tvTimeFinish = null;

    // Each anonymous listener captures target, so clearing the listeners stops the view tree from
    // keeping the activity reachable through them.
    ivDingweiSView.setOnClickListener(null);
    ivDingweiSView = null;
    ivPhoneSView.setOnClickListener(null);
    ivPhoneSView = null;
    ivDingweiEView.setOnClickListener(null);
    ivDingweiEView = null;
    ivPhoneEView.setOnClickListener(null);
    ivPhoneEView = null;
    btnQuhuoView.setOnClickListener(null);
    btnQuhuoView = null;
    btnSongdaView.setOnClickListener(null);
    btnSongdaView = null;
    btnWfpsView.setOnClickListener(null);
    btnWfpsView = null;
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
  }
}
