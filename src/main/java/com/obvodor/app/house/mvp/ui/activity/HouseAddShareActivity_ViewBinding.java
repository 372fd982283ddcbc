/*
 * Connects HouseAddShareActivity's layout views to its fields and routes clicks on six of them to
 * its single OnClick method, which tells them apart by the clicked view. Construction must happen
 * after the layout is set: every lookup is required and throws when the id is missing. unbind may
 * be called only once, when the screen goes away; it clears the fields and removes the listeners.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds HouseAddShareActivity's views and click handlers (written by hand like the generated ones).
 */
public class HouseAddShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private HouseAddShareActivity target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener. This includes
   * ivContact, which has no field on the activity.
   */
  private View viewbtnSave;

  private View viewivContact;

  private View viewrbFamily;

  private View viewrbLessee;

  private View viewtvStartTime;

  private View viewtvEndTime;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public HouseAddShareActivity_ViewBinding(HouseAddShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseAddShareActivity_ViewBinding(final HouseAddShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rbFamily, "field 'rbFamily' and method 'OnClick'");
    target.rbFamily = Utils.castView(view, R.id.rbFamily, "field 'rbFamily'", RadioButton.class);
    viewrbFamily = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbLessee, "field 'rbLessee' and method 'OnClick'");
    target.rbLessee = Utils.castView(view, R.id.rbLessee, "field 'rbLessee'", RadioButton.class);
    viewrbLessee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etHometown = Utils.findRequiredViewAsType(source, R.id.etHometown, "field 'etHometown'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    // Bound as a plain View, with no type cast.
    target.llLessee = Utils.findRequiredView(source, R.id.llLessee, "field 'llLessee'");
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'OnClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    viewtvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'OnClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    viewtvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'OnClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", QMUIRoundButton.class);
    viewbtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivContact gets only a click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'OnClick'");
    viewivContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseAddShareActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFamily = null;
    target.rbLessee = null;
    target.etPhone = null;
    target.etName = null;
    target.etHometown = null;
    target.etIdCard = null;
    target.llLessee = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // released activity.
    viewbtnSave.setOnClickListener(null);
    viewbtnSave = null;
    viewivContact.setOnClickListener(null);
    viewivContact = null;
    viewrbFamily.setOnClickListener(null);
    viewrbFamily = null;
    viewrbLessee.setOnClickListener(null);
    viewrbLessee = null;
    viewtvStartTime.setOnClickListener(null);
    viewtvStartTime = null;
    viewtvEndTime.setOnClickListener(null);
    viewtvEndTime = null;
  }
}
