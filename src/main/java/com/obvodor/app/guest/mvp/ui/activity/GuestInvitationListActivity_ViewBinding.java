/*
 * Attaches the three views of GuestInvitationListActivity by id and detaches them again. The
 * one-argument constructor searches the activity's window decor view. unbind nulls the fields, so
 * the activity's null checks stop it from touching views afterwards.
 */
package com.obvodor.app.guest.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuestInvitationListActivity_ViewBinding implements Unbinder {
  private GuestInvitationListActivity target;

  @UiThread
  public GuestInvitationListActivity_ViewBinding(GuestInvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestInvitationListActivity_ViewBinding(GuestInvitationListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestInvitationListActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
