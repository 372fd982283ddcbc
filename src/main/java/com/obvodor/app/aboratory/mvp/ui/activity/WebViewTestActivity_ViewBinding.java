/*
 * Connects the four views of a WebViewTestActivity to its fields and clears them again. The
 * constructors look up each id under a root view and assign the typed view to the matching field.
 * unbind nulls those fields and drops the target, so a second unbind throws.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class WebViewTestActivity_ViewBinding implements Unbinder {
  private WebViewTestActivity target;

  public WebViewTestActivity_ViewBinding(WebViewTestActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the layout must
    // already be set; a required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewTestActivity_ViewBinding(WebViewTestActivity target, View source) {
    this.target = target;

    target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.tvShowDoc = Utils.findRequiredViewAsType(source, R.id.tvShowDoc, "field 'tvShowDoc'", TextView.class);
    target.tvShowDemo = Utils.findRequiredViewAsType(source, R.id.tvShowDemo, "field 'tvShowDemo'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewTestActivity target = this.target;
    // A null target means unbind has already run, so a double unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUrl = null;
    target.tvOk = null;
    target.tvShowDoc = null;
    target.tvShowDemo = null;
  }
}
