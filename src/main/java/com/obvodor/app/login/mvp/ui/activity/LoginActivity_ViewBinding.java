/*
 * Binds the login screen's views to LoginActivity's fields and releases them again. The
 * constructor looks up each view by id under a root view and stores it cast to the field's type.
 * unbind nulls the same fields and can run only once.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type fails the whole binding
    // at once, and the error message names the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tvLoginAgreement, "field 'tvLoginAgreement'", TextView.class);
    target.ivLoginAlipay = Utils.findRequiredViewAsType(source, R.id.ivLoginAlipay, "field 'ivLoginAlipay'", ImageView.class);
    target.ivLoginNewWeixin = Utils.findRequiredViewAsType(source, R.id.ivLoginNewWeixin, "field 'ivLoginNewWeixin'", ImageView.class);
    target.rlThirdSocial = Utils.findRequiredViewAsType(source, R.id.rlThirdSocial, "field 'rlThirdSocial'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.tvGetVerificationCode = null;
    target.tvLoginAgreement = null;
    target.ivLoginAlipay = null;
    target.ivLoginNewWeixin = null;
    target.rlThirdSocial = null;
    target.ivBack = null;
  }
}
