// Stand-in for the e-sign SDK's DeviceUtil (the vendor SDK is not served): the device's id as
// the system reports it (Settings.Secure.ANDROID_ID).
package esign.core.security.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
