// Stand-in for the deep-link SDK's MobLink (the SDK is not served). There is no link service
// here, so an intent never carries a scene to restore and the receiver is not called.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;

public class MobLink {
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
