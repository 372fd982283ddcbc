/*
 * Links SetPayPasswordActivity's tip text and its two password boxes to the layout with
 * ButterKnife, looking each up by id under a root view. unbind releases them by nulling the
 * fields.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.CEditText;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted text names the field in the
    // message.
    target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tvPasswordTip, "field 'tvPasswordTip'", TextView.class);
    target.ctPasswordFrist = Utils.findRequiredViewAsType(source, R.id.ctPasswordFrist, "field 'ctPasswordFrist'", CEditText.class);
    target.ctPasswordSecond = Utils.findRequiredViewAsType(source, R.id.ctPasswordSecond, "field 'ctPasswordSecond'", CEditText.class);
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordTip = null;
    target.ctPasswordFrist = null;
    target.ctPasswordSecond = null;
  }
}
