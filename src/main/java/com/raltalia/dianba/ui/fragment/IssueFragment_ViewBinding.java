/*
 * Wires an IssueFragment to its inflated layout with Butter Knife. The constructor looks up each
 * view by resource id, stores it in the fragment's fields, and attaches click handlers to five of
 * them; unbind reverses all of that. Construction must happen after the layout exists, and unbind
 * may be called only once. All five click handlers forward to the fragment's single onViewClicked,
 * which has to tell the sources apart by the view passed in.
 */
package com.raltalia.dianba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.raltalia.dianba.R;

public class IssueFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private IssueFragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View checkdzView;

  private View checkgzView;

  private View loginOKView;

  private View llMoneyView;

  private View tvJiaochengView;

  @UiThread
  public IssueFragment_ViewBinding(final IssueFragment target, View source) {
    this.target = target;

    target.tvTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_left_btn, "field 'tvTopLeftBtn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    View view;
    // Clickable views are first found as plain Views, so the same reference can be cast into the
    // typed field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.checkdz, "field 'checkdz' and method 'onViewClicked'");
    target.checkdz = Utils.castView(view, R.id.checkdz, "field 'checkdz'", SwitchView.class);
    checkdzView = view;
    // The debouncing listener ignores further clicks, on this or any other such view, until a
    // runnable it posts to the main thread has run. A quick double tap on a switch or the button
    // therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDzNum = Utils.findRequiredViewAsType(source, R.id.et_dz_num, "field 'etDzNum'", EditText.class);
    target.llDzNum = Utils.findRequiredViewAsType(source, R.id.ll_dz_num, "field 'llDzNum'", LinearLayout.class);
    target.etDzPrice = Utils.findRequiredViewAsType(source, R.id.et_dz_price, "field 'etDzPrice'", EditText.class);
    target.llDzPrice = Utils.findRequiredViewAsType(source, R.id.ll_dz_price, "field 'llDzPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkgz, "field 'checkgz' and method 'onViewClicked'");
    target.checkgz = Utils.castView(view, R.id.checkgz, "field 'checkgz'", SwitchView.class);
    checkgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etGzNum = Utils.findRequiredViewAsType(source, R.id.et_gz_num, "field 'etGzNum'", EditText.class);
    target.llGzNum = Utils.findRequiredViewAsType(source, R.id.ll_gz_num, "field 'llGzNum'", LinearLayout.class);
    target.etGzPrice = Utils.findRequiredViewAsType(source, R.id.et_gz_price, "field 'etGzPrice'", EditText.class);
    target.llGzPrice = Utils.findRequiredViewAsType(source, R.id.ll_gz_price, "field 'llGzPrice'", LinearLayout.class);
    target.etVideo = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'etVideo'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // The button shares onViewClicked with the two switches and the clickable row and text, so the
    // handler must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.login_OK, "field 'loginOK' and method 'onViewClicked'");
    target.loginOK = Utils.castView(view, R.id.login_OK, "field 'loginOK'", Button.class);
    loginOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rdbDouyin = Utils.findRequiredViewAsType(source, R.id.rdb_douyin, "field 'rdbDouyin'", RadioButton.class);
    target.rdbKuaishou = Utils.findRequiredViewAsType(source, R.id.rdb_kuaishou, "field 'rdbKuaishou'", RadioButton.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // The container itself is made clickable, so a tap anywhere in the row reaches onViewClicked
    // with this LinearLayout as the argument.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaocheng, "field 'tvJiaocheng' and method 'onViewClicked'");
    target.tvJiaocheng = Utils.castView(view, R.id.tv_jiaocheng, "field 'tvJiaocheng'", TextView.class);
    tvJiaochengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDzVideo = Utils.findRequiredViewAsType(source, R.id.ll_dz_video, "field 'llDzVideo'", LinearLayout.class);
    target.etGzVideo = Utils.findRequiredViewAsType(source, R.id.et_gz_video, "field 'etGzVideo'", EditText.class);
    target.llGzVideo = Utils.findRequiredViewAsType(source, R.id.ll_gz_video, "field 'llGzVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueFragment target = this.target;
    // A second unbind throws instead of silently passing, because this.target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binder counts as used even if a later
    // line throws.
    this.target = null;

    target.tvTopLeftBtn = null;
    target.tvTitle = null;
    target.tvTopRightBtn = null;
    target.toolbar = null;
    target.checkdz = null;
    target.etDzNum = null;
    target.llDzNum = null;
    target.etDzPrice = null;
    target.llDzPrice = null;
    target.checkgz = null;
    target.etGzNum = null;
    target.llGzNum = null;
    target.etGzPrice = null;
    target.llGzPrice = null;
    target.etVideo = null;
    target.etNote = null;
    target.loginOK = null;
    target.rdbDouyin = null;
    target.rdbKuaishou = null;
    target.tvPaymoney = null;
    target.tvYue = null;
    target.llMoney = null;
    target.tvJiaocheng = null;
    target.llDzVideo = null;
    target.etGzVideo = null;
    target.llGzVideo = null;

    // Listeners are removed through the kept views, because the fragment fields were nulled above.
    // Otherwise the anonymous listeners would keep holding the fragment through the captured
    // target.
    checkdzView.setOnClickListener(null);
    checkdzView = null;
    checkgzView.setOnClickListener(null);
    checkgzView = null;
    loginOKView.setOnClickListener(null);
    loginOKView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    tvJiaochengView.setOnClickListener(null);
    tvJiaochengView = null;
  }
}
