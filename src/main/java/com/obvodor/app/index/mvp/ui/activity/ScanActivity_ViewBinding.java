/*
 * Binds three views of a ScanActivity by id and routes clicks on the llFlashLight view to
 * target.onClick through a debouncing listener. unbind sets the fields to null, removes the
 * listener, and may run only once.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obvodor.app.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity has no field for this view.
   */
  private View llFlashLightView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zBarView, "field 'mZBarView'", ZBarView.class);
    target.ivFlashLight = Utils.findRequiredViewAsType(source, R.id.ivFlashLight, "field 'ivFlashLight'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tvFlash, "field 'tvFlash'", TextView.class);
    // The description names the method, so a missing id is reported as a failed onClick binding.
    view = Utils.findRequiredView(source, R.id.llFlashLight, "method 'onClick'");
    llFlashLightView = view;
    // The debouncing listener drops clicks that come too quickly one after another, so rapid taps
    // do not toggle the flash more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.ivFlashLight = null;
    target.tvFlash = null;

    // Removing the listener drops its reference to the activity; without this, the view would keep
    // the activity reachable.
    llFlashLightView.setOnClickListener(null);
    llFlashLightView = null;
  }
}
