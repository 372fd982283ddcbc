/*
 * Connects the auction order detail activity's view fields to views in its layout, and later
 * disconnects them. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor looks up each id under the given root and casts the view to the field's
 * type. unbind sets every bound field back to null and works only once; the cleared target field
 * is how a second call is detected.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class AuctionOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private AuctionOrderDetailActivity target;

  @UiThread
  public AuctionOrderDetailActivity_ViewBinding(AuctionOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionOrderDetailActivity_ViewBinding(AuctionOrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, with the
    // quoted field name in the message. No field is ever left null to fail later.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tvChangeAddress, "field 'tvChangeAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvInfoName1 = Utils.findRequiredViewAsType(source, R.id.tvInfoName1, "field 'tvInfoName1'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfoName2 = Utils.findRequiredViewAsType(source, R.id.tvInfoName2, "field 'tvInfoName2'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.llQianshou = Utils.findRequiredViewAsType(source, R.id.llQianshou, "field 'llQianshou'", LinearLayout.class);
    target.tvInfoName3 = Utils.findRequiredViewAsType(source, R.id.tvInfoName3, "field 'tvInfoName3'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rgPayMethod, "field 'rgPayMethod'", RadioGroup.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionOrderDetailActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was set to null on the
    // first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.llAddress = null;
    target.tvChangeAddress = null;
    target.tvAddress = null;
    target.ivImage = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvInfoName1 = null;
    target.tvInfo1 = null;
    target.tvInfoName2 = null;
    target.tvInfo2 = null;
    target.llQianshou = null;
    target.tvInfoName3 = null;
    target.tvInfo3 = null;
    target.llPay = null;
    target.rgPayMethod = null;
    target.llAction = null;
    target.tvCurrentPrice = null;
    target.tvPay = null;
  }
}
