/*
 * Connects a PostListFragment to its status view, refresh layout, post list and divider view by id
 * lookups in the layout root. unbind clears all four fields and the stored target, so each binding
 * can be unbound once; a second call throws.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostListFragment_ViewBinding implements Unbinder {
  private PostListFragment target;

  public PostListFragment_ViewBinding(PostListFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rvPost, "field 'rvPost'", RecyclerView.class);
    // vLine is looked up with findRequiredView and kept as a plain View, so only its presence is
    // checked, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    PostListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvPost = null;
    target.vLine = null;
  }
}
