// Stand-in for the charging SDK's ChargeConfiguration (the SDK is not served): the settings it is
// started with.
package com.kd.charge.entrance.config;

import android.content.Context;

public class ChargeConfiguration {
    private final Context context;
    private final boolean debug;

    private ChargeConfiguration(Builder builder) {
        this.context = builder.context;
        this.debug = builder.debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private Context context;
        private boolean debug;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ChargeConfiguration build() {
            return new ChargeConfiguration(this);
        }
    }
}
