/*
 * Finds the name field, the number field and the next button in the layout and stores them in
 * CheckInformationActivity's fields; unbind nulls them.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the name and number inputs and the next button from the layout.
 */
public class CheckInformationActivity_ViewBinding implements Unbinder {
  private CheckInformationActivity target;

  /**
   * Searches from the activity window's decor view, so the layout must already be set.
   */
  public CheckInformationActivity_ViewBinding(CheckInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInformationActivity_ViewBinding(CheckInformationActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CheckInformationActivity target = this.target;
    // A second unbind throws. Because target is cleared before the fields, a null target marks
    // bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNum = null;
    target.tvNext = null;
  }
}
