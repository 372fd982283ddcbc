/*
 * Binds the new-parking-space screen's views into the activity's fields through ButterKnife. The
 * constructor finds each required view in the source tree and casts it to the declared type, while
 * unbind nulls those same fields and refuses any second call. Unlike the timing-lock binding, no
 * click listeners are attached, so the binder keeps no view references of its own and holds only
 * the activity.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewParkingSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private NewParkingSpaceActivity target;

  public NewParkingSpaceActivity_ViewBinding(NewParkingSpaceActivity target) {
    // Searches from the window's decor view, which needs the content view set first, otherwise the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view has another class, so the layout must hold
   * all 29 views with matching types; a failure partway leaves earlier fields already assigned.
   */
  public NewParkingSpaceActivity_ViewBinding(NewParkingSpaceActivity target, View source) {
    this.target = target;

    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.ivCommunityPic = Utils.findRequiredViewAsType(source, R.id.ivCommunityPic, "field 'ivCommunityPic'", ImageView.class);
    target.tvCommunityDescribe = Utils.findRequiredViewAsType(source, R.id.tvCommunityDescribe, "field 'tvCommunityDescribe'", TextView.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.etCarName, "field 'etCarName'", EditText.class);
    target.tvRentCarport = Utils.findRequiredViewAsType(source, R.id.tvRentCarport, "field 'tvRentCarport'", TextView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tvGarageName, "field 'tvGarageName'", TextView.class);
    target.rvAgreementPic = Utils.findRequiredViewAsType(source, R.id.rvAgreementPic, "field 'rvAgreementPic'", RecyclerView.class);
    target.rlGaragePeople = Utils.findRequiredViewAsType(source, R.id.rlGaragePeople, "field 'rlGaragePeople'", RelativeLayout.class);
    target.evGaragePeopleName = Utils.findRequiredViewAsType(source, R.id.evGaragePeopleName, "field 'evGaragePeopleName'", EditText.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
    target.rvOthersPic = Utils.findRequiredViewAsType(source, R.id.rvOthersPic, "field 'rvOthersPic'", RecyclerView.class);
    target.tvRelationSure = Utils.findRequiredViewAsType(source, R.id.tvRelationSure, "field 'tvRelationSure'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    // llPic is cast to FrameLayout, so that layout element must be a FrameLayout or a subclass.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", FrameLayout.class);
    target.rvCheckMore = Utils.findRequiredViewAsType(source, R.id.rvCheckMore, "field 'rvCheckMore'", RecyclerView.class);
    target.llNearPark = Utils.findRequiredViewAsType(source, R.id.llNearPark, "field 'llNearPark'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsvContent, "field 'nsvContent'", NestedScrollView.class);
    target.tvCommunityNear = Utils.findRequiredViewAsType(source, R.id.tvCommunityNear, "field 'tvCommunityNear'", TextView.class);
    target.llCarportInfo = Utils.findRequiredViewAsType(source, R.id.llCarportInfo, "field 'llCarportInfo'", LinearLayout.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.llAddPic, "field 'llAddPic'", LinearLayout.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.flPic, "field 'flPic'", FrameLayout.class);
    target.ivDelet = Utils.findRequiredViewAsType(source, R.id.ivDelet, "field 'ivDelet'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    // lineGarage is the only field kept as a plain View, so any view class is accepted for this
    // id.
    target.lineGarage = Utils.findRequiredView(source, R.id.lineGarage, "field 'lineGarage'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The cast needs the layout to use SmartRefreshLayout, or a subclass of it, for refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewParkingSpaceActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected while the activity object
    // lives on; code that reads these fields after unbind sees null.
    target.tvCommunity = null;
    target.ivCommunityPic = null;
    target.tvCommunityDescribe = null;
    target.etCarName = null;
    target.tvRentCarport = null;
    target.tvGarageName = null;
    target.rvAgreementPic = null;
    target.rlGaragePeople = null;
    target.evGaragePeopleName = null;
    target.tvOthers = null;
    target.rvOthersPic = null;
    target.tvRelationSure = null;
    target.tvAgreement = null;
    target.tvIDCard = null;
    target.llPic = null;
    target.rvCheckMore = null;
    target.llNearPark = null;
    target.llContent = null;
    target.nsvContent = null;
    target.tvCommunityNear = null;
    target.llCarportInfo = null;
    target.llAddPic = null;
    target.flPic = null;
    target.ivDelet = null;
    target.ivPic = null;
    target.lineGarage = null;
    target.ivLeft = null;
    target.refreshLayout = null;
    target.tvHouseNum = null;
  }
}
