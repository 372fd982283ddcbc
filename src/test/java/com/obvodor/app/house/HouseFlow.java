/*
 * Shared helpers for the house tests: they reach a Mine-tab row in a signed-in app, and find,
 * check or tap a view by the text it shows. find walks the view tree depth first. shows and tap
 * both build on it, and tap also searches open dialogs and climbs to a clickable parent.
 */
package com.obvodor.app.house;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the house and carport tests share: from the program's start to the signed-in Mine tab, a
 * row of it, and the shown texts.
 */
public final class HouseFlow {

    private HouseFlow() {
    }

    /** Starts the app, signs the seeded user in and opens the Mine tab's row (e.g. R.id.llMyHouse). */
    public static Activity mineRow(int row) throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        main.findViewById(row).performClick();
        // the row starts its sh:// link, which AppDriver resolves through the manifest's intent filters
        return AppDriver.next();
    }

    /** The shown TextView holding the text (or, while empty, the hint), or null. */
    public static View find(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops here without visiting the
        // children.
        if (view == null || !view.isShown()) {
            return null;
        }
        // Matching uses contains, so a short text like 松涛苑 also matches a longer line that
        // includes it. The hint is consulted only when the text is empty, and String.valueOf keeps
        // a null hint from throwing.
        if (view instanceof TextView && (((TextView) view).getText().toString().contains(text)
                || ((TextView) view).getText().length() == 0 && String.valueOf(((TextView) view).getHint()).contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first match wins, so when texts are
            // duplicated the earliest one in the tree is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        // Looks only at the activity's own window, so text inside a dialog is not found here.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown view holding the text (or its clickable parent). */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Dialogs are searched only when the activity shows no match, and the null check keeps the
        // first dialog match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (view == null && dialog.isShowing()) {
                view = find(dialog.getWindow().getDecorView(), text);
            }
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs until it reaches a clickable view or the root, so tapping a label reaches its row
        // or button; a root that is not clickable still receives the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles the app after the click so that the caller's next check sees the click's effects.
        AppDriver.idle();
    }
}
