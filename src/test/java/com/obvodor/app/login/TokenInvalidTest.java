/*
 * Checks that a backend rejection of the stored token brings up the login dialog on whatever
 * screen is in front. Storage is wiped, a token the backend never issued is stored, the login
 * screen is opened, and any authenticated call is fired. The test then polls Robolectric's latest
 * dialog until a QMUIDialog is showing.
 */
package com.obvodor.app.login;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * A token the backend reports invalid (code 99) makes the screen in front show the login dialog.
 */
@RunWith(AppTestRunner.class)
public class TokenInvalidTest {

    @Test
    public void invalidTokenShowsLoginDialog() {
        USSPUtil.clear();
        LoginInfoManager.INSTANCE.setToken("a-token-the-backend-never-gave");
        AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        // This request goes out carrying the bogus token; its rejection, not anything on screen,
        // is what must raise the dialog.
        UserManager.INSTANCE.getUnReadMsg();
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof QMUIDialog && dialog.isShowing();
        }));
    }
}
