/*
 * Connects the activity's three view fields to the views with matching ids in its layout. The
 * one-argument constructor uses the window's decor view as the root to search.
 * findRequiredViewAsType finds each id and casts it to the field's type, and the quoted field name
 * is used in its error message. unbind nulls those fields and the stored target, so a second call
 * fails.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageZanListActivity_ViewBinding implements Unbinder {
  private MessageZanListActivity target;

  public MessageZanListActivity_ViewBinding(MessageZanListActivity target) {
    // Searching from the decor view reaches every view in the activity's window, including its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageZanListActivity_ViewBinding(MessageZanListActivity target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvZanList = Utils.findRequiredViewAsType(source, R.id.rvZanList, "field 'rvZanList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageZanListActivity target = this.target;
    // target is cleared below, so this check makes a repeated unbind fail instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvZanList = null;
  }
}
