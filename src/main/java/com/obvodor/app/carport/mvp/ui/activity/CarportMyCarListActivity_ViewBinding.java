/*
 * Binds the car list activity's four view fields by finding their ids in a source view, by default
 * the window's decor view, and clears them again on unbind. findRequiredViewAsType throws with a
 * message naming the field when an id is missing or has the wrong type, so the layout must contain
 * all four views. unbind may run only once: a second call throws because target is already null.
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
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarportMyCarListActivity_ViewBinding implements Unbinder {
  private CarportMyCarListActivity target;

  @UiThread
  public CarportMyCarListActivity_ViewBinding(CarportMyCarListActivity target) {
    // Searches the whole window, so this constructor only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportMyCarListActivity_ViewBinding(CarportMyCarListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportMyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
