/*
 * Binds sixteen views of ChoiceCommunityActivity to its fields by resource id, following the
 * Butterknife Unbinder contract. The constructor fills the fields, and unbind later clears them
 * all. A new view field needs a matching line in both places.
 */
package com.obvodor.app.index.mvp.ui.activity;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

/**
 * Holds the target only between binding and unbind, and uses it to detect a second unbind.
 */
public class ChoiceCommunityActivity_ViewBinding implements Unbinder {
  private ChoiceCommunityActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public ChoiceCommunityActivity_ViewBinding(ChoiceCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type. The quoted field
   * name is used only in that error message.
   */
  public ChoiceCommunityActivity_ViewBinding(ChoiceCommunityActivity target, View source) {
    this.target = target;

    target.rvCertifyCommunity = Utils.findRequiredViewAsType(source, R.id.rvCertifyCommunity, "field 'rvCertifyCommunity'", RecyclerView.class);
    target.rvNearCommunity = Utils.findRequiredViewAsType(source, R.id.rvNearCommunity, "field 'rvNearCommunity'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.etSearchCommunity = Utils.findRequiredViewAsType(source, R.id.etSearchCommunity, "field 'etSearchCommunity'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    target.nslHasData = Utils.findRequiredViewAsType(source, R.id.nslHasData, "field 'nslHasData'", NestedScrollView.class);
    target.ivCloseSearch = Utils.findRequiredViewAsType(source, R.id.ivCloseSearch, "field 'ivCloseSearch'", ImageView.class);
    target.tvDistrictName = Utils.findRequiredViewAsType(source, R.id.tvDistrictName, "field 'tvDistrictName'", TextView.class);
    target.rvExperienceCommunity = Utils.findRequiredViewAsType(source, R.id.rvExperienceCommunity, "field 'rvExperienceCommunity'", RecyclerView.class);
    target.llCertify = Utils.findRequiredViewAsType(source, R.id.llCertify, "field 'llCertify'", LinearLayout.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.llExperience, "field 'llExperience'", LinearLayout.class);
    target.llNearCommunity = Utils.findRequiredViewAsType(source, R.id.llNearCommunity, "field 'llNearCommunity'", LinearLayout.class);
    target.tvCurrentCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCurrentCommunityName, "field 'tvCurrentCommunityName'", TextView.class);
    target.tvRefreshLocation = Utils.findRequiredViewAsType(source, R.id.tvRefreshLocation, "field 'tvRefreshLocation'", TextView.class);
    target.tvLocationCommunity = Utils.findRequiredViewAsType(source, R.id.tvLocationCommunity, "field 'tvLocationCommunity'", TextView.class);
    target.tvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.tvChoiceAddress, "field 'tvChoiceAddress'", TextView.class);
  }

  /**
   * unbind clears target before nulling the fields, so a second call hits the
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ChoiceCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps no references to these views.
    target.rvCertifyCommunity = null;
    target.rvNearCommunity = null;
    target.rvSearch = null;
    target.etSearchCommunity = null;
    target.tvCancle = null;
    target.nslHasData = null;
    target.ivCloseSearch = null;
    target.tvDistrictName = null;
    target.rvExperienceCommunity = null;
    target.llCertify = null;
    target.llExperience = null;
    target.llNearCommunity = null;
    target.tvCurrentCommunityName = null;
    target.tvRefreshLocation = null;
    target.tvLocationCommunity = null;
    target.tvChoiceAddress = null;
  }
}
