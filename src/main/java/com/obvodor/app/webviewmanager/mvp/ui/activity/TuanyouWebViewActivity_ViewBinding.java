/*
 * Butter Knife binding that looks up progressBar and webView in the view tree when it is
 * constructed and assigns them to the activity. The single-argument constructor searches the
 * window's decor view. unbind clears both fields and may run only once.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class TuanyouWebViewActivity_ViewBinding implements Unbinder {
  private TuanyouWebViewActivity target;

  public TuanyouWebViewActivity_ViewBinding(TuanyouWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuanyouWebViewActivity_ViewBinding(TuanyouWebViewActivity target, View source) {
    this.target = target;

    // A required lookup, so a missing view or a view of the wrong type throws, and the message
    // names the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TuanyouWebViewActivity target = this.target;
    // target is nulled after the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
