/*
 * Overrides create to keep each built dialog, and each create replaces the one kept before.
 * isQMUIShowing is false before any create and after the kept dialog is dismissed.
 */
package com.obvodor.app.app.qmui;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * A QMUI message dialog builder that remembers the dialog it last created, so callers can ask
 * whether it is still on screen before showing it again.
 */
public class QMUIDialogBuilderShow extends QMUIDialog.MessageDialogBuilder {

    private QMUIDialog mDialog;

    public QMUIDialogBuilderShow(Context context) {
        super(context);
    }

    @Override
    public QMUIDialog create(int style) {
        mDialog = super.create(style);
        return mDialog;
    }

    public boolean isQMUIShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
