/*
 * Connects CarportRentAuthorizeActivity's layout to its fields and its click handling. The
 * constructor looks up each view by id under a root view and stores four EditTexts in the
 * activity's fields. It attaches a debouncing click listener to four views, and each listener
 * forwards the click to the activity's OnClick(View). Those four views are also kept in this
 * object's own fields so that unbind can detach their listeners. The constructor must run after
 * the layout is set, and unbind may be called only once; it nulls the activity's fields and
 * removes the listeners.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportRentAuthorizeActivity_ViewBinding implements Unbinder {
  private CarportRentAuthorizeActivity target;

  private View etStartTimeView;

  private View etEndTimeView;

  private View ivContactView;

  private View btnSaveView;

  @UiThread
  public CarportRentAuthorizeActivity_ViewBinding(CarportRentAuthorizeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportRentAuthorizeActivity_ViewBinding(final CarportRentAuthorizeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.etStartTime, "field 'etStartTime' and method 'OnClick'");
    target.etStartTime = Utils.castView(view, R.id.etStartTime, "field 'etStartTime'", EditText.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndTime, "field 'etEndTime' and method 'OnClick'");
    target.etEndTime = Utils.castView(view, R.id.etEndTime, "field 'etEndTime'", EditText.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Phone and name are bound without a listener, so unbind only has to clear their fields.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'OnClick'");
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportRentAuthorizeActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartTime = null;
    target.etEndTime = null;
    target.etPhone = null;
    target.etName = null;

    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
