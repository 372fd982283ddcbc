package com.obvodor.app.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.server.BackendServer;

/**
 * What the index tests share: going from the program's start to the main screen (as Start does)
 * and finding shown texts.
 */
final class IndexFlow {

    private IndexFlow() {
    }

    static MainActivity main() {
        Activity screen = AppDriver.launch();
        while (!(screen instanceof MainActivity)) {
            if (screen == null) {
                throw new AssertionError("the main screen was not reached");
            }
            View intoApp = screen.findViewById(R.id.ivIntoApp);
            if (intoApp != null && intoApp.isShown()) {
                intoApp.performClick();
            }
            screen = AppDriver.next();
        }
        return (MainActivity) screen;
    }

    /** Signs in with the phone and the SMS code the backend stand-in sent, as LoginTest does. */
    static void signIn(String phone) {
        LoginActivity login = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvGetVerificationCode).performClick();
        CodeLoginActivity codeLogin = (CodeLoginActivity) AppDriver.next();
        ((EditText) codeLogin.findViewById(R.id.etCode)).setText(BackendServer.shared().codeFor(phone));
        codeLogin.findViewById(R.id.tvLogin).performClick();
        if (!AppDriver.waitUntil(() -> codeLogin.isFinishing() && login.isFinishing())) {
            throw new AssertionError("sign-in did not finish");
        }
    }

    /** Whether a shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView holding the text, or null. */
    static View find(View view, String text) {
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

    /** Taps the list row (the RecyclerView's child) that shows the text. */
    static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }
}
