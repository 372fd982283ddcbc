package com.obvodor.app.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The access-control screen asks for the user's real-name verification; the seeded user has none,
 * so it offers to verify instead of showing the verified state.
 */
@RunWith(AppTestRunner.class)
public class GuardStatusTest {

    @Test
    public void unverifiedUserIsAskedToVerify() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        String phone = "13800000001";
        LoginActivity login = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvGetVerificationCode).performClick();
        CodeLoginActivity codeLogin = (CodeLoginActivity) AppDriver.next();
        ((EditText) codeLogin.findViewById(R.id.etCode)).setText(BackendServer.shared().codeFor(phone));
        codeLogin.findViewById(R.id.tvLogin).performClick();
        assertTrue(AppDriver.waitUntil(codeLogin::isFinishing));

        GuardActivity guard = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), GuardActivity.class));
        assertTrue(AppDriver.waitUntil(() -> guard.findViewById(R.id.llYesCer).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, guard.findViewById(R.id.llNoCer).getVisibility());
    }
}
