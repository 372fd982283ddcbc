package com.obvodor.app.index.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each lookup is required: if a view ID is missing from the layout, or has the wrong type,
   * binding throws at once instead of leaving a null field. Binding has to happen before initData,
   * which uses these fields without null checks.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvNickeName = Utils.findRequiredViewAsType(source, R.id.tvNickeName, "field 'tvNickeName'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.ivCertified = Utils.findRequiredViewAsType(source, R.id.ivCertified, "field 'ivCertified'", ImageView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tvCertified, "field 'tvCertified'", TextView.class);
    target.llSamllChange = Utils.findRequiredViewAsType(source, R.id.llSamllChange, "field 'llSamllChange'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.llBanlance = Utils.findRequiredViewAsType(source, R.id.llBanlance, "field 'llBanlance'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tvMyCard, "field 'tvMyCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.llCard, "field 'llCard'", LinearLayout.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.llStar, "field 'llStar'", LinearLayout.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.llContract, "field 'llContract'", LinearLayout.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tvContractNum, "field 'tvContractNum'", TextView.class);
    target.llMyHouse = Utils.findRequiredViewAsType(source, R.id.llMyHouse, "field 'llMyHouse'", LinearLayout.class);
    target.llMyCarport = Utils.findRequiredViewAsType(source, R.id.llMyCarport, "field 'llMyCarport'", LinearLayout.class);
    target.llMyCar = Utils.findRequiredViewAsType(source, R.id.llMyCar, "field 'llMyCar'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.tvHouseCer = Utils.findRequiredViewAsType(source, R.id.tvHouseCer, "field 'tvHouseCer'", TextView.class);
    target.tvCarportCer = Utils.findRequiredViewAsType(source, R.id.tvCarportCer, "field 'tvCarportCer'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.tvGoBind = Utils.findRequiredViewAsType(source, R.id.tvGoBind, "field 'tvGoBind'", TextView.class);
    target.tvHouseService = Utils.findRequiredViewAsType(source, R.id.tvHouseService, "field 'tvHouseService'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.llCertified = Utils.findRequiredViewAsType(source, R.id.llCertified, "field 'llCertified'", LinearLayout.class);
    target.tvTuan = Utils.findRequiredViewAsType(source, R.id.tvTuan, "field 'tvTuan'", TextView.class);
    target.tvPai = Utils.findRequiredViewAsType(source, R.id.tvPai, "field 'tvPai'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tvWater, "field 'tvWater'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
    target.llFeeback = Utils.findRequiredViewAsType(source, R.id.llFeeback, "field 'llFeeback'", LinearLayout.class);
    // lineShop is bound as a plain View because only its visibility is changed.
    target.lineShop = Utils.findRequiredView(source, R.id.lineShop, "field 'lineShop'");
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tvUnReadNum, "field 'tvUnReadNum'", TextView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // unbind is allowed only once. A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure part-way through still counts as unbound.
    this.target = null;

    // Every bound field is set to null after this, so any callback or EventBus event that arrives
    // after unbind and touches a view will throw NullPointerException.
    target.ivHeader = null;
    target.tvNickeName = null;
    target.llLogin = null;
    target.ivCertified = null;
    target.tvCertified = null;
    target.llSamllChange = null;
    target.tvMoney = null;
    target.tvCard = null;
    target.llBanlance = null;
    target.llShop = null;
    target.tvBalance = null;
    target.tvMyCard = null;
    target.llCard = null;
    target.llStar = null;
    target.llContract = null;
    target.tvContractNum = null;
    target.llMyHouse = null;
    target.llMyCarport = null;
    target.llMyCar = null;
    target.ivSetting = null;
    target.tvHouseCer = null;
    target.tvCarportCer = null;
    target.rlCard = null;
    target.tvGoBind = null;
    target.tvHouseService = null;
    target.rlAddress = null;
    target.llCertified = null;
    target.tvTuan = null;
    target.tvPai = null;
    target.tvWater = null;
    target.tvCharge = null;
    target.rlAbout = null;
    target.llFeeback = null;
    target.lineShop = null;
    target.tvUnReadNum = null;
    target.flNotice = null;
    target.llCollection = null;
  }
}
