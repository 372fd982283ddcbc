/*
 * Connects ThirdBindPhoneActivity's four view fields to their layout ids and releases them on
 * unbind.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class ThirdBindPhoneActivity_ViewBinding implements Unbinder {
  private ThirdBindPhoneActivity target;

  public ThirdBindPhoneActivity_ViewBinding(ThirdBindPhoneActivity target) {
    // Uses the activity window's decor view as the search root, which holds the views only once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdBindPhoneActivity_ViewBinding(ThirdBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class, and names the field in the message.
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.etBindPhone, "field 'etBindPhone'", EditText.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so calling unbind twice throws rather than silently
    // clearing nothing.
    this.target = null;

    target.etBindPhone = null;
    target.ivClearPhone = null;
    target.tvGetVerificationCode = null;
    target.ivBack = null;
  }
}
