/*
 * Links the rvFunction RecyclerView of a ShowFunctionActivity to its field and clears it. The
 * constructor looks the view up under a root view and assigns it, and unbind releases both the
 * field and the target reference.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class ShowFunctionActivity_ViewBinding implements Unbinder {
  private ShowFunctionActivity target;

  public ShowFunctionActivity_ViewBinding(ShowFunctionActivity target) {
    // The decor view is the default root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowFunctionActivity_ViewBinding(ShowFunctionActivity target, View source) {
    this.target = target;

    // A required, typed lookup, so a missing id or a view of the wrong type fails binding at once.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rvFunction, "field 'rvFunction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowFunctionActivity target = this.target;
    // The target was nulled by the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunction = null;
  }
}
