/*
 * Connects a ReSetPayPasswordActivity to its layout. The constructor finds the required ctPassword
 * and tvPhoneCheck views under a root view, stores the first in the activity and routes clicks on
 * the second to OnClick. unbind reverses both. The one-argument constructor takes the window's
 * decor view as the root.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.CEditText;

public class ReSetPayPasswordActivity_ViewBinding implements Unbinder {
  private ReSetPayPasswordActivity target;

  private View tvPhoneCheck;

  public ReSetPayPasswordActivity_ViewBinding(ReSetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPayPasswordActivity_ViewBinding(final ReSetPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctPassword = Utils.findRequiredViewAsType(source, R.id.ctPassword, "field 'ctPassword'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneCheck, "method 'OnClick'");
    tvPhoneCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctPassword = null;

    // The listener is detached before tvPhoneCheck is dropped so the view stops calling into the
    // released activity. A second unbind never gets here, because it throws on the null target
    // first.
    tvPhoneCheck.setOnClickListener(null);
    tvPhoneCheck = null;
  }
}
