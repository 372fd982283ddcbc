/*
 * Opens the environment switch screen, taps the test-URL option, and checks three results. The int
 * stored under URL_ENV_CHANGED must be 0. The next started activity must be the package's
 * launcher. ENV must read 0 when ENVApi is loaded afresh. ENV is a static field, so the sandbox's
 * copy keeps the value computed when it first loaded, and only a new definition of the class reads
 * the newly stored choice.
 */
package com.obvodor.app.aboratory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.mvp.ui.activity.EnvironmentSwichActivity;
import com.obvodor.app.app.api.APPSPKeys;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.utils.USSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStream;

/**
 * The environment switch saves the chosen environment and restarts the app; ENVApi, loaded afresh
 * as on the next start, picks it.
 */
@RunWith(AppTestRunner.class)
public class EnvironmentSwitchTest {

    @Test
    public void switchSavesEnvironmentForNextStart() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        EnvironmentSwichActivity screen = AppDriver.open(new Intent(app, EnvironmentSwichActivity.class));

        screen.findViewById(R.id.tvTestURL).performClick();

        // The default 2 differs from the expected 0, so the assertion passes only if the tap wrote
        // the key.
        assertEquals(0, USSPUtil.getInt(APPSPKeys.URL_ENV_CHANGED, 2));
        Intent restart = shadowOf(app).getNextStartedActivity();
        // Comparing components rather than whole intents ignores any flags or extras the restart
        // intent carries.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        assertEquals(0, envOfNextStart());
    }

    /** Loads ENVApi once more in its own class loader, as a new process would, and reads ENV. */
    private static int envOfNextStart() throws Exception {
        ClassLoader sandbox = ENVApi.class.getClassLoader();
        String name = ENVApi.class.getName();
        ClassLoader fresh = new ClassLoader(sandbox) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Every other class is delegated to the sandbox loader, so the fresh ENVApi still
                // uses the app's classes and stored preferences; only ENVApi itself is defined
                // anew.
                if (!n.equals(name)) {
                    return super.loadClass(n, resolve);
                }
                // findLoadedClass keeps one definition per loader, since defining the same name
                // twice in one loader throws LinkageError.
                Class<?> c = findLoadedClass(n);
                if (c == null) {
                    // The class file is read as a resource of the sandbox loader and defined here,
                    // so this loader, not the sandbox's, owns the new class.
                    try (InputStream in = sandbox.getResourceAsStream(n.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        c = defineClass(n, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(n, e);
                    }
                }
                return c;
            }
        };
        // Initialising through the fresh loader runs ENVApi's static initialiser now; ENV is then
        // read as a static field, hence getInt(null).
        return Class.forName(name, true, fresh).getField("ENV").getInt(null);
    }
}
