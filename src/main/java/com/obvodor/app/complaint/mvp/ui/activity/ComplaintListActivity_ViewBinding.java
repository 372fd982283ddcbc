/*
 * Binds ComplaintListActivity's four view fields to views found by id under a root view, and
 * unbind sets them back to null. No click listener is attached here; tvRight gets its listener in
 * the activity's initTitle.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplaintListActivity_ViewBinding implements Unbinder {
  private ComplaintListActivity target;

  public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
    // When only the activity is given, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintListActivity_ViewBinding(ComplaintListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all four views.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvComplaint = Utils.findRequiredViewAsType(source, R.id.rvComplaint, "field 'rvComplaint'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintListActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvComplaint = null;
    target.tvRight = null;
  }
}
