/*
 * Looks up the five views that the pay-result activity uses inside a given root view and stores
 * them in the activity's fields, then clears those fields again on unbind. Each lookup is required
 * and typed. If the layout lacks one of the ids, or holds a view of another type, construction
 * fails at once and no field is left null.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class NeighborPayResultActivity_ViewBinding implements Unbinder {
  private NeighborPayResultActivity target;

  @UiThread
  public NeighborPayResultActivity_ViewBinding(NeighborPayResultActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborPayResultActivity_ViewBinding(NeighborPayResultActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    NeighborPayResultActivity target = this.target;
    // The target field doubles as a bound flag. The first unbind sets it to null, so a second call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.ivIcon = null;
    target.tvTips = null;
    target.tvJump = null;
    target.multipleStatusView = null;
  }
}
