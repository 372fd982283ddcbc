/*
 * Links HouseDetailActivity's five view fields to their views by id, searching the window's decor
 * view unless another root is given. findRequiredViewAsType fails when an id is missing or the
 * view has another type. unbind clears the fields, and the null checks in the activity depend on
 * that.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
    target.rlAnim = Utils.findRequiredViewAsType(source, R.id.rlAnim, "field 'rlAnim'", RelativeLayout.class);
    target.ivDetailAnimClose = Utils.findRequiredViewAsType(source, R.id.ivDetailAnimClose, "field 'ivDetailAnimClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailActivity target = this.target;
    // The first unbind clears target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.tvRight = null;
    target.ivAnim = null;
    target.rlAnim = null;
    target.ivDetailAnimClose = null;
  }
}
