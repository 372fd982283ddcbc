// Stand-in for the channel reader library (not served). It reads the channel written into the
// APK's signing block; no channel is written here, so the answer is null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    /**
     * Walle itself reads the channel from the installed APK; this stub never reads the APK.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
