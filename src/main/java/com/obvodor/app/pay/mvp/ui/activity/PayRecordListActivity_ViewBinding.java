/*
 * Looks up the three views of PayRecordListActivity by id and clears them again. The one-argument
 * constructor searches under the window's decor view, while the two-argument one accepts any root
 * view. unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRecordListActivity_ViewBinding implements Unbinder {
  private PayRecordListActivity target;

  @UiThread
  public PayRecordListActivity_ViewBinding(PayRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordListActivity_ViewBinding(PayRecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
