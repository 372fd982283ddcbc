/*
 * Binds the comment list activity's status view, refresh layout and list view from its layout by
 * id, and clears those fields on unbind. A binding instance clears its views only once, because a
 * second unbind throws.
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

public class MessageCommentListActivity_ViewBinding implements Unbinder {
  private MessageCommentListActivity target;

  @UiThread
  public MessageCommentListActivity_ViewBinding(MessageCommentListActivity target) {
    // With only the activity given, the search for views starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCommentListActivity_ViewBinding(MessageCommentListActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to its declared class. The quoted field description is
    // used in the error raised when a required view is absent or of another type.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvCommentList = null;
  }
}
