/*
 * Binds the fragment's view fields to the views in its inflated layout and sends clicks on six
 * views to the fragment's onClick. The constructor looks up each id under source and stores the
 * view in the matching target field. For the clickable views it also keeps the view so unbind can
 * detach the listener later. Each click listener is a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind nulls every target field, removes the listeners and drops its own
 * references. The target must be a CarportDetailElasticityFragment whose fields match the names
 * used here.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CarportDetailElasticityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call; unbind uses this to detect that bindings were already
   * cleared.
   */
  private CarportDetailElasticityFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same applies to the five
   * fields below.
   */
  private View addCarSpaceClickTarget;

  private View payClickTarget;

  private View deleteCarSpaceClickTarget;

  private View changeCarClickTarget;

  private View lockClickTarget;

  private View addManagerClickTarget;

  /**
   * source is the root of the fragment's inflated layout, and every lookup searches under it.
   */
  public CarportDetailElasticityFragment_ViewBinding(final CarportDetailElasticityFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvAddCarSpace, "field 'tvAddCarSpace' and method 'onClick'");
    target.tvAddCarSpace = Utils.castView(view, R.id.tvAddCarSpace, "field 'tvAddCarSpace'", TextView.class);
    addCarSpaceClickTarget = view;
    // doClick passes the clicked view on, so onClick can choose its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCarportName = Utils.findRequiredViewAsType(source, R.id.tvCarportName, "field 'tvCarportName'", TextView.class);
    target.tvCarportType = Utils.findRequiredViewAsType(source, R.id.tvCarportType, "field 'tvCarportType'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    payClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace' and method 'onClick'");
    target.tvDeleteCarSpace = Utils.castView(view, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace'", TextView.class);
    deleteCarSpaceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeCar, "field 'tvChangeCar' and method 'onClick'");
    target.tvChangeCar = Utils.castView(view, R.id.tvChangeCar, "field 'tvChangeCar'", TextView.class);
    changeCarClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.ivLock, "field 'ivLock'", ImageView.class);
    lockClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no click binding here; its checked-change listener is set in the fragment's
    // initData.
    target.switchLock = Utils.findRequiredViewAsType(source, R.id.switchLock, "field 'switchLock'", SwitchButton.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tvEnterTime, "field 'tvEnterTime'", TextView.class);
    // These are kept as plain View fields, so any layout type works as long as the id exists.
    target.llEnterCar = Utils.findRequiredView(source, R.id.llEnterCar, "field 'llEnterCar'");
    target.llNoneEnterCar = Utils.findRequiredView(source, R.id.llNoneEnterCar, "field 'llNoneEnterCar'");
    view = Utils.findRequiredView(source, R.id.tvAddManager, "field 'tvAddManager' and method 'onClick'");
    target.tvAddManager = Utils.castView(view, R.id.tvAddManager, "field 'tvAddManager'", TextView.class);
    addManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tvManagerTitle, "field 'tvManagerTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.rlManager = Utils.findRequiredView(source, R.id.rlManager, "field 'rlManager'");
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rvManager, "field 'rvManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarportDetailElasticityFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.tvAddCarSpace = null;
    target.tvCommunity = null;
    target.tvCarportName = null;
    target.tvCarportType = null;
    target.tvExpireDate = null;
    target.tvPay = null;
    target.tvDeleteCarSpace = null;
    target.tvChangeCar = null;
    target.ivLock = null;
    target.switchLock = null;
    target.tvEnterTime = null;
    target.llEnterCar = null;
    target.llNoneEnterCar = null;
    target.tvAddManager = null;
    target.tvManagerTitle = null;
    target.ivStatus = null;
    target.rlManager = null;
    target.rvManager = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from the view.
    addCarSpaceClickTarget.setOnClickListener(null);
    addCarSpaceClickTarget = null;
    payClickTarget.setOnClickListener(null);
    payClickTarget = null;
    deleteCarSpaceClickTarget.setOnClickListener(null);
    deleteCarSpaceClickTarget = null;
    changeCarClickTarget.setOnClickListener(null);
    changeCarClickTarget = null;
    lockClickTarget.setOnClickListener(null);
    lockClickTarget = null;
    addManagerClickTarget.setOnClickListener(null);
    addManagerClickTarget = null;
  }
}
