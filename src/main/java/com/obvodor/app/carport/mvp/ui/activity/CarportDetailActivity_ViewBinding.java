/*
 * Connects the multiple-status view and the right-hand title text of a CarportDetailActivity to
 * its fields with ButterKnife. The views are looked up by id in the constructor, and unbind sets
 * the fields back to null.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class CarportDetailActivity_ViewBinding implements Unbinder {
  private CarportDetailActivity target;

  public CarportDetailActivity_ViewBinding(CarportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarportDetailActivity_ViewBinding(CarportDetailActivity target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    CarportDetailActivity target = this.target;
    // target is cleared first, so unbinding twice fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.tvRight = null;
  }
}
