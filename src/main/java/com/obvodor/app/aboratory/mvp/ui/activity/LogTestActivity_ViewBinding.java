/*
 * Links the tvLog TextView of a LogTestActivity to its field and releases it again. The
 * constructor looks the view up under a root view and assigns it, and unbind nulls both that field
 * and the held target.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class LogTestActivity_ViewBinding implements Unbinder {
  private LogTestActivity target;

  public LogTestActivity_ViewBinding(LogTestActivity target) {
    // When no root is given the window's decor view is searched, so the activity's layout must
    // already be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LogTestActivity_ViewBinding(LogTestActivity target, View source) {
    this.target = target;

    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tvLog, "field 'tvLog'", TextView.class);
  }

  @Override
  public void unbind() {
    LogTestActivity target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLog = null;
  }
}
