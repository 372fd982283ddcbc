/*
 * Finds the tag activity's talent header frame and its two right-side images in a root view,
 * stores them in the activity, and sets them to null on unbind. Unlike the red-packet binding, it
 * registers no click listeners, because the activity wires flTalentHeader and ivRight5 itself in
 * initData.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborTagCodeActivity_ViewBinding implements Unbinder {
  private NeighborTagCodeActivity target;

  @UiThread
  public NeighborTagCodeActivity_ViewBinding(NeighborTagCodeActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborTagCodeActivity_ViewBinding(NeighborTagCodeActivity target, View source) {
    this.target = target;

    target.flTalentHeader = Utils.findRequiredViewAsType(source, R.id.flTalentHeader, "field 'flTalentHeader'", FrameLayout.class);
    target.ivRight4 = Utils.findRequiredViewAsType(source, R.id.ivRight4, "field 'ivRight4'", ImageView.class);
    target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.ivRight5, "field 'ivRight5'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeighborTagCodeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTalentHeader = null;
    target.ivRight4 = null;
    target.ivRight5 = null;
  }
}
