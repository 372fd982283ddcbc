/*
 * Finds the four views the activity uses by id and stores them in its fields, and unbind sets
 * those fields back to null. findRequiredViewAsType throws when an id is missing from the layout
 * or the view has another type, so the layout must contain all four ids.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayPendingListActivity_ViewBinding implements Unbinder {
  private PayPendingListActivity target;

  public PayPendingListActivity_ViewBinding(PayPendingListActivity target) {
    // This constructor searches the whole window's decor view, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PayPendingListActivity_ViewBinding(PayPendingListActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    PayPendingListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
