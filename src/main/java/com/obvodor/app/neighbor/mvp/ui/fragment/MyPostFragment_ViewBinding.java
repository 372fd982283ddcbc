/*
 * Assigns MyPostFragment's status view, refresh layout and rvMyPost list from the given root by
 * id, and unbind clears them again. A missing id or a wrong view type makes the lookup throw, so
 * the layout must provide all three views.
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

public class MyPostFragment_ViewBinding implements Unbinder {
  private MyPostFragment target;

  @UiThread
  public MyPostFragment_ViewBinding(MyPostFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyPost = Utils.findRequiredViewAsType(source, R.id.rvMyPost, "field 'rvMyPost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostFragment target = this.target;
    // After the first unbind target is null, so any further call throws IllegalStateException
    // rather than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvMyPost = null;
  }
}
