/*
 * Callback through which a one-touch login attempt reports its outcome.
 */
package com.obvodor.app.login.mvp.onetouch;

/**
 * Result of a one-touch login attempt.
 */
public interface IOneTouchLogin {

    void oneTouchLoginSuccess(String token);

    void oneTouchLoginFail();
}
