/*
 * Callbacks for the three account events that UserStatusChangeReceiver delivers.
 */
package com.obvodor.app.app.reciever;

/**
 * Told by {@link UserStatusChangeReceiver} when the user logs in, logs out or the token turns
 * invalid.
 */
public interface UserStatusChangeObserver {

    void onUserLogin();

    void onUserLogout();

    void onUserTokenInvalid();
}
