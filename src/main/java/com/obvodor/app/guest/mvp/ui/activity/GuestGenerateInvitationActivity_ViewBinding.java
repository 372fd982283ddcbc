/*
 * Looks up the invitation-generating screen's views by id, stores them into the activity's fields,
 * and wires six of them to the activity's single OnClick handler; unbind later reverses all of it.
 * Construction must happen after the activity's layout is set, because every lookup is required
 * and fails when a view is absent or of another type. The activity's fields are written directly,
 * so they cannot be private in the activity. unbind may be called once per binding, and a second
 * call throws.
 */
package com.obvodor.app.guest.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.internal.FlowLayout;
import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds GuestGenerateInvitationActivity's views and click handlers (written by hand like the generated ones).
 */
public class GuestGenerateInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is what marks the bindings as already gone.
   */
  private GuestGenerateInvitationActivity target;

  /**
   * The raw clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after those fields have been nulled.
   */
  private View viewtvRight;

  private View viewbtnGenerate;

  private View viewivPlus;

  private View viewivLess;

  private View viewtvDate;

  private View viewtvCommunity;

  public GuestGenerateInvitationActivity_ViewBinding(GuestGenerateInvitationActivity target) {
    // Uses the window's decor view as the search root, so every id is found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GuestGenerateInvitationActivity_ViewBinding(final GuestGenerateInvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when tvRight is missing, and castView then
    // checks that it is a TextView; the same pattern repeats for each clickable view.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewtvRight = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has moved
    // past the current one, so a quick double tap runs OnClick once. All six listeners call the
    // same OnClick, which has to tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.view_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.rbInUnit = Utils.findRequiredViewAsType(source, R.id.rbInUnit, "field 'rbInUnit'", RadioButton.class);
    target.rbInUnitNo = Utils.findRequiredViewAsType(source, R.id.rbInUnitNo, "field 'rbInUnitNo'", RadioButton.class);
    target.rbInCar = Utils.findRequiredViewAsType(source, R.id.rbInCar, "field 'rbInCar'", RadioButton.class);
    target.rbInCarNo = Utils.findRequiredViewAsType(source, R.id.rbInCarNo, "field 'rbInCarNo'", RadioButton.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGenerate, "field 'btnGenerate' and method 'OnClick'");
    target.btnGenerate = Utils.castView(view, R.id.btnGenerate, "field 'btnGenerate'", QMUIRoundButton.class);
    viewbtnGenerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These containers are bound as plain View, so no cast is done and any view type with the id
    // is accepted.
    target.llHouseNumber = Utils.findRequiredView(source, R.id.llHouseNumber, "field 'llHouseNumber'");
    target.llTips1 = Utils.findRequiredView(source, R.id.llTips1, "field 'llTips1'");
    target.llTips2 = Utils.findRequiredView(source, R.id.llTips2, "field 'llTips2'");
    target.llCarport = Utils.findRequiredView(source, R.id.llCarport, "field 'llCarport'");
    target.llUnit = Utils.findRequiredView(source, R.id.llUnit, "field 'llUnit'");
    target.llCarNum = Utils.findRequiredView(source, R.id.llCarNum, "field 'llCarNum'");
    view = Utils.findRequiredView(source, R.id.ivPlus, "field 'ivPlus' and method 'OnClick'");
    target.ivPlus = Utils.castView(view, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    viewivPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLess, "field 'ivLess' and method 'OnClick'");
    target.ivLess = Utils.castView(view, R.id.ivLess, "field 'ivLess'", ImageView.class);
    viewivLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'OnClick'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    viewtvCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'OnClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewtvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestGenerateInvitationActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the tree is not held
    // beyond the binding's life.
    target.tvRight = null;
    target.multipleStatusView = null;
    target.rbInUnit = null;
    target.rbInUnitNo = null;
    target.rbInCar = null;
    target.rbInCarNo = null;
    target.floatLayout = null;
    target.btnGenerate = null;
    target.llHouseNumber = null;
    target.llTips1 = null;
    target.llTips2 = null;
    target.llCarport = null;
    target.llUnit = null;
    target.llCarNum = null;
    target.ivPlus = null;
    target.ivLess = null;
    target.tvCarNum = null;
    target.tvCommunity = null;
    target.tvDate = null;

    // Listeners are removed so the clicked views no longer reference the activity through the
    // anonymous listener classes, which capture target.
    viewtvRight.setOnClickListener(null);
    viewtvRight = null;
    viewbtnGenerate.setOnClickListener(null);
    viewbtnGenerate = null;
    viewivPlus.setOnClickListener(null);
    viewivPlus = null;
    viewivLess.setOnClickListener(null);
    viewivLess = null;
    viewtvDate.setOnClickListener(null);
    viewtvDate = null;
    viewtvCommunity.setOnClickListener(null);
    viewtvCommunity = null;
  }
}
