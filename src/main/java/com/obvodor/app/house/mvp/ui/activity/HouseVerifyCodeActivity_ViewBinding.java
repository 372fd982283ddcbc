/*
 * Connects HouseVerifyCodeActivity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and sends clicks on both buttons to the activity's OnClick. The two button
 * views are kept so that unbind can detach their listeners and clear every reference.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HouseVerifyCodeActivity_ViewBinding implements Unbinder {
  private HouseVerifyCodeActivity target;

  private View btnGetCodeView;

  private View btnNextView;

  public HouseVerifyCodeActivity_ViewBinding(HouseVerifyCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseVerifyCodeActivity_ViewBinding(final HouseVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'OnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener drops a second click that lands before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'OnClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", QMUIRoundButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseVerifyCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnNext = null;

    // Listeners are removed because each one holds the activity as its target.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
