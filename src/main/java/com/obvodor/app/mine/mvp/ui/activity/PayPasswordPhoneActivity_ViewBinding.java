/*
 * Connects the pay-password phone check activity to its views: the phone text, code field and both
 * buttons are looked up by id into the activity's fields, and each button gets a click listener
 * that forwards to the activity's single OnClick handler, which branches on view id. unbind
 * reverses all of it.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayPasswordPhoneActivity_ViewBinding implements Unbinder {
    private PayPasswordPhoneActivity target;

    /**
     * Button views kept here so unbind can remove their click listeners after the activity's
     * fields are nulled.
     */
    private View btnGetCodeView;
    private View btSureView;

    @UiThread
    public PayPasswordPhoneActivity_ViewBinding(PayPasswordPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPasswordPhoneActivity_ViewBinding(final PayPasswordPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        // Found as a plain View first so the same reference can receive the listener, then cast
        // for the typed field.
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'OnClick'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
        // The debouncing listener suppresses a repeated click until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'OnClick'");
        target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", QMUIRoundButton.class);
        btSureView = view;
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
        PayPasswordPhoneActivity target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.btSure = null;

        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
