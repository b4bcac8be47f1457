/*
 * Connects ForgetActivity to its layout: it finds each required view by id, casts it into the
 * activity's fields, and routes clicks on the back, code and submit views to onViewClicked. It
 * also keeps the clickable views so unbind can remove their listeners and clear the fields.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View tvTopLeftBtnView;

  private View btnCodeView;

  private View btnForgetView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception raised when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_left_btn, "field 'tvTopLeftBtn' and method 'onViewClicked'");
    target.tvTopLeftBtn = Utils.castView(view, R.id.tv_top_left_btn, "field 'tvTopLeftBtn'", TextView.class);
    // The clickable view is kept in its own field because unbind removes its listener after the
    // activity's fields are nulled.
    tvTopLeftBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one double tap cannot
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // btn_forget has no activity field; it is only a click source, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    btnForgetView = view;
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
    ForgetActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTopLeftBtn = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPhone = null;
    target.etPwd = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    tvTopLeftBtnView.setOnClickListener(null);
    tvTopLeftBtnView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}
