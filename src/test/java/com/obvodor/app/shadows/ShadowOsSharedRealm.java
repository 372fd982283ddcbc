/*
 * Gives the static nativeInit an empty body, so the path argument is ignored and the call returns
 * at once. The shadow is matched by class name because that class is outside the Android SDK.
 */
package com.obvodor.app.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's part of the database library's shared instance: the native core that
 * Realm.init sets up with its temporary directory is not on a JVM, so that native call does
 * nothing here (the directory itself is still made by the library's own code).
 */
@Implements(className = "io.realm.internal.OsSharedRealm", isInAndroidSdk = false)
public class ShadowOsSharedRealm {
    @Implementation
    protected static void nativeInit(String temporaryDirectoryPath) {
    }
}
