/*
 * Connects the four view fields of SmallChangeWithdrawalActivity to views in its layout, and
 * clears them again. findRequiredViewAsType finds each id under the source view and casts it to
 * the given type, using the field description in its error message. unbind nulls the target and
 * the fields, so a second call throws IllegalStateException.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

/**
 * 零钱提现
 */
public class SmallChangeWithdrawalActivity_ViewBinding implements Unbinder {
  private SmallChangeWithdrawalActivity target;

  @UiThread
  public SmallChangeWithdrawalActivity_ViewBinding(SmallChangeWithdrawalActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallChangeWithdrawalActivity_ViewBinding(SmallChangeWithdrawalActivity target,
      View source) {
    this.target = target;

    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.etWithdrawMoney, "field 'etWithdrawMoney'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvWeiXinNickName = Utils.findRequiredViewAsType(source, R.id.tvWeiXinNickName, "field 'tvWeiXinNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallChangeWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.etWithdrawMoney = null;
    target.tvTips = null;
    target.tvWithdrawal = null;
    target.tvWeiXinNickName = null;
  }
}
