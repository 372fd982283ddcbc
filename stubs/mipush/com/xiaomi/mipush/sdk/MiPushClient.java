// Stand-in for a phone maker's push SDK's MiPushClient (the SDK is not served). The device is never
// registered with the push service, so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
