// Stand-in for the push SDK's JPushInterface (the SDK is not served). There is no push
// service here: the device never registers, so the registration id is empty and tag calls report
// a failure code to their callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    /** Result code given to callbacks: the device has no push registration. */
    public static final int ERROR_NOT_REGISTERED = -1;

    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty while the SDK has not registered the device, which here is always. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /**
     * The JPush SDK stores tags on its server and calls back later, 0 for success; this stub fails
     * at once.
     */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(ERROR_NOT_REGISTERED, null, tags);
        }
    }
}
