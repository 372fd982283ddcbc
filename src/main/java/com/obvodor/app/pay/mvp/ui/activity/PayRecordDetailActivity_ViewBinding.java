/*
 * Finds the detail screen's nineteen views by id and stores them in the activity's fields, and
 * unbind sets each one back to null. Most rows are ItemTextNext; tvType and tvTotalAmount are
 * TextView, ivType is an ImageView, and multipleStatusView is a MultipleStatusView.
 * findRequiredViewAsType throws when an id is missing or a view is not of the expected type, so
 * the layout must contain every id with a matching view class. Adding a field to the activity
 * means adding both a lookup here and a matching null assignment in unbind.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.ItemTextNext;
import com.obvodor.app.app.widget.MultipleStatusView;

public class PayRecordDetailActivity_ViewBinding implements Unbinder {
  private PayRecordDetailActivity target;

  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target) {
    // This constructor searches the whole window's decor view, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target, View source) {
    this.target = target;

    // Each string names the field, so a failed lookup's exception message says which field could
    // not be bound.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", ItemTextNext.class);
    target.tvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tvPrincipalName, "field 'tvPrincipalName'", ItemTextNext.class);
    target.tvStartEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartEndDate, "field 'tvStartEndDate'", ItemTextNext.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", ItemTextNext.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", ItemTextNext.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", ItemTextNext.class);
    target.tvPrestore = Utils.findRequiredViewAsType(source, R.id.tvPrestore, "field 'tvPrestore'", ItemTextNext.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", ItemTextNext.class);
    target.tvPreference = Utils.findRequiredViewAsType(source, R.id.tvPreference, "field 'tvPreference'", ItemTextNext.class);
    target.tvMeterPicture = Utils.findRequiredViewAsType(source, R.id.tvMeterPicture, "field 'tvMeterPicture'", ItemTextNext.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", ItemTextNext.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", ItemTextNext.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tvBillNo, "field 'tvBillNo'", ItemTextNext.class);
    target.tvTransactionNo = Utils.findRequiredViewAsType(source, R.id.tvTransactionNo, "field 'tvTransactionNo'", ItemTextNext.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", ItemTextNext.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    PayRecordDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code that touches them,
    // such as the null-guarded status view methods, must allow for that.
    target.tvAmount = null;
    target.tvPrincipalName = null;
    target.tvStartEndDate = null;
    target.tvProject = null;
    target.tvPriceUnit = null;
    target.tvType = null;
    target.ivType = null;
    target.tvTotalAmount = null;
    target.tvArea = null;
    target.tvPrestore = null;
    target.tvLateFee = null;
    target.tvPreference = null;
    target.tvMeterPicture = null;
    target.tvPaymentType = null;
    target.tvPayTime = null;
    target.tvBillNo = null;
    target.tvTransactionNo = null;
    target.tvCommunityName = null;
    target.multipleStatusView = null;
  }
}
