/*
 * Relays system connectivity broadcasts to a static list of observers. registerReceiver must run
 * once before anything is received, and observers add and remove themselves through the observer
 * methods. On each CONNECTIVITY_ACTION broadcast, onReceive reads the current state through the
 * utility library and calls either onNetConnected with a type name or onNetDisconnected on every
 * observer. The receiver and the list are static, so the whole app shares one registration.
 */
package com.obvodor.app.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for connectivity changes and tells the registered observers.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * One shared instance, so unregisterReceiver removes exactly the receiver that
     * registerReceiver added.
     */
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (NetworkUtils.isConnected()) {
                // Strips the enum prefix, so NETWORK_WIFI becomes "WIFI" and NETWORK_4G becomes
                // "4G".
                String type = NetworkUtils.getNetworkType().name().replace("NETWORK_", "");
                // Iterates over a copy, so an observer may unregister itself inside the callback
                // without a ConcurrentModificationException.
                for (NetStateChangeObserver observer : new ArrayList<>(sObservers)) {
                    observer.onNetConnected(type);
                }
            } else {
                for (NetStateChangeObserver observer : new ArrayList<>(sObservers)) {
                    observer.onNetDisconnected();
                }
            }
        }
    }

    public static void registerReceiver(Context context) {
        // Exported, because the connectivity broadcast is sent by the system and not by this app.
        ReceiverCompat.register(context, INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), true);
    }

    public static void unregisterReceiver(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and already registered observers are ignored, so each observer is called at most
        // once per broadcast.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }
}
