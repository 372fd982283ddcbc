/*
 * Starts the phone-and-code login screen and reports failure to the given callback.
 */
package com.obvodor.app.login.mvp.onetouch;

import android.app.Activity;
import android.content.Intent;

import com.obvodor.app.login.mvp.ui.activity.LoginActivity;

/**
 * One-touch login. It needs the carrier's number-check service to hand out a token for the SIM's
 * phone number; this build carries no such service, so, as on a phone where one-touch login is
 * not available, the phone-and-code login screen opens instead and the attempt reports failure.
 */
public class OneTouchLoginPresenter {

    public void login(Activity activity, IOneTouchLogin callback) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // A null callback is tolerated: the screen still opens and nothing is reported.
        if (callback != null) {
            callback.oneTouchLoginFail();
        }
    }
}
