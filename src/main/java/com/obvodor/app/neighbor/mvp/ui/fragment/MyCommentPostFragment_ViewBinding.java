/*
 * Connects MyCommentPostFragment's three view fields to views inside the given root: the
 * constructor looks each one up by id, and unbind nulls the same fields. findRequiredViewAsType
 * throws, naming the field, if an id is absent or has another view type, so the layout must
 * contain all three. The fragment's null checks guard callbacks that arrive after unbind.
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

public class MyCommentPostFragment_ViewBinding implements Unbinder {
  private MyCommentPostFragment target;

  @UiThread
  public MyCommentPostFragment_ViewBinding(MyCommentPostFragment target, View source) {
    this.target = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentPostFragment target = this.target;
    // target doubles as the bound flag: nulling it before the fields makes a second unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
  }
}
