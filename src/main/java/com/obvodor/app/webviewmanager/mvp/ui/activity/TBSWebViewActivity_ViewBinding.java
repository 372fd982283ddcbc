/*
 * ButterKnife binder that looks up the ten views of TBSWebViewActivity by resource ID and stores
 * them in the activity's fields. Binding happens in the constructor, and unbind clears both the
 * binder's target and every view field so the views can be released. Each lookup is required, so a
 * missing or wrongly typed view fails immediately rather than leaving a null field.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

public class TBSWebViewActivity_ViewBinding implements Unbinder {
  private TBSWebViewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public TBSWebViewActivity_ViewBinding(TBSWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in declaration order; if one lookup throws, the earlier fields remain set
   * and the binder is never returned.
   */
  public TBSWebViewActivity_ViewBinding(TBSWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TbsBridgeWebView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.ivRight2, "field 'ivRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.ivRight3, "field 'ivRight3'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  /**
   * Must be called exactly once after a successful bind; afterwards every bound field on the
   * activity is null.
   */
  @Override
  public void unbind() {
    TBSWebViewActivity target = this.target;
    // A second unbind is rejected here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later assignment
    // were to fail.
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvClose = null;
    target.ivRight2 = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivRight3 = null;
    target.tvRight = null;
  }
}
