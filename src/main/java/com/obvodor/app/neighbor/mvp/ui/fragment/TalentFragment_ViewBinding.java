/*
 * ButterKnife binding that assigns TalentFragment's four bound views from the inflated layout.
 * unbind nulls them, which is what the fragment's null checks guard against.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalentFragment_ViewBinding implements Unbinder {
  private TalentFragment target;

  public TalentFragment_ViewBinding(TalentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvTalentPost = Utils.findRequiredViewAsType(source, R.id.rvTalentPost, "field 'rvTalentPost'", RecyclerView.class);
    // vLine is a plain View, so only presence is checked, not type.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    TalentFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binding stops referencing the
    // fragment.
    this.target = null;

    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.rvTalentPost = null;
    target.vLine = null;
  }
}
