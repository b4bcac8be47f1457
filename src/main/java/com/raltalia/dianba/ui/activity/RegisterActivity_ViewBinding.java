/*
 * Binds RegisterActivity's title, inputs and buttons from a source view and routes clicks on the
 * back label, code button and register button to onViewClicked. Lookups fail during construction
 * if an id is missing. unbind clears the fields and listeners and rejects a second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View viewTvTopLeftBtn;
    private View viewBtnCode;
    private View viewBtnRegister;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fetched as a View first so the same instance is cast into the field and remembered for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_top_left_btn, "field 'tvTopLeftBtn' and method 'onViewClicked'");
        target.tvTopLeftBtn = Utils.castView(view, R.id.tv_top_left_btn, "field 'tvTopLeftBtn'", TextView.class);
        viewTvTopLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Input fields are looked up by id and type only and get no listener.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        viewBtnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // The register button has no field in the activity; it is bound only for its click, so
        // only the view kept for the listener is tracked.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        viewBtnRegister = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the view cleanup so a repeated unbind hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvTopLeftBtn = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPhone = null;
        target.etPwd = null;

        // Listeners reach the target through their closures, so they are removed as well as the
        // fields.
        viewTvTopLeftBtn.setOnClickListener(null);
        viewTvTopLeftBtn = null;
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
