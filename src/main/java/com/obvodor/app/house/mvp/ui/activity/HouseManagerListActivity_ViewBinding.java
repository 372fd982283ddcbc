/*
 * Links seven HouseManagerListActivity fields to their views by id: the back icon, the house
 * RecyclerView, the SmartRefreshLayout around it, the status view and the three overlay views. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. A missing id or a view of the wrong type makes findRequiredViewAsType fail while
 * binding.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseManagerListActivity_ViewBinding implements Unbinder {
  private HouseManagerListActivity target;

  @UiThread
  public HouseManagerListActivity_ViewBinding(HouseManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManagerListActivity_ViewBinding(HouseManagerListActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rvHouse, "field 'rvHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
    target.ivAnimClose = Utils.findRequiredViewAsType(source, R.id.ivAnimClose, "field 'ivAnimClose'", ImageView.class);
    target.rlAnim = Utils.findRequiredViewAsType(source, R.id.rlAnim, "field 'rlAnim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManagerListActivity target = this.target;
    // Clearing target makes unbind single-use: a second call throws IllegalStateException. Every
    // bound field is then set to null, so code running later must not expect these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rvHouse = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
    target.ivAnim = null;
    target.ivAnimClose = null;
    target.rlAnim = null;
  }
}
