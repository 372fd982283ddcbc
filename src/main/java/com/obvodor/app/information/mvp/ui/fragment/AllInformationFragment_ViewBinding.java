/*
 * Connects the tab, pager and llHeader fields of AllInformationFragment to views in its inflated
 * layout, and clears them again on unbind.
 */
package com.obvodor.app.information.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.google.android.material.tabs.TabLayout;

public class AllInformationFragment_ViewBinding implements Unbinder {
  private AllInformationFragment target;

  @UiThread
  public AllInformationFragment_ViewBinding(AllInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllInformationFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
    target.llHeader = null;
  }
}
