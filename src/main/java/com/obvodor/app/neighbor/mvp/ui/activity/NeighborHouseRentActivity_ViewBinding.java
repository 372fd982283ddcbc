/*
 * Binds the rent-listing activity's layout views into its fields and sends clicks on tvRight and
 * tvLevel to the activity's onClick. The constructor looks up each view by id under the source
 * view. Each lookup fails with an error that quotes its description string if the view is absent
 * or has the wrong type. The two clickable views are also kept in private fields, so unbind can
 * detach their listeners after the activity's own fields are cleared. unbind works once; a second
 * call throws.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.google.android.material.internal.FlowLayout;

import org.angmarch.views.NiceSpinner;

/**
 * 出房
 */
public class NeighborHouseRentActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private NeighborHouseRentActivity target;

  /**
   * Kept separately from target.tvRight so unbind can still remove its listener after nulling the
   * activity field.
   */
  private View tvRightView;

  private View tvLevelView;

  /**
   * Looks up views in the window's decor view, so the activity's content must already be set,
   * otherwise the required lookups fail.
   */
  public NeighborHouseRentActivity_ViewBinding(NeighborHouseRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeighborHouseRentActivity_ViewBinding(final NeighborHouseRentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.etCommunity, "field 'etCommunity'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.rentType = Utils.findRequiredViewAsType(source, R.id.rentType, "field 'rentType'", NiceSpinner.class);
    target.roomType = Utils.findRequiredViewAsType(source, R.id.roomType, "field 'roomType'", NiceSpinner.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", NiceSpinner.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", NiceSpinner.class);
    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", NiceSpinner.class);
    // Fetched as plain View with no cast, because the activity only needs these containers as
    // View.
    target.llRedpack = Utils.findRequiredView(source, R.id.llRedpack, "field 'llRedpack'");
    target.llRoom = Utils.findRequiredView(source, R.id.llRoom, "field 'llRoom'");
    // Same pattern as tvRight: the view is stored both on the activity and locally for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tvLevel, "field 'tvLevel' and method 'onClick'");
    target.tvLevel = Utils.castView(view, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    tvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    NeighborHouseRentActivity target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etContent = null;
    target.etCommunity = null;
    target.etPhone = null;
    target.tvLength = null;
    target.rentType = null;
    target.roomType = null;
    target.payType = null;
    target.room = null;
    target.direction = null;
    target.llRedpack = null;
    target.llRoom = null;
    target.tvLevel = null;
    target.etPrice = null;
    target.floatLayout = null;

    // Listeners are removed through the kept references, since the activity's tvRight and tvLevel
    // are already null here.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
  }
}
