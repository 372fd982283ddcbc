/*
 * Connects a home fragment to the views of its inflated layout. The constructor looks up each
 * required id in the source view, writes it into the fragment's fields, and attaches a debounced
 * click listener that forwards every click to the fragment's single onClick method. The
 * click-target views are also kept in this object's own fields, so unbind can later null the
 * fragment's fields and detach each listener. The constructor runs once after inflation, and
 * unbind may run at most once afterwards, because a second call throws.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings. unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private HomeFragment target;

  /**
   * Views that carry click listeners are held here, apart from the fragment's fields. Five of them
   * (scan, notice, call and the "more" links for used items and auctions) have no fragment field,
   * and unbind still needs a reference to remove their listeners.
   */
  private View llCommunityView;

  private View ivInformationChangeView;

  private View tvInformationMoreView;

  private View llMoneyView;

  private View llCardView;

  private View llWaterView;

  private View llElectricView;

  private View tvGroupMoreView;

  private View ivScanView;

  private View llNoticeView;

  private View llCallView;

  private View tvUsedMoreView;

  private View tvAuctionMoreView;

  /**
   * Every lookup is required: a missing id or a view of another class makes the constructor throw.
   * The description string names the field in that error, so the layout and these ids must stay in
   * step.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // A reused temporary holding the last found view while its cast, stored reference and listener
    // are set up.
    View view;
    // The pattern for a view that is both a field and a click target is to find it once, cast it
    // into the field, keep the raw view for unbind, and then attach the listener.
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    llCommunityView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a fast double tap reaches onClick once. The fragment must tell the click
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields are bound and typed but get no listener, so unbind only nulls them.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tvNoticeTime, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticePoint = Utils.findRequiredViewAsType(source, R.id.tvNoticePoint, "field 'tvNoticePoint'", TextView.class);
    // Bound without a class argument, so only the lookup can fail here, not a cast.
    target.ivNoticeArrow = Utils.findRequiredView(source, R.id.ivNoticeArrow, "field 'ivNoticeArrow'");
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivActivityLeft = Utils.findRequiredViewAsType(source, R.id.ivActivityLeft, "field 'ivActivityLeft'", ImageView.class);
    target.ivActivityRightTop = Utils.findRequiredViewAsType(source, R.id.ivActivityRightTop, "field 'ivActivityRightTop'", ImageView.class);
    target.ivActivityRightLeft = Utils.findRequiredViewAsType(source, R.id.ivActivityRightLeft, "field 'ivActivityRightLeft'", ImageView.class);
    target.ivActivityRightRight = Utils.findRequiredViewAsType(source, R.id.ivActivityRightRight, "field 'ivActivityRightRight'", ImageView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    // The information section's change and more controls both route to onClick like the others.
    view = Utils.findRequiredView(source, R.id.ivInformationChange, "field 'ivInformationChange' and method 'onClick'");
    target.ivInformationChange = Utils.castView(view, R.id.ivInformationChange, "field 'ivInformationChange'", ImageView.class);
    ivInformationChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInformationMore, "field 'tvInformationMore' and method 'onClick'");
    target.tvInformationMore = Utils.castView(view, R.id.tvInformationMore, "field 'tvInformationMore'", TextView.class);
    tvInformationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rvInformation, "field 'rvInformation'", RecyclerView.class);
    target.push_up_flipper = Utils.findRequiredViewAsType(source, R.id.push_up_flipper, "field 'push_up_flipper'", ViewFlipper.class);
    // llGov, llUsed and llNeighbor are likewise bound as plain views without a class check.
    target.llGov = Utils.findRequiredView(source, R.id.llGov, "field 'llGov'");
    target.rvNeighbor = Utils.findRequiredViewAsType(source, R.id.rvNeighbor, "field 'rvNeighbor'", RecyclerView.class);
    target.rvUsed = Utils.findRequiredViewAsType(source, R.id.rvUsed, "field 'rvUsed'", RecyclerView.class);
    target.llUsed = Utils.findRequiredView(source, R.id.llUsed, "field 'llUsed'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llNeighbor = Utils.findRequiredView(source, R.id.llNeighbor, "field 'llNeighbor'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvCardBind = Utils.findRequiredViewAsType(source, R.id.tvCardBind, "field 'tvCardBind'", TextView.class);
    target.tvWaterMoney = Utils.findRequiredViewAsType(source, R.id.tvWaterMoney, "field 'tvWaterMoney'", TextView.class);
    target.tvElectricMoney = Utils.findRequiredViewAsType(source, R.id.tvElectricMoney, "field 'tvElectricMoney'", TextView.class);
    target.rvAuction = Utils.findRequiredViewAsType(source, R.id.rvAuction, "field 'rvAuction'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rvGroup, "field 'rvGroup'", RecyclerView.class);
    // The four summary blocks for money, card, water and electricity are each clickable. Their
    // amount text views, bound above, are separate fields without listeners.
    view = Utils.findRequiredView(source, R.id.llMoney, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onClick'");
    target.llCard = Utils.castView(view, R.id.llCard, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWater, "field 'llWater' and method 'onClick'");
    target.llWater = Utils.castView(view, R.id.llWater, "field 'llWater'", LinearLayout.class);
    llWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llElectric, "field 'llElectric' and method 'onClick'");
    target.llElectric = Utils.castView(view, R.id.llElectric, "field 'llElectric'", LinearLayout.class);
    llElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The auction and group section containers are bound without listeners; only their "more"
    // links respond to taps.
    target.llAuction = Utils.findRequiredViewAsType(source, R.id.llAuction, "field 'llAuction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGroupMore, "field 'tvGroupMore' and method 'onClick'");
    target.tvGroupMore = Utils.castView(view, R.id.tvGroupMore, "field 'tvGroupMore'", TextView.class);
    tvGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    // From here on, the click targets get no fragment field. The raw view is kept only in this
    // binding so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice row is clickable as a whole, while its title, time, point and arrow were bound
    // above as plain fields.
    view = Utils.findRequiredView(source, R.id.llNotice, "method 'onClick'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCall, "method 'onClick'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUsedMore, "method 'onClick'");
    tvUsedMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuctionMore, "method 'onClick'");
    tvAuctionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target first, then nulls each fragment field, then
   * removes each stored listener.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds the target null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // may live on. Any fragment code that reads these fields afterwards sees null.
    target.llHeader = null;
    target.llCommunity = null;
    target.tvCommunity = null;
    target.tvCity = null;
    target.tvWeather = null;
    target.rvMenu = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticePoint = null;
    target.ivNoticeArrow = null;
    target.rvService = null;
    target.banner = null;
    target.ivActivityLeft = null;
    target.ivActivityRightTop = null;
    target.ivActivityRightLeft = null;
    target.ivActivityRightRight = null;
    target.llInformation = null;
    target.ivInformationChange = null;
    target.tvInformationMore = null;
    target.rvInformation = null;
    target.push_up_flipper = null;
    target.llGov = null;
    target.rvNeighbor = null;
    target.rvUsed = null;
    target.llUsed = null;
    target.scrollView = null;
    target.llNeighbor = null;
    target.tvMoney = null;
    target.tvCardBind = null;
    target.tvWaterMoney = null;
    target.tvElectricMoney = null;
    target.rvAuction = null;
    target.rvGroup = null;
    target.llMoney = null;
    target.llCard = null;
    target.llWater = null;
    target.llElectric = null;
    target.llAuction = null;
    target.tvGroupMore = null;
    target.llGroup = null;

    // Each listener captures the fragment, so a view still holding one would keep the fragment
    // reachable. Removing the listeners before dropping the stored views ends that link.
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    ivInformationChangeView.setOnClickListener(null);
    ivInformationChangeView = null;
    tvInformationMoreView.setOnClickListener(null);
    tvInformationMoreView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llWaterView.setOnClickListener(null);
    llWaterView = null;
    llElectricView.setOnClickListener(null);
    llElectricView = null;
    tvGroupMoreView.setOnClickListener(null);
    tvGroupMoreView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    tvUsedMoreView.setOnClickListener(null);
    tvUsedMoreView = null;
    tvAuctionMoreView.setOnClickListener(null);
    tvAuctionMoreView = null;
  }
}
