package com.obvodor.app.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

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
        USSPUtil.clear();
        BackendServer.shared().reset();
        Activity screen = AppDriver.launch();
        while (!(screen instanceof MainActivity)) {
            if (screen == null) {
                throw new AssertionError("the main screen was not reached");
            }
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        MainActivity main = (MainActivity) screen;
        AppDriver.signIn("13800000001");
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(row).performClick();
        // the row starts its sh:// link, which the manifest's intent filters resolve
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (started[0] != null && started[0].getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(started[0], 0);
            started[0].setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return started[0] == null ? null : AppDriver.open(started[0]);
    }

    /** The shown TextView holding the text (or, while empty, the hint), or null. */
    public static View find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (((TextView) view).getText().toString().contains(text)
                || ((TextView) view).getText().length() == 0 && String.valueOf(((TextView) view).getHint()).contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown view holding the text (or its clickable parent). */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (view == null && dialog.isShowing()) {
                view = find(dialog.getWindow().getDecorView(), text);
            }
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }
}
