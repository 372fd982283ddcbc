/*
 * Connects the seventeen views of the service-charge screen to the activity's BindView fields and
 * later releases them. The constructor that takes a root view looks up each id and casts the view
 * to the field's type. The single-argument form uses the window's decor view as that root. unbind
 * nulls every field and the target, and a second call throws.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class HouseServiceChargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private HouseServiceChargeActivity target;

  @UiThread
  public HouseServiceChargeActivity_ViewBinding(HouseServiceChargeActivity target) {
    // The decor view covers the layout returned by initView, so a required view missing from it
    // causes an exception here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseServiceChargeActivity_ViewBinding(HouseServiceChargeActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated widget type, or binding fails with a
    // message naming the field. The activity's paid and unpaid switching toggles these four
    // containers.
    target.llUnPayTop = Utils.findRequiredViewAsType(source, R.id.llUnPayTop, "field 'llUnPayTop'", LinearLayout.class);
    target.llPayTop = Utils.findRequiredViewAsType(source, R.id.llPayTop, "field 'llPayTop'", LinearLayout.class);
    target.llUnPayBottom = Utils.findRequiredViewAsType(source, R.id.llUnPayBottom, "field 'llUnPayBottom'", LinearLayout.class);
    target.llPayBottom = Utils.findRequiredViewAsType(source, R.id.llPayBottom, "field 'llPayBottom'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvFee1 = Utils.findRequiredViewAsType(source, R.id.tvFee1, "field 'tvFee1'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tvRent, "field 'tvRent'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    // Both the group and rbBalance are bound because onClick and payGoodsSuccess compare the
    // group's checked id with rbBalance's id to choose the pay path.
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rgPayMethod, "field 'rgPayMethod'", RadioGroup.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rbBalance, "field 'rbBalance'", RadioButton.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tvPayOrderNo, "field 'tvPayOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseServiceChargeActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references, so the view tree is no longer held through these
    // fields.
    target.llUnPayTop = null;
    target.llPayTop = null;
    target.llUnPayBottom = null;
    target.llPayBottom = null;
    target.tvFee = null;
    target.tvFee1 = null;
    target.tvCompanyName = null;
    target.tvHouse = null;
    target.tvRent = null;
    target.tvRate = null;
    target.tvOrderNo = null;
    target.rgPayMethod = null;
    target.rbBalance = null;
    target.tvPay = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayOrderNo = null;
  }
}
