/*
 * A dialog for choosing a reason, either from preset radio buttons or from a free-text other
 * field, and reporting it on confirm. The Builder writes listener fields straight into one dialog
 * instance before it is shown. onCreate inflates the layout and sizes the window, and the
 * overridden show() then wires the Confirm and Cancel buttons. Confirm passes the chosen text to
 * the input listener, then runs the confirm click listener, then cancels the dialog. Cancel
 * cancels the dialog first, then runs the cancel click listener.
 */
package com.obvodor.app.carport.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;

public class RefuseCancelRentDialog extends Dialog {
    private Context context;
    EditText etOther;
    RadioGroup radioGroup;
    RadioButton rbOther;
    private TextView tvCancel;
    private TextView tvConfirm;

    private onInputConifrmListener onInputConifrmListener;
    /**
     * Both click listeners default to this one, which only cancels, so a dialog built without
     * setConfirmButton or setCancelButton still closes.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cancel();
        }
    };
    private View.OnClickListener onConfirmListener = onDefaultClickListener;
    private View.OnClickListener onCancelListener = onDefaultClickListener;

    public RefuseCancelRentDialog(Context context) {
        super(context, R.style.Common_Dialog_Style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carport_dialog_refuse_cancel_rent);
        radioGroup = findViewById(R.id.radioGroup);
        // Preselects rb1, so the first preset reason is chosen unless the user picks another.
        radioGroup.check(R.id.rb1);
        etOther = findViewById(R.id.etOther);
        rbOther = findViewById(R.id.rbOther);
        rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The free-text field is editable only while rbOther is checked.
                etOther.setEnabled(b);
            }
        });
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);

        // The context must be an Activity, or this cast throws. The width is nine tenths of the
        // display, for example 972 px on a 1080 px display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth() * 9 / 10;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so the buttons exist only after this
        // call. Wiring them any earlier would hit null views.
        super.show();
        show(this);
    }

    private void show(RefuseCancelRentDialog mDialog) {
        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.onInputConifrmListener != null) {
                    String yourInput;
                    // With rbOther checked, the typed text is the reason. If it is empty, a toast
                    // is shown and the click returns, which leaves the dialog open and skips both
                    // listeners. Otherwise the label of the checked button is used.
                    if (radioGroup.getCheckedRadioButtonId() == R.id.rbOther) {
                        yourInput = etOther.getText().toString();
                        if (TextUtils.isEmpty(yourInput)) {
                            ToasCustUtils.showText("请输入拒绝原因", 3);
                            return;
                        }
                    } else {
                        yourInput = ((RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
                    }
                    mDialog.onInputConifrmListener.onInputConfirm(yourInput);
                }

                // Runs after the input listener. The dialog then cancels itself, whatever this
                // listener did.
                if (mDialog.onConfirmListener != null) {
                    mDialog.onConfirmListener.onClick(v);
                }
                mDialog.cancel();
            }
        });

        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels first, so the click listener runs with the dialog already closing.
                mDialog.cancel();
                if (mDialog.onCancelListener != null) {
                    mDialog.onCancelListener.onClick(v);
                }
            }
        });
    }

    public static class Builder {
        /**
         * The Builder creates one dialog in its constructor and each setter changes it, so
         * create() returns that same instance every time.
         */
        private RefuseCancelRentDialog mDialog;

        public Builder(Context context) {
            mDialog = new RefuseCancelRentDialog(context);
        }

        public Builder setOnInputConifrmListener(onInputConifrmListener onInputConifrmListener) {
            mDialog.onInputConifrmListener = onInputConifrmListener;
            return this;
        }

        /**
         * Passing null here is allowed, and Confirm still cancels the dialog by itself.
         */
        public Builder setConfirmButton(android.view.View.OnClickListener onClickListener) {
            mDialog.onConfirmListener = onClickListener;
            return this;
        }

        public Builder setCancelButton(android.view.View.OnClickListener onClickListener) {
            mDialog.onCancelListener = onClickListener;
            return this;
        }

        public Builder setCancelable(boolean value) {
            mDialog.setCancelable(value);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mDialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mDialog.setOnDismissListener(onDismissListener);
            return this;
        }

        public RefuseCancelRentDialog create() {
            return mDialog;
        }
    }

    public interface onInputConifrmListener {
        void onInputConfirm(String content);
    }
}
