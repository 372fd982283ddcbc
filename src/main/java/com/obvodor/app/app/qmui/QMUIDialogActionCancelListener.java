/*
 * Reusable QMUI dialog action that closes the dialog and does nothing else, whatever the action
 * index.
 */
package com.obvodor.app.app.qmui;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Dialog action that only closes the dialog.
 */
public class QMUIDialogActionCancelListener implements QMUIDialogAction.ActionListener {
    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
