/*
 * Connects the views of a CarportBrandListActivity layout to its fields with ButterKnife. The
 * two-argument constructor looks up five views by id under a source view and assigns them to the
 * activity, and unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the source, so it only finds the views once the content view has been
 * set.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class CarportBrandListActivity_ViewBinding implements Unbinder {
  private CarportBrandListActivity target;

  public CarportBrandListActivity_ViewBinding(CarportBrandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarportBrandListActivity_ViewBinding(CarportBrandListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    CarportBrandListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvRight = null;
    target.waveSideBar = null;
    target.tvRight = null;
    target.drawerLayout = null;
  }
}
