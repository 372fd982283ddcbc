/*
 * Entry point for one-touch login: it builds its own Dagger component to get the presenter, holds
 * one listener, and hands both to the presenter when a login is started.
 */
package com.obvodor.app.login.mvp.onetouch;

import android.app.Activity;

import com.obvodor.app.login.mvp.onetouch.di.component.DaggerOneTouchComponent;

import javax.inject.Inject;

/**
 * Starts a one-touch login from any screen and reports the result to the listener that was set.
 */
public class OneTouchLoginManager {

    @Inject
    OneTouchLoginPresenter oneTouchLoginPresenter;

    private IOneTouchLogin oneTouchLogin;

    public OneTouchLoginManager() {
        // Injection runs in the constructor, so the presenter is ready as soon as the manager
        // exists.
        DaggerOneTouchComponent.create().inject(this);
    }

    public void setOneTouchLogin(IOneTouchLogin oneTouchLogin) {
        this.oneTouchLogin = oneTouchLogin;
    }

    /**
     * Call setOneTouchLogin first; otherwise a null listener is passed on and no result is
     * reported.
     */
    public void initOneLogin(Activity activity) {
        oneTouchLoginPresenter.login(activity, oneTouchLogin);
    }

    /**
     * Closes the one-touch login page; the fallback login screen is an ordinary activity, so there
     * is nothing of its own to close.
     */
    public void quitOneTouchLogin() {
    }
}
