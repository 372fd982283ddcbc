/*
 * The test opens ThirdBindPhoneActivity twice with the same intent: first to check that its back
 * button finishes it, then to bind a phone. The code screen gets the SMS code read from
 * BackendServer. Both screens must then close, and LoginInfoManager must hold a registered user
 * whose first social binding has the platform passed in the extras.
 */
package com.obvodor.app.login;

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
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.obvodor.app.login.mvp.ui.activity.ThirdBindPhoneActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * After a third-party sign-in whose account has no phone, the phone is bound with an SMS code and
 * the user is signed in with that account bound; its ◀ leaves it. The app opens it from 登录's WeChat sign-in
 * (LoginActivity.thirdLoginUnbind, on the answer 98), which needs WeChat's authorisation that the share SDK's
 * stand-in never gives, so it is opened with the extras that LoginActivity sends.
 */
@RunWith(AppTestRunner.class)
public class ThirdBindPhoneTest {

    @Test
    public void bindPhoneSignsIn() {
        USSPUtil.clear();
        String phone = "13800000008";
        // The platform extra, 1, is the value the last assertion expects back from the first
        // social binding.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ThirdBindPhoneActivity.class)
                .putExtra("open_id", "wx-open-8").putExtra("open_token", "wx-token-8")
                .putExtra("platform", 1).putExtra("nickname", "微信用户").putExtra("avatar_uri", "")
                .putExtra("union_id", "wx-union-8");
        ThirdBindPhoneActivity left = AppDriver.open(intent);
        left.findViewById(R.id.ivBack).performClick(); // ◀
        assertTrue(left.isFinishing());
        // A new instance is opened because the first one has finished.
        ThirdBindPhoneActivity bind = AppDriver.open(intent);
        ((EditText) bind.findViewById(R.id.etBindPhone)).setText(phone);
        assertTrue(IndexFlow.find((View) bind.findViewById(R.id.ivClearPhone).getParent(), "清除") != null); // shown while typing, the clear picture says what it does
        bind.findViewById(R.id.tvGetVerificationCode).performClick();

        CodeLoginActivity codeLogin = (CodeLoginActivity) AppDriver.next();
        ((EditText) codeLogin.findViewById(R.id.etCode)).setText(BackendServer.shared().codeFor(phone));
        codeLogin.findViewById(R.id.tvLogin).performClick();

        // Both screens must finish: the code screen and the bind screen that started it.
        assertTrue(AppDriver.waitUntil(() -> codeLogin.isFinishing() && bind.isFinishing()));
        assertEquals(1, LoginInfoManager.INSTANCE.isRegister());
        // The platform is compared as a double with zero tolerance, so it must equal 1 exactly.
        assertEquals(1.0, LoginInfoManager.INSTANCE.getSocial().get(0).getPlatform(), 0);
    }
}
