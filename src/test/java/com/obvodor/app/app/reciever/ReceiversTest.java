/*
 * Registers one observer on each of the two receivers, both writing event names into one shared
 * list. It then sends three user-status broadcasts and two connectivity broadcasts, and checks
 * that the list holds all five in send order. AppDriver.idle() runs each queued connectivity
 * delivery before the next step, so "online" is recorded before the active network is cleared.
 */
package com.obvodor.app.app.reciever;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * The network and user-status receivers (registered when the app starts) tell their observers.
 */
@RunWith(AppTestRunner.class)
public class ReceiversTest {

    @Test
    public void receiversDeliverToObservers() {
        Context app = ApplicationProvider.getApplicationContext();
        List<String> events = new ArrayList<>();
        // The observers are anonymous and stay registered after the test, so the only link between
        // them and the assertion is the shared events list.
        UserStatusChangeReceiver.registerObserver(new UserStatusChangeObserver() {
            @Override public void onUserLogin() { events.add("login"); }
            @Override public void onUserLogout() { events.add("logout"); }
            @Override public void onUserTokenInvalid() { events.add("token"); }
        });
        NetStateChangeReceiver.registerObserver(new NetStateChangeObserver() {
            @Override public void onNetDisconnected() { events.add("offline"); }
            @Override public void onNetConnected(String networkType) { events.add("online"); }
        });

        UserStatusChangeReceiver.sendLoginBroadcast(app);
        UserStatusChangeReceiver.sendLogoutBroadcast(app);
        UserStatusChangeReceiver.sendTokenInvalidBroadcast(app);
        // The connectivity service still reports an active network at this point, so the receiver
        // must call onNetConnected, which adds "online".
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the next connectivity broadcast must reach
        // onNetDisconnected instead, which adds "offline" as the last entry.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();

        assertEquals(List.of("login", "logout", "token", "online", "offline"), events);
    }
}
