/*
 * Attaches CarportAutoPayOpenActivity's plate text view and its two payment rows to the layout.
 * The constructor looks each one up in the given root and sends clicks on either row to the
 * activity's onClick. unbind clears the field, detaches both listeners and drops the stored row
 * views, and it can run only once because the target is cleared first.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportAutoPayOpenActivity_ViewBinding implements Unbinder {
  private CarportAutoPayOpenActivity target;

  private View llWechatView;

  private View llAlipayView;

  public CarportAutoPayOpenActivity_ViewBinding(CarportAutoPayOpenActivity target) {
    // The decor view is the search root, so this constructor must run after the activity's layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  public CarportAutoPayOpenActivity_ViewBinding(final CarportAutoPayOpenActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNumberPlate = Utils.findRequiredViewAsType(source, R.id.tvNumberPlate, "field 'tvNumberPlate'", TextView.class);
    // Each row gets its own debouncing listener, but both call the same onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.llWechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "method 'onClick'");
    llAlipayView = view;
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
    CarportAutoPayOpenActivity target = this.target;
    // A second unbind finds target already null and throws, instead of calling setOnClickListener
    // on the nulled row views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberPlate = null;

    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
  }
}
