// Stand-in for the push SDK's JPushMessageReceiver (the SDK is not served). Without the
// push service no message ever arrives, so a broadcast delivered to it is ignored; the callbacks
// are there for subclasses to override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here, so no callback below runs; the JPush SDK dispatches each broadcast to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
