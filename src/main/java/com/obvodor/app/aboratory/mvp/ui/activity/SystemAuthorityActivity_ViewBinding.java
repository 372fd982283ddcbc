/*
 * Finds the activity's two views from its layout and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class SystemAuthorityActivity_ViewBinding implements Unbinder {
  private SystemAuthorityActivity target;

  @UiThread
  public SystemAuthorityActivity_ViewBinding(SystemAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemAuthorityActivity_ViewBinding(SystemAuthorityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // given type, so binding fails early instead of leaving a null field.
    target.rvAuthority = Utils.findRequiredViewAsType(source, R.id.rvAuthority, "field 'rvAuthority'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAuthorityActivity target = this.target;
    // unbind is allowed only once: the first call clears target, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuthority = null;
    target.tvRight = null;
  }
}
