/*
 * Connects CarportAddManagerActivity's annotated fields and click handler to views in its layout.
 * The constructor finds each view by id, assigns it to the activity, and sends clicks on the
 * contact icon and the save button to the activity's OnClick. unbind undoes this and can succeed
 * only once; the kept view references let it remove the listeners.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class CarportAddManagerActivity_ViewBinding implements Unbinder {
  private CarportAddManagerActivity target;

  private View ivContactView;

  private View btnSaveView;

  public CarportAddManagerActivity_ViewBinding(CarportAddManagerActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarportAddManagerActivity_ViewBinding(final CarportAddManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredView(source, R.id.llName, "field 'llName'");
    target.llParkingSpace = Utils.findRequiredView(source, R.id.llParkingSpace, "field 'llParkingSpace'");
    target.llCar = Utils.findRequiredView(source, R.id.llCar, "field 'llCar'");
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'OnClick'");
    ivContactView = view;
    // The debouncing listener ignores clicks that arrive before the current one has been posted
    // back to the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both buttons share OnClick, which tells them apart by view id.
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
    CarportAddManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etName = null;
    target.llName = null;
    target.llParkingSpace = null;
    target.llCar = null;

    ivContactView.setOnClickListener(null);
    ivContactView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
