/*
 * Attaches the views of a CarportBindCarActivity's layout to the activity's fields and sends
 * clicks on four of those views to the activity's onClick. unbind reverses both steps. The
 * constructor looks up each view by id under a root view. A view that is missing, or that has the
 * wrong type, fails right there instead of later. The four clickable views are also kept in this
 * object so unbind can remove their listeners. unbind works once; a second call throws.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.parkingwang.keyboard.view.InputView;

public class CarportBindCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether unbind has already run.
   */
  private CarportBindCarActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove the click listener it set
   * on each one.
   */
  private View tvChangeView;

  private View btnSaveView;

  private View btnOneKeyView;

  private View tvAddCarView;

  @UiThread
  public CarportBindCarActivity_ViewBinding(CarportBindCarActivity target) {
    // Using the window's decor view as the root means any id in the whole activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportBindCarActivity_ViewBinding(final CarportBindCarActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The debouncing listener keeps rapid repeated taps from each calling onClick; the activity's
    // onClick tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOneKey, "field 'btnOneKey' and method 'onClick'");
    target.btnOneKey = Utils.castView(view, R.id.btnOneKey, "field 'btnOneKey'", AppCompatButton.class);
    btnOneKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPlateNumber = Utils.findRequiredView(source, R.id.llPlateNumber, "field 'llPlateNumber'");
    target.llMyCar = Utils.findRequiredView(source, R.id.llMyCar, "field 'llMyCar'");
    target.rvMyCar = Utils.findRequiredViewAsType(source, R.id.rvMyCar, "field 'rvMyCar'", RecyclerView.class);
    // tvAddCar is bound only for its click, so it is looked up but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvAddCar, "method 'onClick'");
    tvAddCarView = view;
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
    CarportBindCarActivity target = this.target;
    // A second unbind fails at once rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.tvChange = null;
    target.btnSave = null;
    target.btnOneKey = null;
    target.llPlateNumber = null;
    target.llMyCar = null;
    target.rvMyCar = null;

    // Removing the listeners makes the views stop referring to the activity through the anonymous
    // classes that call target.onClick.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnOneKeyView.setOnClickListener(null);
    btnOneKeyView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
