/*
 * Sends and receives the login, logout and token-invalid events of the user account. The send
 * methods put a status code into an app-only broadcast. Between registerReceiver and
 * unregisterReceiver, onReceive reads the code and calls the matching method on each registered
 * observer. Broadcasts are not kept, so a receiver registered after a send misses that event. The
 * receiver and the observer list are static and shared by the whole app.
 */
package com.obvodor.app.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvodor.app.app.api.AppActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries login, logout and token-invalid events through an app-internal broadcast to the
 * registered observers.
 */
public class UserStatusChangeReceiver extends BroadcastReceiver {

    /**
     * Status code carried in the intent; the three constants below are the only values that
     * trigger a callback.
     */
    private static final String EXTRA_STATUS = "user_status";
    private static final int STATUS_LOGIN = 1;
    private static final int STATUS_LOGOUT = 2;
    private static final int STATUS_TOKEN_INVALID = 3;

    private static final UserStatusChangeReceiver INSTANCE = new UserStatusChangeReceiver();
    private static final List<UserStatusChangeObserver> sObservers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppActions.USER_STATUS_CHANGE_ACTION.equals(intent.getAction())) return;
        // A missing extra gives 0, which matches no case, so no observer method is called.
        int status = intent.getIntExtra(EXTRA_STATUS, 0);
        // Loops over a copy, so an observer may unregister itself, for example on logout, while
        // the loop runs.
        for (UserStatusChangeObserver observer : new ArrayList<>(sObservers)) {
            switch (status) {
                case STATUS_LOGIN:
                    observer.onUserLogin();
                    break;
                case STATUS_LOGOUT:
                    observer.onUserLogout();
                    break;
                case STATUS_TOKEN_INVALID:
                    observer.onUserTokenInvalid();
                    break;
            }
        }
    }

    public static void registerReceiver(Context context) {
        // Not exported, so only this app's own broadcasts arrive.
        ReceiverCompat.register(context, INSTANCE, new IntentFilter(AppActions.USER_STATUS_CHANGE_ACTION), false);
    }

    public static void unregisterReceiver(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    public static void registerObserver(UserStatusChangeObserver observer) {
        // Null and duplicate observers are skipped, so each observer gets one call per event.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unregisterObserver(UserStatusChangeObserver observer) {
        sObservers.remove(observer);
    }

    public static void sendLoginBroadcast(Context context) {
        send(context, STATUS_LOGIN);
    }

    public static void sendLogoutBroadcast(Context context) {
        send(context, STATUS_LOGOUT);
    }

    public static void sendTokenInvalidBroadcast(Context context) {
        send(context, STATUS_TOKEN_INVALID);
    }

    private static void send(Context context, int status) {
        Intent intent = new Intent(AppActions.USER_STATUS_CHANGE_ACTION);
        // Restricts delivery to this app's package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_STATUS, status);
        context.sendBroadcast(intent);
    }
}
