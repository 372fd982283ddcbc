package com.obvodor.app.index;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the index tests share: going from the program's start to the main screen (as Start does)
 * and finding shown texts.
 */
public final class IndexFlow {

    private IndexFlow() {
    }

    /** Sends the stand-in a POST on the path (what another phone or an admin does) and checks it is answered. */
    public static void post(String path) throws IOException {
        // getResponseCode sends the request and waits for the answer; only the status is read, and
        // any code but 200 fails the test.
        HttpURLConnection request = (HttpURLConnection) new URL(BackendServer.shared().url() + path).openConnection();
        request.setRequestMethod("POST");
        if (request.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + request.getResponseCode());
        }
    }

    public static MainActivity main() {
        Activity screen = AppDriver.launch();
        // Every screen before the main one is tapped through and replaced by the next started
        // activity. A null from AppDriver.next means nothing new opened, and the test fails.
        while (!(screen instanceof MainActivity)) {
            if (screen == null) {
                throw new AssertionError("the main screen was not reached");
            }
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        AppDriver.settle(); // the start's answers (the home data that its links check) have landed
        return (MainActivity) screen;
    }

    /** Whether a shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView holding the text, or null. */
    public static View find(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is pruned
        // whole and its texts never match.
        if (view == null || !view.isShown()) {
            return null;
        }
        // contentEquals compares the whole text, so "花园" does not match "枫林花园".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search runs depth first in child order and returns the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the text stands on a plain fill of its own colour, so that it cannot be read. */
    public static boolean unreadable(TextView view) {
        // Only a plain ColorDrawable background is compared. Any other background, or none, counts
        // as readable.
        return view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == view.getCurrentTextColor();
    }

    /** Taps the view as a finger would: the click goes to the clickable view that holds it. */
    public static void tap(View view) {
        View target = view;
        // The click goes to the nearest clickable ancestor, so the view itself or some parent must
        // be clickable.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        AppDriver.idle();
    }

    /** Taps the list row (the RecyclerView's child) that shows the text. */
    static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        // The climb stops at the RecyclerView's direct child, so the whole row gets the click even
        // when the text itself is not clickable.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }
}
