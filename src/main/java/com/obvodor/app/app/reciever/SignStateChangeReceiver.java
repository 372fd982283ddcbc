/*
 * Passes sign-in data between app components through a broadcast. sendSignBroadcast turns the
 * entity into JSON, limits the intent to this package and sends it. Once registerReceiver has run,
 * onReceive parses the JSON back and hands the entity and the refresh flag to every registered
 * observer. The receiver instance and the observer list are static and shared.
 */
package com.obvodor.app.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries sign-in data through an app-internal broadcast to the registered observers.
 */
public class SignStateChangeReceiver extends BroadcastReceiver {

    private static final String ACTION = "com.obvodor.app.signstatechange";
    private static final String EXTRA_DATA = "sign_data";
    private static final String EXTRA_REFRESH = "sign_refresh";

    private static final SignStateChangeReceiver INSTANCE = new SignStateChangeReceiver();
    private static final List<SignStateChangeObserver> sObservers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) return;
        // A missing data extra gives null here, because Gson returns null for null input, so
        // observers then receive null data.
        SignNumEntity data = new Gson().fromJson(intent.getStringExtra(EXTRA_DATA), SignNumEntity.class);
        boolean isRefresh = intent.getBooleanExtra(EXTRA_REFRESH, false);
        // Loops over a copy, so an observer can change the registrations during its own callback.
        for (SignStateChangeObserver observer : new ArrayList<>(sObservers)) {
            observer.onSignSuccess(data, isRefresh);
        }
    }

    public static void registerReceiver(Context context) {
        // Not exported, so only broadcasts from this app, such as sendSignBroadcast, reach it.
        ReceiverCompat.register(context, INSTANCE, new IntentFilter(ACTION), false);
    }

    public static void registerObserver(SignStateChangeObserver observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void sendSignBroadcast(Context context, SignNumEntity data, boolean isRefresh) {
        Intent intent = new Intent(ACTION);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DATA, new Gson().toJson(data));
        intent.putExtra(EXTRA_REFRESH, isRefresh);
        context.sendBroadcast(intent);
    }
}
