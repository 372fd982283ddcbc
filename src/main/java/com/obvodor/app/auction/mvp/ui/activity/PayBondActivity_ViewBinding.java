/*
 * Binds seven view fields of a PayBondActivity to the views with matching ids under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root and hands off to the two-argument one. Each lookup is required and cast to the
 * field's type. unbind works once only, because it drops its reference to the activity and throws
 * on any later call.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class PayBondActivity_ViewBinding implements Unbinder {
  private PayBondActivity target;

  public PayBondActivity_ViewBinding(PayBondActivity target) {
    // The lookups succeed only after the activity's content view is set, because a required id
    // that is missing under the decor view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayBondActivity_ViewBinding(PayBondActivity target, View source) {
    this.target = target;

    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rgPayMethod, "field 'rgPayMethod'", RadioGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayBondActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at once instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.tvAddress = null;
    target.tvName = null;
    target.rvTag = null;
    target.rgPayMethod = null;
    target.tvPrice = null;
    target.tvPay = null;
  }
}
