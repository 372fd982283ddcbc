/*
 * Binds the activity's three view fields to views found by id under a root view and clears them
 * again on unbind. Each lookup is required: findRequiredViewAsType fails when the id is absent or
 * the view has another type, and the quoted field name goes into that failure message.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionPostActivity_ViewBinding implements Unbinder {
  private MyCollectionPostActivity target;

  @UiThread
  public MyCollectionPostActivity_ViewBinding(MyCollectionPostActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionPostActivity_ViewBinding(MyCollectionPostActivity target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvPostCollection = Utils.findRequiredViewAsType(source, R.id.rvPostCollection, "field 'rvPostCollection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionPostActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what the activity's null checks in showContentLayout,
    // showEmptyLayout, showErrorLayout and hideLoading guard against.
    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvPostCollection = null;
  }
}
