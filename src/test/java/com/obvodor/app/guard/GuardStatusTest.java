package com.obvodor.app.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;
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
        AppDriver.signIn(phone);

        GuardActivity guard = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), GuardActivity.class));
        assertTrue(AppDriver.waitUntil(() -> guard.findViewById(R.id.llYesCer).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, guard.findViewById(R.id.llNoCer).getVisibility());
    }
}
