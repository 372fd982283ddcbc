// Stand-in for AndroidPicker (cn.qqtheme.framework.popup.BasicPopup): a bottom dialog as wide as the
// screen (its content frame, set up front as the library does), whose content the subclass makes
// (makeContentView) the first time it is shown.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasicPopup implements DialogInterface.OnDismissListener {
    protected Activity activity;
    protected int screenWidthPixels;
    private final Dialog dialog;
    private final FrameLayout contentLayout;
    private boolean prepared;

    public BasicPopup(Activity activity) {
        this.activity = activity;
        this.screenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentLayout = new FrameLayout(activity);
        dialog.setContentView(contentLayout, new ViewGroup.LayoutParams(screenWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract View makeContentView();

    public Context getContext() {
        return dialog.getContext();
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void show() {
        if (!prepared) {
            contentLayout.addView(makeContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            prepared = true;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
