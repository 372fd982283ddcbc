/*
 * Binds the timed-lock list screen's RecyclerView and its right-hand title TextView into the
 * activity's fields, looking each up by id under the given root or under the window's decor view.
 * Either lookup throws if its view is missing. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportTimingLockListActivity_ViewBinding implements Unbinder {
  private CarportTimingLockListActivity target;

  @UiThread
  public CarportTimingLockListActivity_ViewBinding(CarportTimingLockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportTimingLockListActivity_ViewBinding(CarportTimingLockListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout names this view tv_right, not tvRight; binding fails when the screen opens if the
    // id does not match.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportTimingLockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;
  }
}
