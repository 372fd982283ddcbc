/*
 * Binds the timing-lock settings screen's views into the activity through ButterKnife. The
 * constructor looks up each required view in the source tree, stores five of them in the
 * activity's fields and routes clicks on the start time, end time, repeat and save views to the
 * activity's single OnClick, which must tell them apart by id. The binder keeps its own references
 * to those four clickable views so that unbind, which may run only once, can detach their
 * listeners.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportTimingLockSettingActivity_ViewBinding implements Unbinder {
  private CarportTimingLockSettingActivity target;

  /**
   * Held only so unbind can remove the click listeners; btnSaveView has no matching field on the
   * activity.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvRepeatView;
  private View btnSaveView;

  public CarportTimingLockSettingActivity_ViewBinding(CarportTimingLockSettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CarportTimingLockSettingActivity_ViewBinding(final CarportTimingLockSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'OnClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'OnClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRepeat, "field 'tvRepeat' and method 'OnClick'");
    target.tvRepeat = Utils.castView(view, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    tvRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.cbCommunityName = Utils.findRequiredViewAsType(source, R.id.cbCommunityName, "field 'cbCommunityName'", CheckBox.class);
    // Only a listener is attached here, but the lookup is still required, so a layout without
    // btnSave fails binding.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarportTimingLockSettingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRepeat = null;
    target.rvLocation = null;
    target.cbCommunityName = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvRepeatView.setOnClickListener(null);
    tvRepeatView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
