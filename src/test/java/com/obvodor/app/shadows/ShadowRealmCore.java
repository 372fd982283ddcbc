/*
 * Gives the static loadLibrary an empty body that ignores its context, so no native library is
 * looked up. The shadow is matched by class name because that class is outside the Android SDK.
 */
package com.obvodor.app.shadows;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's part of the database library: on a phone RealmCore.loadLibrary loads
 * its native library built for the phone's ABI, which cannot load on a JVM. Here there is nothing
 * to load; the rest of Realm.init (configuration, default configuration) runs as it is.
 */
@Implements(className = "io.realm.internal.RealmCore", isInAndroidSdk = false)
public class ShadowRealmCore {
    @Implementation
    protected static void loadLibrary(Context context) {
    }
}
