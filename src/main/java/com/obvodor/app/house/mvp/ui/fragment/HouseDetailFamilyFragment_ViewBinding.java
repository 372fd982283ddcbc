/*
 * Connects the fragment's layout to its fields and sends taps on the add-house, pay and face views
 * to the fragment's onClick. The constructor must run once, against the inflated root, before the
 * fields are read. unbind reverses the work, and calling it a second time throws.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

/**
 * ButterKnife binder for HouseDetailFamilyFragment. It holds the fragment and the three clickable
 * views until unbind.
 */
public class HouseDetailFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how unbind detects a second
   * call.
   */
  private HouseDetailFamilyFragment target;

  /**
   * Kept, like payClickView and faceClickView, so unbind can detach the listener it set.
   */
  private View addHouseClickView;

  private View payClickView;

  private View faceClickView;

  public HouseDetailFamilyFragment_ViewBinding(final HouseDetailFamilyFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because that view needs both the typed field cast and a
    // click listener.
    View view;
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddHouse, "field 'tvAddHouse' and method 'onClick'");
    target.tvAddHouse = Utils.castView(view, R.id.tvAddHouse, "field 'tvAddHouse'", TextView.class);
    addHouseClickView = view;
    // The debouncing listener ignores a repeat tap that arrives in quick succession, so one tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", ImageView.class);
    faceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under that id works.
    target.ivFaceCommunity = Utils.findRequiredView(source, R.id.ivFaceCommunity, "field 'ivFaceCommunity'");
  }

  @Override
  public void unbind() {
    HouseDetailFamilyFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here rather than touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunity = null;
    target.tvAddHouse = null;
    target.tvHouseNumber = null;
    target.tvOwner = null;
    target.tvExpireDate = null;
    target.tvPay = null;
    target.tvFace = null;
    target.ivFaceCommunity = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    addHouseClickView.setOnClickListener(null);
    addHouseClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    faceClickView.setOnClickListener(null);
    faceClickView = null;
  }
}
