/*
 * Connects the fields and click handler of PayPendingDetailActivity to views in its layout, and
 * undoes that on unbind. The constructor finds each view by id, casts it to the field's type, and
 * stores it in the activity. Three views, tvMore, itnMeterPicture and btnPay, get a
 * DebouncingOnClickListener that forwards the clicked view to the activity's OnClick, which
 * switches on the view id. The bound views stay on this object only so unbind can detach their
 * listeners. unbind is valid once; a second call throws.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.ItemTextNext;

public class PayPendingDetailActivity_ViewBinding implements Unbinder {
  private PayPendingDetailActivity target;

  private View viewTvMore;
  private View viewItnMeterPicture;
  private View viewBtnPay;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public PayPendingDetailActivity_ViewBinding(PayPendingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPendingDetailActivity_ViewBinding(final PayPendingDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws, naming both the field and the method
    // it was needed for.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'OnClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // All three listeners route to the same OnClick method; ButterKnife's debouncing drops a quick
    // repeat click before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.itnPrincipalName = Utils.findRequiredViewAsType(source, R.id.itnPrincipalName, "field 'itnPrincipalName'", ItemTextNext.class);
    target.itnPriceUnit = Utils.findRequiredViewAsType(source, R.id.itnPriceUnit, "field 'itnPriceUnit'", ItemTextNext.class);
    target.itnArea = Utils.findRequiredViewAsType(source, R.id.itnArea, "field 'itnArea'", ItemTextNext.class);
    target.itnAmount = Utils.findRequiredViewAsType(source, R.id.itnAmount, "field 'itnAmount'", ItemTextNext.class);
    target.itnPrestore = Utils.findRequiredViewAsType(source, R.id.itnPrestore, "field 'itnPrestore'", ItemTextNext.class);
    target.itnLateFee = Utils.findRequiredViewAsType(source, R.id.itnLateFee, "field 'itnLateFee'", ItemTextNext.class);
    target.itnPreference = Utils.findRequiredViewAsType(source, R.id.itnPreference, "field 'itnPreference'", ItemTextNext.class);
    view = Utils.findRequiredView(source, R.id.itnMeterPicture, "field 'itnMeterPicture' and method 'OnClick'");
    target.itnMeterPicture = Utils.castView(view, R.id.itnMeterPicture, "field 'itnMeterPicture'", ItemTextNext.class);
    viewItnMeterPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rgPayMethod, "field 'rgPayMethod'", RadioGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.itnObject = Utils.findRequiredViewAsType(source, R.id.itnObject, "field 'itnObject'", ItemTextNext.class);
    target.itnStartEndDate = Utils.findRequiredViewAsType(source, R.id.itnStartEndDate, "field 'itnStartEndDate'", ItemTextNext.class);
    target.itnBillNo = Utils.findRequiredViewAsType(source, R.id.itnBillNo, "field 'itnBillNo'", ItemTextNext.class);
    target.itnPeriod = Utils.findRequiredViewAsType(source, R.id.itnPeriod, "field 'itnPeriod'", ItemTextNext.class);
    // btnPay has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'OnClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayPendingDetailActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.tvType = null;
    target.ivType = null;
    target.itnPrincipalName = null;
    target.itnPriceUnit = null;
    target.itnArea = null;
    target.itnAmount = null;
    target.itnPrestore = null;
    target.itnLateFee = null;
    target.itnPreference = null;
    target.itnMeterPicture = null;
    target.rgPayMethod = null;
    target.tvMoney = null;
    target.itnObject = null;
    target.itnStartEndDate = null;
    target.itnBillNo = null;
    target.itnPeriod = null;

    // Removing the listeners releases the references they hold to the activity; this also clears
    // any no-op listener the activity set later.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewItnMeterPicture.setOnClickListener(null);
    viewItnMeterPicture = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
