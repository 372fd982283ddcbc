/*
 * Binds GuardActivity's view fields to the views with matching ids, and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument form searches any
 * root it is given. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails
 * with the field name in its message when the id is missing or the view has another type. The
 * layout must therefore contain all fourteen ids, each with the class listed. unbind nulls every
 * field and may run only once.
 */
package com.obvodor.app.guard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class GuardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private GuardActivity target;

  @UiThread
  public GuardActivity_ViewBinding(GuardActivity target) {
    // getDecorView covers the whole window, so this form finds the views only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuardActivity_ViewBinding(GuardActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised if this view cannot be found or cast.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvRefreshCer = Utils.findRequiredViewAsType(source, R.id.tvRefreshCer, "field 'tvRefreshCer'", QMUIRoundButton.class);
    target.ivCer = Utils.findRequiredViewAsType(source, R.id.ivCer, "field 'ivCer'", ImageView.class);
    target.rvGuard = Utils.findRequiredViewAsType(source, R.id.rvGuard, "field 'rvGuard'", RecyclerView.class);
    // Each view is cast to the class given here, so changing a view's type in the layout requires
    // changing the matching field and this argument.
    target.tvNoGuard = Utils.findRequiredViewAsType(source, R.id.tvNoGuard, "field 'tvNoGuard'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.llYesCer = Utils.findRequiredViewAsType(source, R.id.llYesCer, "field 'llYesCer'", LinearLayout.class);
    target.llNoCer = Utils.findRequiredViewAsType(source, R.id.llNoCer, "field 'llNoCer'", LinearLayout.class);
    target.llGuard = Utils.findRequiredViewAsType(source, R.id.llGuard, "field 'llGuard'", LinearLayout.class);
    target.tvGoCer = Utils.findRequiredViewAsType(source, R.id.tvGoCer, "field 'tvGoCer'", TextView.class);
    target.tvGuardTip = Utils.findRequiredViewAsType(source, R.id.tvGuardTip, "field 'tvGuardTip'", TextView.class);
    target.rvPassingGuard = Utils.findRequiredViewAsType(source, R.id.rvPassingGuard, "field 'rvPassingGuard'", RecyclerView.class);
    target.llPassingGuard = Utils.findRequiredViewAsType(source, R.id.llPassingGuard, "field 'llPassingGuard'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any use of these fields after
    // unbind meets null.
    target.tvTips = null;
    target.tvRefreshCer = null;
    target.ivCer = null;
    target.rvGuard = null;
    target.tvNoGuard = null;
    target.ivHeader = null;
    target.llYesCer = null;
    target.llNoCer = null;
    target.llGuard = null;
    target.tvGoCer = null;
    target.tvGuardTip = null;
    target.rvPassingGuard = null;
    target.llPassingGuard = null;
    target.llEmpty = null;
  }
}
