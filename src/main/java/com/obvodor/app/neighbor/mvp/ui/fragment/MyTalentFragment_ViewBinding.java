/*
 * Connects MyTalentFragment's three view fields to its inflated layout. The constructor looks each
 * view up by id in the root view and fails if it is missing or of another type. unbind sets the
 * three fields back to null.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTalentFragment_ViewBinding implements Unbinder {
  private MyTalentFragment target;

  @UiThread
  public MyTalentFragment_ViewBinding(MyTalentFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyTalentPost = Utils.findRequiredViewAsType(source, R.id.rvMyTalentPost, "field 'rvMyTalentPost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTalentFragment target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvMyTalentPost = null;
  }
}
