/*
 * One test walks through LoginActivity and CodeLoginActivity in order. An empty phone is refused
 * by toast, the Alipay button ends in a failure toast, a wrong code clears the field, and the
 * right code closes both screens and fills LoginInfoManager. Stored settings are cleared first, so
 * no earlier session counts. The right SMS code is read back from BackendServer.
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
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign in with phone and SMS code: an empty phone and a wrong code are refused; the right code
 * signs in and the login screens close.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void signInWithPhoneAndCode() {
        USSPUtil.clear();
        String phone = "13800000007";
        LoginActivity login = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        login.findViewById(R.id.tvGetVerificationCode).performClick();
        // With no phone entered, the code request is refused with a toast before any screen opens.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // 支付宝 gets the server's signature and goes on to Alipay's SDK, which cannot authorize here
        login.findViewById(R.id.ivLoginAlipay).performClick();
        assertTrue(AppDriver.waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        assertTrue(IndexFlow.find((View) login.findViewById(R.id.ivClearPhone).getParent(), "清除") != null); // shown while typing, the clear picture says what it does
        login.findViewById(R.id.tvGetVerificationCode).performClick();
        CodeLoginActivity codeLogin = (CodeLoginActivity) AppDriver.next();
        String code = BackendServer.shared().codeFor(phone);
        EditText etCode = codeLogin.findViewById(R.id.etCode);

        // The wrong code keeps the first five characters and swaps the sixth between 0 and 1, so
        // it always differs from the real code: 482910 becomes 482911, and 482911 becomes 482910.
        // charAt(5) requires the code to have at least six characters.
        etCode.setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        codeLogin.findViewById(R.id.tvLogin).performClick();
        // A refused code empties etCode; waiting for that puts the toast check after the server's
        // answer.
        assertTrue(AppDriver.waitUntil(() -> etCode.getText().length() == 0));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        etCode.setText(code);
        codeLogin.findViewById(R.id.tvLogin).performClick();
        assertTrue(AppDriver.waitUntil(() -> codeLogin.isFinishing() && login.isFinishing()));
        // isRegister returning 1 and a user name equal to the phone show that the session was
        // stored.
        assertEquals(1, LoginInfoManager.INSTANCE.isRegister());
        assertEquals(phone, LoginInfoManager.INSTANCE.getUserName());
    }
}
