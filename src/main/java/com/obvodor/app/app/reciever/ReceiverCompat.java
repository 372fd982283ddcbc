/*
 * Registers a dynamic receiver with the export flag the platform accepts from API 33. On older
 * versions the flag is dropped and the plain two-argument register call is used.
 */
package com.obvodor.app.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the app's receivers; app-internal broadcasts are not exported on API 33+.
 */
class ReceiverCompat {

    static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
