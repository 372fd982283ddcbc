/*
 * Binds the order list activity's TabLayout and ViewPager by id and clears both on unbind. The
 * lookups search the window's decor view, so the layout must already be set. A second unbind
 * throws, because target is set to null on the first.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.google.android.material.tabs.TabLayout;

public class NeighborOrderListActivity_ViewBinding implements Unbinder {
  private NeighborOrderListActivity target;

  public NeighborOrderListActivity_ViewBinding(NeighborOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeighborOrderListActivity_ViewBinding(NeighborOrderListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NeighborOrderListActivity target = this.target;
    // Null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
