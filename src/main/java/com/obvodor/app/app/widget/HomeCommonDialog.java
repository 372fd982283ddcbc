/*
 * Builds and shows a confirm/cancel dialog. A chained Builder stores the title, content, icon,
 * button texts and listeners on the dialog, and show() applies them to the views. The Builder
 * creates the dialog up front, so every setter writes straight into that instance and create()
 * only hands it back. onCreate inflates the layout, hides the optional title, content and icon,
 * and sizes the window to nine tenths of the screen width. show() then reveals each optional part
 * that has a value and wires both buttons to the caller's listeners.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.app.R;

/**
 * 通用对话框，包括点击事件
 * 示例：
 *  HomeCommonDialog.Builder builder = new HomeCommonDialog.Builder(mContext);
 *  builder.setTitle("title").setConfirmButton("confirm", mOnClickListener)
 *  .setCancelButton("cancel", mOnClickListener).create().show();
 */

public class HomeCommonDialog extends Dialog {


    private String mTitle;
    private String mContent;

    private TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private String confirmText, cancelText;
    private boolean hideCancel;
    /**
     * When true, tapping confirm leaves the dialog open and only runs the confirm listener; set
     * through the three-argument setConfirmButton.
     */
    private boolean isCancleDialog=false;
    private DialogInterface.OnKeyListener onKeyListener;
    /**
     * Drawable resource id; 0 means no icon is shown.
     */
    private int iconRes;
    private HomeCommonDialog.onInputConifrmListener onInputConifrmListener;
    private ImageView ivIcon;
    private Context context;


    public static class Builder {

        /**
         * The one dialog this Builder configures, created in the constructor, so setters called
         * after create() still change the returned dialog.
         */
        private HomeCommonDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new HomeCommonDialog(context);
        }

        public HomeCommonDialog.Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public HomeCommonDialog.Builder setContent(String content) {
            mDialog.mContent = content;
            return this;
        }
        public HomeCommonDialog.Builder setIconRes(int resId){
            this.mDialog.iconRes = resId;
            return this;
        }

        public HomeCommonDialog.Builder setOnInputConifrmListener(HomeCommonDialog.onInputConifrmListener listener) {
            this.mDialog.onInputConifrmListener = listener;
            return this;
        }

        public HomeCommonDialog.Builder setConfirmButton(View.OnClickListener listener) {
            mDialog.onConfirmListener = listener;
            return this;
        }

        public HomeCommonDialog.Builder setConfirmButton(String confirmText, View.OnClickListener listener) {
            mDialog.confirmText = confirmText;
            mDialog.onConfirmListener = listener;
            return this;
        }

        /**
         * checkIfExist is stored in isCancleDialog: true keeps the dialog open on confirm, so the
         * listener decides whether to close it.
         */
        public HomeCommonDialog.Builder setConfirmButton( boolean checkIfExist,String confirmText, View.OnClickListener listener) {
            this.mDialog.isCancleDialog=checkIfExist;
            mDialog.confirmText = confirmText;
            mDialog.onConfirmListener = listener;
            return this;
        }
        public HomeCommonDialog.Builder setCancelButton(View.OnClickListener listener) {
            mDialog.onCancelListener = listener;
            return this;
        }

        public HomeCommonDialog.Builder setCancelButton(String cancelText, View.OnClickListener listener) {
            mDialog.cancelText = cancelText;
            mDialog.onCancelListener = listener;
            return this;
        }

        public HomeCommonDialog.Builder setHideCancelButton(boolean hide) {
            mDialog.hideCancel = hide;
            return this;
        }

        /**
         * With isDialog false nothing is stored, and show() still installs the stored key
         * listener, null included.
         */
        public HomeCommonDialog.Builder setOnKeyListener(boolean isDialog, DialogInterface.OnKeyListener listener) {
            if (isDialog) {
                this.mDialog.onKeyListener = listener;
            }
            return this;
        }

        public HomeCommonDialog.Builder setCancelable(boolean flag) {
            this.mDialog.setCancelable(flag);
            return this;
        }

        public HomeCommonDialog.Builder setOnCancelListener(OnCancelListener listener) {
            mDialog.setOnCancelListener(listener);
            return this;
        }

        public HomeCommonDialog.Builder setOnDismissListener(OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
            return this;
        }
        /**
         * Returns the same instance on every call; no new dialog is built.
         */
        public HomeCommonDialog create() {
            return mDialog;
        }
    }

    public HomeCommonDialog(Context context) {
        // The context is kept because onCreate casts it to Activity to read the display size, so
        // it must be an Activity.
        super(context, R.style.Common_Dialog_Style);
        this.context=context;
    }

    /**
     * Default for both buttons: it only cancels, which also fires any OnCancelListener set through
     * the Builder.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeCommonDialog.this.cancel();
        }
    };

    /**
     * Field initializers run in declaration order, so onDefaultClickListener is already assigned
     * here and both listeners start non-null.
     */
    private View.OnClickListener onConfirmListener = onDefaultClickListener;
    private View.OnClickListener onCancelListener = onDefaultClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_home);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView)findViewById(R.id.tvContent);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        // Optional parts start hidden; show(HomeCommonDialog) reveals each one only when a value
        // was supplied.
        tvContent.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Integer math: a 1080-pixel-wide display gives 1080 * 9 / 10 = 972 pixels.
        p.width = d.getWidth() * 9 / 10; //宽度设置为屏幕的0.9;
        getWindow().setAttributes(p);
    }

    @Override
    public void show() {
        // Dialog.show() runs onCreate on the first show, so the views are found before the fill
        // below touches them.
        super.show();
        show(this);
    }

    private void show(final HomeCommonDialog mDialog){
        // TextUtils.isEmpty is true for null or zero length, so an unset title keeps the view
        // hidden.
        if (!TextUtils.isEmpty(mDialog.mTitle)) {
            mDialog.tvTitle.setText(mDialog.mTitle);
            mDialog.tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mDialog.mContent)) {
            mDialog.tvContent.setText(mDialog.mContent);
            mDialog.tvContent.setVisibility(View.VISIBLE);
        }

        if (iconRes != 0){
            mDialog.ivIcon.setImageResource(mDialog.iconRes);
            mDialog.ivIcon.setVisibility(View.VISIBLE);
        }

        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unless isCancleDialog is set, the dialog is cancelled first and then the
                // caller's listener runs; a listener passed as null is skipped.
                if (!isCancleDialog){
                    mDialog.cancel();
                }
                if (mDialog.onConfirmListener != null) {
                    mDialog.onConfirmListener.onClick(v);
                }
            }
        });

        if (!TextUtils.isEmpty( mDialog.confirmText)) {
            mDialog.tvConfirm.setText( mDialog.confirmText);
        }

        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog before the caller's listener runs, whatever
                // isCancleDialog holds.
                mDialog.cancel();
                if (mDialog.onCancelListener != null) {
                    mDialog.onCancelListener.onClick(v);
                }
            }
        });

        // hideCancel wins over cancelText; with neither set, the button keeps the text and
        // visibility from the layout.
        if (hideCancel) {
            mDialog.tvCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mDialog.cancelText)) {
            mDialog.tvCancel.setText(mDialog.cancelText);
            mDialog.tvCancel.setVisibility(View.VISIBLE);
        }
        // Replaces any key listener set directly on the dialog with the stored one, which may be
        // null.
        mDialog.setOnKeyListener(onKeyListener);
    }

    public interface onInputConifrmListener {
        void onInputConfirm(String content);
    }
}
