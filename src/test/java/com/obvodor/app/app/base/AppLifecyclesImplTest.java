/*
 * Checks two results of the Application's start-up, which the runner has run before the test body,
 * without calling any app code. Realm's default configuration must name its file, and the e-sign
 * SDK's feature field must hold the configured key; the SDK is set up last, so that value shows
 * start-up ran to its end.
 */
package com.obvodor.app.app.base;

import com.belretra.esignsdk.EsignSdk;
import com.obvodor.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

/**
 * The manifest's Application runs AppLifecyclesImpl.onCreate when the app starts; its steps set
 * up Realm's default configuration and, last of all, the e-sign SDK.
 */
@RunWith(AppTestRunner.class)
public class AppLifecyclesImplTest {
    @Test
    public void onCreateRunsToItsEnd() {
        assertEquals("uspasq001.realm", Realm.getDefaultConfiguration().getRealmFileName());
        assertEquals("YOUR_ESIGN_APP_KEY", EsignSdk.getInstance().feature);
    }
}
