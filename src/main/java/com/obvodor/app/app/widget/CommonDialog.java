/*
 * A confirm/cancel dialog whose Builder writes straight into a dialog created up front; the layout
 * is inflated in onCreate, and show() then fills in the title, the content or the input box and
 * the button texts, and wires the click handlers. Either button cancels the dialog before calling
 * its listener; in input mode confirm instead checks the trimmed text and passes it to the input
 * listener.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvodor.app.R;

/**
 * 通用对话框（标题、内容或输入框、取消与确定按钮），用法同 {@link HomeCommonDialog}：
 *  new CommonDialog.Builder(mContext).setContent("content")
 *  .setConfirmButton("confirm", mOnClickListener).create().show();
 */
public class CommonDialog extends Dialog {

    private String mTitle;
    private String mContent;
    private String confirmText, cancelText;
    private boolean hideCancel;
    private boolean isInput;
    private int maxLength;
    private CommonDialog.onInputConifrmListener onInputConifrmListener;
    private final Context context;

    private TextView tvTitle, tvContent, tvTips, tvCancel, tvConfirm;
    private LinearLayout llInput;
    private EditText etInput;

    public static class Builder {

        /**
         * The Builder holds one dialog from the start and create() returns that same instance, so
         * setters called after create still change it.
         */
        private CommonDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new CommonDialog(context);
        }

        public CommonDialog.Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public CommonDialog.Builder setContent(String content) {
            mDialog.mContent = content;
            return this;
        }

        public CommonDialog.Builder setConfirmButton(View.OnClickListener listener) {
            // A null listener leaves confirm doing nothing beyond cancelling the dialog.
            mDialog.onConfirmListener = listener;
            return this;
        }

        public CommonDialog.Builder setConfirmButton(String confirmText, View.OnClickListener listener) {
            mDialog.confirmText = confirmText;
            mDialog.onConfirmListener = listener;
            return this;
        }

        public CommonDialog.Builder setCancelButton(View.OnClickListener listener) {
            mDialog.onCancelListener = listener;
            return this;
        }

        public CommonDialog.Builder setCancelButton(String cancelText, View.OnClickListener listener) {
            mDialog.cancelText = cancelText;
            mDialog.onCancelListener = listener;
            return this;
        }

        public CommonDialog.Builder setHiddenCancel(boolean hide) {
            mDialog.hideCancel = hide;
            return this;
        }

        /**
         * Shows an input box instead of the content; confirm hands its text to the input listener.
         */
        public CommonDialog.Builder setIsInput(boolean isInput) {
            mDialog.isInput = isInput;
            return this;
        }

        public CommonDialog.Builder setMaxLength(int maxLength) {
            // Zero or a negative value leaves the input box with no length limit.
            mDialog.maxLength = maxLength;
            return this;
        }

        public CommonDialog.Builder setOnInputConifrmListener(CommonDialog.onInputConifrmListener listener) {
            mDialog.onInputConifrmListener = listener;
            return this;
        }

        /**
         * The dialog has no close icon; showing "close" lets a tap outside dismiss it.
         */
        public CommonDialog.Builder setShowClose(boolean show) {
            mDialog.setCanceledOnTouchOutside(show);
            return this;
        }

        public CommonDialog.Builder setCancelable(boolean flag) {
            mDialog.setCancelable(flag);
            return this;
        }

        public CommonDialog create() {
            return mDialog;
        }
    }

    public CommonDialog(Context context) {
        super(context, R.style.Common_Dialog_Style);
        this.context = context;
    }

    /**
     * Field initializers run in the order written, so this default must come before the two fields
     * below; placed after them, those fields would get null instead of a cancel action.
     */
    private View.OnClickListener onDefaultClickListener = v -> CommonDialog.this.cancel();
    /**
     * Unless replaced, both buttons use this default, so a tap only cancels the dialog.
     */
    private View.OnClickListener onConfirmListener = onDefaultClickListener;
    private View.OnClickListener onCancelListener = onDefaultClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_common);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        llInput = findViewById(R.id.llInput);
        etInput = findViewById(R.id.etInput);
        tvTips = findViewById(R.id.tvTips);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        // Optional parts start hidden, and show() makes visible only the ones that have something
        // to display.
        tvTitle.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        llInput.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        // Only an Activity context gives a display to measure; the window is then set to nine
        // tenths of its width, e.g. 1080 px becomes 972 px.
        if (context instanceof Activity) {
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth() * 9 / 10;
            getWindow().setAttributes(p);
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the views used below exist only after this
        // call.
        super.show();
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (isInput) {
            llInput.setVisibility(View.VISIBLE);
            if (maxLength > 0) {
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        } else if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
            tvContent.setVisibility(View.VISIBLE);
        }
        tvConfirm.setOnClickListener(v -> {
            if (isInput) {
                // The text is trimmed, so input of only spaces counts as empty: the tip appears
                // and the dialog stays open.
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    tvTips.setVisibility(View.VISIBLE);
                    return;
                }
                // In input mode confirm cancels and calls only the input listener;
                // onConfirmListener is not used.
                cancel();
                if (onInputConifrmListener != null) {
                    onInputConifrmListener.onInputConfirm(text);
                }
                return;
            }
            cancel();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        // Without confirmText the label from the layout stays.
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        tvCancel.setOnClickListener(v -> {
            cancel();
            if (onCancelListener != null) {
                onCancelListener.onClick(v);
            }
        });
        // Hiding the cancel button takes precedence over a custom cancel text.
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
    }

    public interface onInputConifrmListener {
        void onInputConfirm(String text);
    }
}
