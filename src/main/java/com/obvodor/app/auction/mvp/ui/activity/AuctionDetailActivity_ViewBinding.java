/*
 * Looks up each view the detail screen needs by resource id and stores it in the matching
 * package-visible field of AuctionDetailActivity, then clears those fields again on unbind. The
 * two constructors differ only in which root is searched: the one-argument form searches the
 * activity window's decor view, so the content layout must already be set before binding. Every
 * lookup is required, so binding fails at once instead of leaving a null field to crash later.
 * unbind may run only once per binding.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks this binding as already cleared.
   */
  private AuctionDetailActivity target;

  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class, so a missing view stops binding at that line
    // and leaves the later fields unset.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.llStar, "field 'llStar'", LinearLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'ivStar'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tvPrice3, "field 'tvPrice3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOfferCount = Utils.findRequiredViewAsType(source, R.id.tvOfferCount, "field 'tvOfferCount'", TextView.class);
    target.tvOfferMore = Utils.findRequiredViewAsType(source, R.id.tvOfferMore, "field 'tvOfferMore'", TextView.class);
    target.rvOffer = Utils.findRequiredViewAsType(source, R.id.rvOffer, "field 'rvOffer'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tvBond, "field 'tvBond'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDetailActivity target = this.target;
    // A second unbind ends here, because the field is nulled before the views are released below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after teardown; any later
    // use of them in the activity sees null.
    target.appbar = null;
    target.toolbar = null;
    target.ivLeft = null;
    target.tvStatus = null;
    target.llStar = null;
    target.ivStar = null;
    target.tvStar = null;
    target.flBanner = null;
    target.banner = null;
    target.rvTag = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvOfferCount = null;
    target.tvOfferMore = null;
    target.rvOffer = null;
    target.llBottom = null;
    target.tvCurrentPrice = null;
    target.tvBond = null;
    target.tvOffer = null;
  }
}
