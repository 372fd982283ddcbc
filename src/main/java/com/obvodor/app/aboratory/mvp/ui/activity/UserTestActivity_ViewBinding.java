/*
 * Connects a UserTestActivity to its layout by finding nine views and storing them in the
 * activity's fields. Seven are checked to be TextViews, two to be EditTexts and one to be a
 * RecyclerView. No click handling is attached here, because the activity registers its own
 * listeners in initData. unbind nulls the fields and may run only once.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class UserTestActivity_ViewBinding implements Unbinder {
  private UserTestActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before binding.
   */
  public UserTestActivity_ViewBinding(UserTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTestActivity_ViewBinding(UserTestActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type; tvUserMessage and tvUserSet must be EditTexts.
    target.tvUserMessageGet = Utils.findRequiredViewAsType(source, R.id.tvUserMessageGet, "field 'tvUserMessageGet'", TextView.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tvUserMessage, "field 'tvUserMessage'", EditText.class);
    target.tvUserSetGet = Utils.findRequiredViewAsType(source, R.id.tvUserSetGet, "field 'tvUserSetGet'", TextView.class);
    target.tvUserSet = Utils.findRequiredViewAsType(source, R.id.tvUserSet, "field 'tvUserSet'", EditText.class);
    target.tvBindGet = Utils.findRequiredViewAsType(source, R.id.tvBindGet, "field 'tvBindGet'", TextView.class);
    target.rvThirdSocial = Utils.findRequiredViewAsType(source, R.id.rvThirdSocial, "field 'rvThirdSocial'", RecyclerView.class);
    target.tvUpdateSet = Utils.findRequiredViewAsType(source, R.id.tvUpdateSet, "field 'tvUpdateSet'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tvUpdateInfo, "field 'tvUpdateInfo'", TextView.class);
    target.tvLoginOrOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOrOut, "field 'tvLoginOrOut'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTestActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMessageGet = null;
    target.tvUserMessage = null;
    target.tvUserSetGet = null;
    target.tvUserSet = null;
    target.tvBindGet = null;
    target.rvThirdSocial = null;
    target.tvUpdateSet = null;
    target.tvUpdateInfo = null;
    target.tvLoginOrOut = null;
  }
}
