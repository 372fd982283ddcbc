/*
 * A dialog built entirely in its constructor from a layout id and a set of window options; the
 * views named by the given ids forward their clicks, together with the dialog itself, to one
 * listener. Those clicks do not close the dialog, so the listener decides; safetyShowDialog and
 * safetyHideDialog wrap show and dismiss in checks.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvodor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog made from a layout: the views whose ids are listed report clicks to the item click
 * listener (the dialog stays open; the listener closes it when it wants).
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    /**
     * One entry per listened id, in the given order, with null where the layout has no such id.
     */
    private final List<View> views = new ArrayList<>();
    private OnCustomDialogItemClickListener listener;

    /**
     * @param layoutResID            the dialog's layout
     * @param listenedItems          ids of the views whose clicks are reported
     * @param animationResId         window animation style, -1 for none
     * @param isFullWidth            the window spans the screen's width
     * @param cancelable             back key closes the dialog
     * @param gravity                where the window sits, e.g. Gravity.CENTER or Gravity.BOTTOM
     * @param canceledOnTouchOutside a touch outside the window closes the dialog
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId, boolean isFullWidth,
                        boolean cancelable, int gravity, boolean canceledOnTouchOutside) {
        // Same as the full constructor, with the background dimmed.
        this(context, layoutResID, listenedItems, animationResId, isFullWidth, cancelable, gravity, canceledOnTouchOutside, true);
    }

    /**
     * @param dimBehind the screen behind the window is dimmed
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId, boolean isFullWidth,
                        boolean cancelable, int gravity, boolean canceledOnTouchOutside, boolean dimBehind) {
        super(context, R.style.CustomDialogTheme);
        setContentView(layoutResID);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // -1 keeps the theme's default window animation.
            if (animationResId != -1) {
                window.setWindowAnimations(animationResId);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Width follows the flag; height always wraps the content.
            params.width = isFullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            if (dimBehind) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        for (int id : listenedItems) {
            View view = findViewById(id);
            views.add(view);
            // Ids that are not found get no click handler but still leave a null entry in views,
            // so indexes keep matching the id array.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * The listened views, in the order of the ids given.
     */
    public List<View> getViews() {
        return views;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The listener tells which item was tapped from the view and can close the dialog
            // through the one passed in.
            listener.OnCustomDialogItemClick(this, view);
        }
    }

    /**
     * Shows the dialog unless it is already showing or its activity is going away.
     */
    public void safetyShowDialog() {
        // The dialog's context may be a theme wrapper, so one level is unwrapped before the
        // Activity check.
        Context context = getContext();
        if (context instanceof android.view.ContextThemeWrapper) {
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }
        // Returns early rather than showing a window for an activity that is finishing or
        // destroyed.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // Calling this twice still shows the dialog only once.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void safetyHideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }
}
