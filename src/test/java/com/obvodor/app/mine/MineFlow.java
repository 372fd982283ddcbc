/*
 * Shared steps for the Mine tests. mineTab brings the program from a wiped state to a signed-in
 * Mine tab, tap clicks the row that shows a text, and toast reads back the newest toast. mineTab
 * must run first in a test, because it resets both local storage and the backend that the other
 * steps and assertions read.
 */
package com.obvodor.app.mine;

import android.app.Activity;
import android.view.View;

import com.obvodor.app.AppDriver;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.robolectric.shadows.ShadowToast;

/**
 * What the Mine tests share: from the program's start, signed in, to the Mine tab; tapping a
 * shown text; the last toast.
 */
public final class MineFlow {

    private MineFlow() {
    }

    /** Starts the program, signs in with the phone and opens the Mine tab. */
    public static MainActivity mineTab(String phone) throws Exception {
        // Both resets are needed: local storage would keep the last user's session, and the
        // backend would keep records written by earlier tests.
        USSPUtil.clear();
        BackendServer.shared().reset();
        MainActivity main = IndexFlow.main();
        AppDriver.signIn(phone);
        main.findViewById(R.id.llMine).performClick();
        // Lets the tab switch and its loads run before callers read views.
        AppDriver.idle();
        return main;
    }

    /** Taps the shown text's row: the nearest clickable view that holds it. */
    public static void tap(Activity activity, String text) {
        View view = IndexFlow.find(activity.getWindow().getDecorView(), text);
        // A missing text fails the test with that text, rather than passing a null to
        // IndexFlow.tap.
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        IndexFlow.tap(view);
    }

    /**
     * Returns the text of the newest toast, so an older toast still reads as current until another
     * one replaces it.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
