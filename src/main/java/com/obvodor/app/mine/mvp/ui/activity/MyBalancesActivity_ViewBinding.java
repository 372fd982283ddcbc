/*
 * ButterKnife binding that finds the web view, task icon and detail button in the view hierarchy
 * and assigns them to the activity's fields, and clears them again in unbind.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity_ViewBinding;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

public class MyBalancesActivity_ViewBinding extends TBSWebViewActivity_ViewBinding {
  private MyBalancesActivity target;

  public MyBalancesActivity_ViewBinding(MyBalancesActivity target) {
    // With no root given, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalancesActivity_ViewBinding(MyBalancesActivity target, View source) {
    // The base binding runs first, binding the inherited fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TbsBridgeWebView.class);
    target.ivlingjife = Utils.findRequiredViewAsType(source, R.id.ivlingjife, "field 'ivlingjife'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBalancesActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so a repeat call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivlingjife = null;
    target.tvRight = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
