/*
 * Connects LoginActivity to its layout: it finds each required view by id and casts it into the
 * activity's fields. Clicks on the login button, the register link and the forgot-password row go
 * to onViewClicked. Those three views are kept so unbind can remove their listeners before the
 * binding is dropped.
 */
package com.raltalia.dianba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltalia.dianba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginOKView;

  private View tvRegView;

  private View llForgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description is used in the exception message if the id is missing or has
    // the wrong view type.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_OK, "field 'loginOK' and method 'onViewClicked'");
    target.loginOK = Utils.castView(view, R.id.login_OK, "field 'loginOK'", Button.class);
    // Kept separately because unbind needs the view to clear its click listener even after the
    // activity field is nulled.
    loginOKView = view;
    // The debouncing listener ignores a quick second tap, so one double tap sends a single login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget, "field 'llForget' and method 'onViewClicked'");
    target.llForget = Utils.castView(view, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    llForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title and toolbar are plain lookups with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPwd = null;
    target.loginOK = null;
    target.tvReg = null;
    target.llForget = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Listeners are removed so the views no longer hold references to this binding or the
    // activity.
    loginOKView.setOnClickListener(null);
    loginOKView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    llForgetView.setOnClickListener(null);
    llForgetView = null;
  }
}
