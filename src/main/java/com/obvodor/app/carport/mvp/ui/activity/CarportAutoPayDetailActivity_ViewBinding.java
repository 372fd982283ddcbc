/*
 * Links CarportAutoPayDetailActivity's plate text view and close button to its layout. The
 * constructor finds both in the given root and sends close clicks to the activity's onClick;
 * unbind clears the field and the listener and works only once.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportAutoPayDetailActivity_ViewBinding implements Unbinder {
  private CarportAutoPayDetailActivity target;

  private View btnCloseView;

  public CarportAutoPayDetailActivity_ViewBinding(CarportAutoPayDetailActivity target) {
    // Uses the decor view so the lookup covers the whole window, which needs the layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CarportAutoPayDetailActivity_ViewBinding(final CarportAutoPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNumberPlate = Utils.findRequiredViewAsType(source, R.id.tvNumberPlate, "field 'tvNumberPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    btnCloseView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so the dialog
    // is not built twice from one quick double tap.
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
    CarportAutoPayDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberPlate = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
