/*
 * Connects a PostAllCitySecondFragment to its two order labels and the list container by id
 * lookups in the layout root. unbind clears the three fields and the stored target, and a second
 * call throws.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class PostAllCitySecondFragment_ViewBinding implements Unbinder {
  private PostAllCitySecondFragment target;

  public PostAllCitySecondFragment_ViewBinding(PostAllCitySecondFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.tvPostNew = Utils.findRequiredViewAsType(source, R.id.tvPostNew, "field 'tvPostNew'", TextView.class);
    target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
    target.flPost = Utils.findRequiredViewAsType(source, R.id.flPost, "field 'flPost'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PostAllCitySecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostNew = null;
    target.tvPostLocation = null;
    target.flPost = null;
  }
}
