/*
 * Connects HomeFragment2 to its inflated layout. The constructor looks up each required view by
 * resource id, assigns it to a fragment field and routes five clickable views to the fragment's
 * single onClick. unbind reverses this by clearing the fields and removing the listeners, and it
 * may run only once per binding. The fragment must not touch these fields before construction or
 * after unbind.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind, which uses it to detect a repeated call.
   */
  private HomeFragment2 target;

  /**
   * Clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View tvCommunityView;

  private View ivPublishPostView;

  private View llMessageView;

  private View ivAuthView;

  private View tvPostNewView;

  /**
   * source must be the inflated root that holds every id below. findRequiredView throws
   * IllegalStateException naming the field when an id is missing. castView and
   * findRequiredViewAsType also throw when a view has a different type.
   */
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // The resource ids do not follow the field names; for example, tvCommunity is the view with id
    // titleDividerNoCustom. Use these lines to find which layout view backs each field.
    view = Utils.findRequiredView(source, R.id.titleDividerNoCustom, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.titleDividerNoCustom, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // then calls doClick. All five listeners pass the tapped view to the fragment's one onClick,
    // which has to tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views not described with "method 'onClick'" are only assigned here and get no listener.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.menu_loader, "field 'multipleStatusView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvReceipt, "field 'tvWeather'", TextView.class);
    target.push_up_flipper = Utils.findRequiredViewAsType(source, R.id.picture_right, "field 'push_up_flipper'", ViewFlipper.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.push_notification_dot, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethod, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tvDeleteCarSpace, "field 'tvNoticeTime'", TextView.class);
    target.ivNoticePoint = Utils.findRequiredView(source, R.id.ivMyCircle, "field 'ivNoticePoint'");
    target.ivNoticeArrow = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivNoticeArrow'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.third_app_dl_progressbar, "field 'tvCity'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rightBottom, "field 'rvMenu'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rlController, "field 'rvService'", RecyclerView.class);
    target.ivActivityLeft = Utils.findRequiredViewAsType(source, R.id.itnPreference, "field 'ivActivityLeft'", ImageView.class);
    target.ivActivityRightTop = Utils.findRequiredViewAsType(source, R.id.itnPriceUnit, "field 'ivActivityRightTop'", ImageView.class);
    target.ivActivityRightBottom = Utils.findRequiredViewAsType(source, R.id.itnPrestore, "field 'ivActivityRightBottom'", ImageView.class);
    target.llGov = Utils.findRequiredView(source, R.id.llCollection, "field 'llGov'");
    target.rvNeighbor = Utils.findRequiredViewAsType(source, R.id.rlAboutApplet, "field 'rvNeighbor'", RecyclerView.class);
    target.rvUsed = Utils.findRequiredViewAsType(source, R.id.rlHousePeople, "field 'rvUsed'", RecyclerView.class);
    target.llUsed = Utils.findRequiredView(source, R.id.llPoint, "field 'llUsed'");
    target.vIndex1 = Utils.findRequiredView(source, R.id.tvState, "field 'vIndex1'");
    target.vIndex2 = Utils.findRequiredView(source, R.id.tvStatus, "field 'vIndex2'");
    target.rootView = Utils.findRequiredView(source, R.id.rbOther, "field 'rootView'");
    target.rlBannerBg = Utils.findRequiredView(source, R.id.qmui_dialog_title_id, "field 'rlBannerBg'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.rlSeekBar, "field 'scrollView'", NestedScrollView.class);
    target.llNeighbor = Utils.findRequiredView(source, R.id.llLocationTip, "field 'llNeighbor'");
    // These four views get listeners but no fragment field, so the reference kept here is the only
    // handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ivPublishPost, "method 'onClick'");
    ivPublishPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMessage, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAuth, "method 'onClick'");
    ivAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPostNew, "method 'onClick'");
    tvPostNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment2 target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view hierarchy.
    target.tvCommunity = null;
    target.multipleStatusView = null;
    target.banner = null;
    target.tvWeather = null;
    target.push_up_flipper = null;
    target.refreshLayout = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.ivNoticePoint = null;
    target.ivNoticeArrow = null;
    target.tvCity = null;
    target.rvMenu = null;
    target.rvService = null;
    target.ivActivityLeft = null;
    target.ivActivityRightTop = null;
    target.ivActivityRightBottom = null;
    target.llGov = null;
    target.rvNeighbor = null;
    target.rvUsed = null;
    target.llUsed = null;
    target.vIndex1 = null;
    target.vIndex2 = null;
    target.rootView = null;
    target.rlBannerBg = null;
    target.scrollView = null;
    target.llNeighbor = null;

    // Each listener captures the fragment, so removing the listeners stops the views from holding
    // it. The stored view references are then cleared as well.
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    ivPublishPostView.setOnClickListener(null);
    ivPublishPostView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    ivAuthView.setOnClickListener(null);
    ivAuthView = null;
    tvPostNewView.setOnClickListener(null);
    tvPostNewView = null;
  }
}
