/*
 * Finds the detail screen's four text views in its layout and clears them on unbind. The
 * one-argument constructor takes the window's decor view as the root to search, and the
 * two-argument one accepts any root.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class SystemAuthorityDetailActivity_ViewBinding implements Unbinder {
  private SystemAuthorityDetailActivity target;

  @UiThread
  public SystemAuthorityDetailActivity_ViewBinding(SystemAuthorityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemAuthorityDetailActivity_ViewBinding(SystemAuthorityDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so a layout lacking
    // any of the four views fails while binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAuthorityDetailActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw IllegalStateException instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvSet = null;
  }
}
