// Stand-in for the charging SDK's entry class (the SDK is not served). It keeps its
// configuration; the charging service behind it is not available, so starting it opens nothing.
package com.kd.charge.entrance;

import android.util.Log;

import com.kd.charge.entrance.config.ChargeConfiguration;

import java.util.HashMap;

public class KdCharge {
    private static final KdCharge INSTANCE = new KdCharge();

    private ChargeConfiguration configuration;

    public static KdCharge getInstance() {
        return INSTANCE;
    }

    public void init(ChargeConfiguration configuration) {
        this.configuration = configuration;
    }

    public void startService(HashMap<String, String> params) {
        Log.w("KdCharge", "charging service not available");
    }
}
