/*
 * Looks up eleven views of a NeighborPostActivity by id, writes them into its fields, and sets
 * those fields back to null on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any root it is given. Each lookup throws if the id is
 * absent or the view is not of the stated type, so the layout must contain all eleven ids.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborPostActivity_ViewBinding implements Unbinder {
  private NeighborPostActivity target;

  public NeighborPostActivity_ViewBinding(NeighborPostActivity target) {
    // The decor view covers the whole window, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborPostActivity_ViewBinding(NeighborPostActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvAllCity = Utils.findRequiredViewAsType(source, R.id.tvAllCity, "field 'tvAllCity'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.flNeighbor = Utils.findRequiredViewAsType(source, R.id.flNeighbor, "field 'flNeighbor'", FrameLayout.class);
    target.ivPublishPost = Utils.findRequiredViewAsType(source, R.id.ivPublishPost, "field 'ivPublishPost'", AppCompatImageView.class);
    target.ivMyCircle = Utils.findRequiredViewAsType(source, R.id.ivMyCircle, "field 'ivMyCircle'", ImageView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.ivScreen, "field 'ivScreen'", ImageView.class);
    target.llAllCity = Utils.findRequiredViewAsType(source, R.id.llAllCity, "field 'llAllCity'", LinearLayout.class);
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    // These two fields are plain View with no cast, so any view type under these ids is accepted.
    target.lineAllCity = Utils.findRequiredView(source, R.id.lineAllCity, "field 'lineAllCity'");
    target.lineCommunity = Utils.findRequiredView(source, R.id.lineCommunity, "field 'lineCommunity'");
  }

  @Override
  public void unbind() {
    NeighborPostActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any code that reads these views afterwards has to
    // check for null.
    target.ivBack = null;
    target.tvAllCity = null;
    target.tvCommunity = null;
    target.flNeighbor = null;
    target.ivPublishPost = null;
    target.ivMyCircle = null;
    target.ivScreen = null;
    target.llAllCity = null;
    target.llCommunity = null;
    target.lineAllCity = null;
    target.lineCommunity = null;
  }
}
