/*
 * Binds the order detail activity's thirteen view fields by id and clears them on unbind. No
 * listeners are set here; the activity adds its own click handling in code. After unbind the
 * fields are null, which is why the activity null-checks multipleStatusView.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class NeighborOrderDetailActivity_ViewBinding implements Unbinder {
  private NeighborOrderDetailActivity target;

  /**
   * Searches the window's decor view, so the layout must be set before this runs or the required
   * lookups fail.
   */
  public NeighborOrderDetailActivity_ViewBinding(NeighborOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or a view of another type, makes the matching lookup fail with
   * its field description.
   */
  public NeighborOrderDetailActivity_ViewBinding(NeighborOrderDetailActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tvBalancePay, "field 'tvBalancePay'", TextView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tvWxPay, "field 'tvWxPay'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethod, "field 'tvDeliveryMethod'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // Fetched as plain View because the activity only sets a click listener or visibility on
    // these.
    target.rlBabyInfo = Utils.findRequiredView(source, R.id.rlBabyInfo, "field 'rlBabyInfo'");
    target.llNickname = Utils.findRequiredView(source, R.id.llNickname, "field 'llNickname'");
  }

  @Override
  public void unbind() {
    NeighborOrderDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvAmount = null;
    target.tvBalancePay = null;
    target.tvWxPay = null;
    target.tvCreateTime = null;
    target.tvOrderNo = null;
    target.tvDeliveryMethod = null;
    target.tvNickname = null;
    target.multipleStatusView = null;
    target.rlBabyInfo = null;
    target.llNickname = null;
  }
}
