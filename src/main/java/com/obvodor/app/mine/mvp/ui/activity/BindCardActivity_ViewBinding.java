/*
 * Looks up BindCardActivity's eight views by id in a source view and assigns them to its fields;
 * unbind sets those fields back to null. The activity constructor searches the decor view, so the
 * content must be set first, and the fields must not be used after unbind.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the field's type, so layout and
    // field types must agree.
    target.llNotBind = Utils.findRequiredViewAsType(source, R.id.llNotBind, "field 'llNotBind'", LinearLayout.class);
    target.llBinded = Utils.findRequiredViewAsType(source, R.id.llBinded, "field 'llBinded'", LinearLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tvScanResult, "field 'tvScanResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotBind = null;
    target.llBinded = null;
    target.tvCardNo = null;
    target.tvCardNumber = null;
    target.tvBind = null;
    target.tvTips = null;
    target.ivScan = null;
    target.tvScanResult = null;
  }
}
