/*
 * Connects the fragment's bound fields and click handler to views in the inflated layout and
 * disconnects them on unbind. The constructor looks up each id in source and casts it to the
 * field's type. For the six clickable ids it also keeps the view in a private field and sets a
 * listener that forwards to target.onClick. unbind clears the fragment fields, then removes and
 * drops those listeners, and is allowed only once per binding.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportDetailBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private CarportDetailBusinessFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View tvDeleteCarSpaceView;

  private View tvPayView;

  private View tvAddCarView;

  private View tvAddManagerView;

  private View tvAddCarSpaceView;

  private View tvCarMoreView;

  @UiThread
  public CarportDetailBusinessFragment_ViewBinding(final CarportDetailBusinessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the description string names the field in that error.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCarportName = Utils.findRequiredViewAsType(source, R.id.tvCarportName, "field 'tvCarportName'", TextView.class);
    target.tvCarportType = Utils.findRequiredViewAsType(source, R.id.tvCarportType, "field 'tvCarportType'", TextView.class);
    // Views that are both fields and click sources are found once, cast for the field, and then
    // reused for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace' and method 'onClick'");
    target.tvDeleteCarSpace = Utils.castView(view, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace'", TextView.class);
    tvDeleteCarSpaceView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the tapped view to
    // the fragment's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpaceNum = Utils.findRequiredViewAsType(source, R.id.tvSpaceNum, "field 'tvSpaceNum'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tvRemainNum, "field 'tvRemainNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rvCar, "field 'rvCar'", RecyclerView.class);
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rvManager, "field 'rvManager'", RecyclerView.class);
    target.rvInCar = Utils.findRequiredViewAsType(source, R.id.rvInCar, "field 'rvInCar'", RecyclerView.class);
    // Bound as plain View fields, so no cast is needed and any view type at these ids is accepted.
    target.llNoneEnterCar = Utils.findRequiredView(source, R.id.llNoneEnterCar, "field 'llNoneEnterCar'");
    target.rlCar = Utils.findRequiredView(source, R.id.rlCar, "field 'rlCar'");
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tvManagerTitle, "field 'tvManagerTitle'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tvCarTitle, "field 'tvCarTitle'", TextView.class);
    target.rlManager = Utils.findRequiredView(source, R.id.rlManager, "field 'rlManager'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddManager, "field 'tvAddManager' and method 'onClick'");
    target.tvAddManager = Utils.castView(view, R.id.tvAddManager, "field 'tvAddManager'", TextView.class);
    tvAddManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCarSpace, "field 'tvAddCarSpace' and method 'onClick'");
    target.tvAddCarSpace = Utils.castView(view, R.id.tvAddCarSpace, "field 'tvAddCarSpace'", TextView.class);
    tvAddCarSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarMore, "field 'tvCarMore' and method 'onClick'");
    target.tvCarMore = Utils.castView(view, R.id.tvCarMore, "field 'tvCarMore'", TextView.class);
    tvCarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportDetailBusinessFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is released.
    target.tvCommunity = null;
    target.tvCarportName = null;
    target.tvCarportType = null;
    target.tvDeleteCarSpace = null;
    target.tvSpaceNum = null;
    target.tvRemainNum = null;
    target.tvPay = null;
    target.tvExpireDate = null;
    target.rvCar = null;
    target.rvManager = null;
    target.rvInCar = null;
    target.llNoneEnterCar = null;
    target.rlCar = null;
    target.tvManagerTitle = null;
    target.tvCarTitle = null;
    target.rlManager = null;
    target.ivStatus = null;
    target.tvAddCar = null;
    target.tvAddManager = null;
    target.tvAddCarSpace = null;
    target.tvCarMore = null;

    // Removing each listener drops its captured reference to the fragment before the kept view is
    // released.
    tvDeleteCarSpaceView.setOnClickListener(null);
    tvDeleteCarSpaceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvAddManagerView.setOnClickListener(null);
    tvAddManagerView = null;
    tvAddCarSpaceView.setOnClickListener(null);
    tvAddCarSpaceView = null;
    tvCarMoreView.setOnClickListener(null);
    tvCarMoreView = null;
  }
}
