/*
 * Fills the seven view fields of a ScanResultActivity by id and type from a root view and nulls
 * them again in unbind. It wires no clicks, because the activity sets its own listeners. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required, so a
 * layout that lacks an id, or holds a view of another type, fails when the binding is built.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", QMUIRoundButton.class);
    target.llInvalid = Utils.findRequiredViewAsType(source, R.id.llInvalid, "field 'llInvalid'", LinearLayout.class);
    target.tvBack1 = Utils.findRequiredViewAsType(source, R.id.tvBack1, "field 'tvBack1'", QMUIRoundButton.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    // unbind works once: target is cleared first, so a second call throws IllegalStateException
    // instead of touching the fields.
    ScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tvBack = null;
    target.llInvalid = null;
    target.tvBack1 = null;
    target.tvContact = null;
  }
}
