/*
 * Callback contract for connectivity changes; every connectivity broadcast calls one of these two
 * methods.
 */
package com.obvodor.app.app.reciever;

/**
 * Told by {@link NetStateChangeReceiver} when the network goes away or comes back.
 */
public interface NetStateChangeObserver {

    void onNetDisconnected();

    /**
     * @param networkType the kind of network now connected, e.g. "WIFI" or "4G"
     */
    void onNetConnected(String networkType);
}
