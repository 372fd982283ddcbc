/*
 * Links the seven TextViews of a PayTestActivity to its fields and clears them. The constructor
 * resolves each id under a root view and assigns the matching field. unbind nulls the held target
 * and then every field, so the activity no longer keeps the views.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class PayTestActivity_ViewBinding implements Unbinder {
  private PayTestActivity target;

  public PayTestActivity_ViewBinding(PayTestActivity target) {
    // Without an explicit root the decor view is used, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public PayTestActivity_ViewBinding(PayTestActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view that is not a TextView makes
    // binding fail here instead of at first use.
    target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tvPayOrder, "field 'tvPayOrder'", TextView.class);
    target.tvUNAlipay = Utils.findRequiredViewAsType(source, R.id.tvUNAlipay, "field 'tvUNAlipay'", TextView.class);
    target.tvUNWechatPay = Utils.findRequiredViewAsType(source, R.id.tvUNWechatPay, "field 'tvUNWechatPay'", TextView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tvAliPay, "field 'tvAliPay'", TextView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tvWechatPay, "field 'tvWechatPay'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTestActivity target = this.target;
    // The target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound; together they cover all seven bound
    // views.
    target.tvPayOrder = null;
    target.tvUNAlipay = null;
    target.tvUNWechatPay = null;
    target.tvAliPay = null;
    target.tvWechatPay = null;
    target.tvPayResult = null;
    target.tvRefund = null;
  }
}
