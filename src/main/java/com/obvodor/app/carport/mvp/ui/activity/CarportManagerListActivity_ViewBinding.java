/*
 * Connects the back icon, the carport list and the refresh layout of a CarportManagerListActivity
 * to its fields with ButterKnife. The constructor looks up the three views by id under a source
 * view, and unbind clears them again.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarportManagerListActivity_ViewBinding implements Unbinder {
  private CarportManagerListActivity target;

  public CarportManagerListActivity_ViewBinding(CarportManagerListActivity target) {
    // Defaults the source to the window's decor view, which holds the views only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CarportManagerListActivity_ViewBinding(CarportManagerListActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvCarport = Utils.findRequiredViewAsType(source, R.id.rvCarport, "field 'rvCarport'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarportManagerListActivity target = this.target;
    // Because target is set to null before the fields are cleared, any later unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rvCarport = null;
    target.refreshLayout = null;
  }
}
