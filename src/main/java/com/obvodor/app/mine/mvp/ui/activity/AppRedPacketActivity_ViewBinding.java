/*
 * Connects AppRedPacketActivity's six view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view; unbind nulls each field and may run
 * only once per binding.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class AppRedPacketActivity_ViewBinding implements Unbinder {
  private AppRedPacketActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public AppRedPacketActivity_ViewBinding(AppRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppRedPacketActivity_ViewBinding(AppRedPacketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and field types must agree.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    AppRedPacketActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNone = null;
    target.tvMoney = null;
    target.tvSave = null;
  }
}
