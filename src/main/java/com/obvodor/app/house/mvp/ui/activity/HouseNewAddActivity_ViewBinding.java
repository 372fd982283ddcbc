/*
 * Binds the views of a HouseNewAddActivity to its fields and later releases them. The two-argument
 * constructor looks up each view by resource id under the given root view and assigns it to the
 * matching field on the target, cast to the field's widget type. The one-argument constructor uses
 * the activity window's decor view as that root. unbind clears every field and drops the target,
 * so one binding can be released exactly once; a second call throws.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HouseNewAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value afterwards is what marks the binding
   * as cleared.
   */
  private HouseNewAddActivity target;

  @UiThread
  public HouseNewAddActivity_ViewBinding(HouseNewAddActivity target) {
    // The decor view is the root of the whole window, so the lookups see whatever layout the
    // activity has already set; a view missing from that tree fails the required lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNewAddActivity_ViewBinding(HouseNewAddActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is not found under source, or the view is not of the
    // given class, Butterknife throws with a message naming the field from the quoted description.
    // A layout change that drops or retypes one of these views therefore fails here at bind time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.rvAgreementPic = Utils.findRequiredViewAsType(source, R.id.rvAgreementPic, "field 'rvAgreementPic'", RecyclerView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", FrameLayout.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.llAddPic, "field 'llAddPic'", LinearLayout.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.flPic, "field 'flPic'", FrameLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.rlHousePeople = Utils.findRequiredViewAsType(source, R.id.rlHousePeople, "field 'rlHousePeople'", RelativeLayout.class);
    target.evHousePeopleName = Utils.findRequiredViewAsType(source, R.id.evHousePeopleName, "field 'evHousePeopleName'", EditText.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tvReceipt, "field 'tvReceipt'", TextView.class);
    target.rvReceipt = Utils.findRequiredViewAsType(source, R.id.rvReceipt, "field 'rvReceipt'", RecyclerView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
    target.rvOthersPic = Utils.findRequiredViewAsType(source, R.id.rvOthersPic, "field 'rvOthersPic'", RecyclerView.class);
    target.tvRelationSure = Utils.findRequiredViewAsType(source, R.id.tvRelationSure, "field 'tvRelationSure'", QMUIRoundButton.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.evIDNum = Utils.findRequiredViewAsType(source, R.id.evIDNum, "field 'evIDNum'", EditText.class);
    target.evAddress = Utils.findRequiredViewAsType(source, R.id.evAddress, "field 'evAddress'", EditText.class);
    target.llCarportInfo = Utils.findRequiredViewAsType(source, R.id.llCarportInfo, "field 'llCarportInfo'", LinearLayout.class);
    // vLine is looked up without a class argument, so any View subclass with that id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.rlPeople = Utils.findRequiredViewAsType(source, R.id.rlPeople, "field 'rlPeople'", RelativeLayout.class);
    target.rlIDNum = Utils.findRequiredViewAsType(source, R.id.rlIDNum, "field 'rlIDNum'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.ivDelet = Utils.findRequiredViewAsType(source, R.id.ivDelet, "field 'ivDelet'", ImageView.class);
    target.tvCommunityDescribe = Utils.findRequiredViewAsType(source, R.id.tvCommunityDescribe, "field 'tvCommunityDescribe'", TextView.class);
    target.ivCommunityPic = Utils.findRequiredViewAsType(source, R.id.ivCommunityPic, "field 'ivCommunityPic'", ImageView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewAddActivity target = this.target;
    // A second unbind reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field assignments below, after the
    // binding's own reference is gone.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so these fields no longer
    // hold the view tree.
    target.ivLeft = null;
    target.tvAgreement = null;
    target.rvAgreementPic = null;
    target.tvIDCard = null;
    target.llPic = null;
    target.llAddPic = null;
    target.flPic = null;
    target.ivPic = null;
    target.rlHousePeople = null;
    target.evHousePeopleName = null;
    target.tvReceipt = null;
    target.rvReceipt = null;
    target.tvOthers = null;
    target.rvOthersPic = null;
    target.tvRelationSure = null;
    target.tvHouseName = null;
    target.evIDNum = null;
    target.evAddress = null;
    target.llCarportInfo = null;
    target.vLine = null;
    target.rlPeople = null;
    target.rlIDNum = null;
    target.rlAddress = null;
    target.ivDelet = null;
    target.tvCommunityDescribe = null;
    target.ivCommunityPic = null;
    target.tvCommunity = null;
  }
}
