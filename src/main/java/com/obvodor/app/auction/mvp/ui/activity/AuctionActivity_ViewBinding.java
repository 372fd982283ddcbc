/*
 * ButterKnife binding for AuctionActivity: the constructor looks up eight views by id under a
 * source view and assigns them to the activity's package-private fields. findRequiredViewAsType
 * fails when a view is missing or has the wrong type, so the layout must contain every id. unbind
 * sets every field and the stored target back to null.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class AuctionActivity_ViewBinding implements Unbinder {
  private AuctionActivity target;

  public AuctionActivity_ViewBinding(AuctionActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionActivity_ViewBinding(AuctionActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when a lookup fails.
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llFlipper = Utils.findRequiredViewAsType(source, R.id.llFlipper, "field 'llFlipper'", LinearLayout.class);
    target.push_up_flipper = Utils.findRequiredViewAsType(source, R.id.push_up_flipper, "field 'push_up_flipper'", ViewFlipper.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AuctionActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommunity = null;
    target.tvCommunity = null;
    target.tvCity = null;
    target.banner = null;
    target.llFlipper = null;
    target.push_up_flipper = null;
    target.tab = null;
    target.pager = null;
  }
}
