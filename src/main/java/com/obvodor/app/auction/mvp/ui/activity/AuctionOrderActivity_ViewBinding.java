/*
 * Binds flContainer of AuctionOrderActivity from the window root or from a given view, and clears
 * it on unbind, which may run only once.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class AuctionOrderActivity_ViewBinding implements Unbinder {
  private AuctionOrderActivity target;

  @UiThread
  public AuctionOrderActivity_ViewBinding(AuctionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionOrderActivity_ViewBinding(AuctionOrderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming flContainer if the id is missing or its view is not a
    // FrameLayout.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionOrderActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
