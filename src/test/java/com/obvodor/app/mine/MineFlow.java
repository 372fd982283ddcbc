package com.obvodor.app.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.robolectric.shadows.ShadowToast;

/**
 * What the Mine tests share: from the program's start, signed in, to the Mine tab; finding shown
 * texts; the last toast.
 */
public final class MineFlow {

    private MineFlow() {
    }

    /** Starts the program, signs in with the phone and opens the Mine tab. */
    public static MainActivity mineTab(String phone) throws Exception {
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
        AppDriver.signIn(phone);
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        return main;
    }

    /** The shown TextView holding the text, or null. */
    public static View find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** Taps the shown text's row: the nearest clickable view that holds it. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
