/*
 * Binds AllServiceActivity's recyclerView field to the view with id recyclerView and clears that
 * field again on unbind.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllServiceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
