/*
 * Three tests each clear stored settings and launch the app from its splash screen, and the stored
 * str_app_versioncode decides the path. When it is missing, the guide's ivIntoApp is shown;
 * clicking it starts MainActivity and saves the current version code. When it already equals the
 * current version, there is no guide view and MainActivity starts on its own.
 */
package com.obvodor.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.AppUtils;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * First start: splash, guide pages (which wait for the user), main screen (and the version is
 * remembered). Later start: splash, no ad (the ad stand-in has none), main screen.
 */
@RunWith(AppTestRunner.class)
public class SplashStartTest {

    @Test
    public void firstStartShowsGuideThenMain() {
        USSPUtil.clear();
        Activity splash = AppDriver.launch();
        View intoApp = splash.findViewById(R.id.ivIntoApp);
        assertTrue(intoApp != null && intoApp.isShown());
        intoApp.performClick();
        assertTrue(AppDriver.next() instanceof MainActivity);
        assertEquals(AppUtils.getAppVersionCode(), USSPUtil.getInt("str_app_versioncode"));
    }

    @Test
    public void firstStartGuideWaitsForTheUser() {
        USSPUtil.clear();
        Activity splash = AppDriver.launch();
        AppDriver.settle(); // the screen data and the ad's answer land while the guide shows
        // Even after pending work has run, no activity may have been started before the click, so
        // the guide waits for the user.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());
        splash.findViewById(R.id.ivIntoApp).performClick();
        assertTrue(AppDriver.next() instanceof MainActivity);
        assertEquals(AppUtils.getAppVersionCode(), USSPUtil.getInt("str_app_versioncode"));
    }

    @Test
    public void laterStartGoesFromSplashToMain() {
        USSPUtil.clear();
        // Storing the current version code beforehand makes this launch count as a later start.
        USSPUtil.putInt("str_app_versioncode", AppUtils.getAppVersionCode());
        Activity splash = AppDriver.launch();
        // A null ivIntoApp shows that no guide view is present on a later start.
        assertNull(splash.findViewById(R.id.ivIntoApp));
        assertTrue(AppDriver.next() instanceof MainActivity);
    }
}
