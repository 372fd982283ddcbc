/*
 * Covers the pay-password life cycle from the 零钱 wallet: first set, reset with the old password (a
 * wrong one refused), then reset through an SMS code. Each screen comes from
 * WalletTest.menuPassword, which opens the set screen while no password exists and the reset
 * screen afterwards, so the order of the steps matters. enterTwice fills and submits a new
 * password, and back reloads the wallet so the next menu choice sees the stored state. The last
 * step checks the single stored backend record against the app's own hash of the final password.
 */
package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.ui.activity.ReSetPayPasswordActivity;
import com.obvodor.app.mine.mvp.ui.activity.SetPayPasswordActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * From 零钱's menu the user sets a pay password, resets it with the old one (a wrong one is
 * refused), then resets it by an SMS code (4 digits) sent to the phone (each labelled).
 */
@RunWith(AppTestRunner.class)
public class PayPasswordTest {

    @Test
    public void setThenResetByOldPasswordAndByPhone() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000003");
        main.findViewById(R.id.llSamllChange).performClick();
        Activity wallet = AppDriver.next();
        // The balance text appearing means the wallet, and with it whether a password exists, has
        // loaded.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(wallet, "120.00")));

        Activity set = WalletTest.menuPassword(wallet);
        assertTrue(set instanceof SetPayPasswordActivity);
        enterTwice(set, "112233");
        back(wallet);

        Activity reset = WalletTest.menuPassword(wallet);
        assertTrue(reset instanceof ReSetPayPasswordActivity);
        ((EditText) reset.findViewById(R.id.ctPassword)).setText("000000");
        // Entering the digits submits by itself, with no button; the wrong old password yields
        // this toast and the screen stays open.
        assertTrue(AppDriver.waitUntil(() -> "支付密码错误".equals(MineFlow.toast())));
        ((EditText) reset.findViewById(R.id.ctPassword)).setText("112233");
        // The correct old password opens the new-password screen instead.
        Activity newPassword = AppDriver.next();
        enterTwice(newPassword, "445566");
        back(wallet);

        reset = WalletTest.menuPassword(wallet);
        MineFlow.tap(reset, "忘记密码？通过手机验证码重置");
        Activity phone = AppDriver.next();
        phone.findViewById(R.id.btnGetCode).performClick();
        // The code is read from the backend, as a phone would receive it, once the send request
        // has arrived.
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().codeFor("13800000003") != null));
        String code = BackendServer.shared().codeFor("13800000003");
        assertEquals(4, code.length());
        ((EditText) phone.findViewById(R.id.etCode)).setText(code);
        assertTrue(IndexFlow.shows(phone, "手机号") && IndexFlow.shows(phone, "验证码")); // each beside its label
        phone.findViewById(R.id.btSure).performClick();
        Activity byPhone = AppDriver.next();
        enterTwice(byPhone, "778899");
        String stored = String.valueOf(BackendServer.shared().items("nb/paymentPassword"));
        // One record after three password changes means each change updated the stored password
        // instead of adding another.
        assertEquals(1, BackendServer.shared().items("nb/paymentPassword").size());
        // The stored value must contain the app's MD5 form of the last password, which shows it
        // was sent hashed.
        assertTrue(stored, stored.contains(com.obvodor.app.app.utils.USCommUtil.passwordMD5ToString("778899")));
    }

    private static void enterTwice(Activity set, String password) {
        ((EditText) set.findViewById(R.id.ctPasswordFrist)).setText(password);
        ((EditText) set.findViewById(R.id.ctPasswordSecond)).setText(password);
        // Filling the second field with the same digits submits the password, which closes the
        // screen and shows the success toast.
        assertTrue(AppDriver.waitUntil(set::isFinishing));
        assertEquals("支付密码设置成功", MineFlow.toast());
    }

    /** Back on 零钱, which reads the wallet again on resume. */
    private static void back(Activity wallet) {
        // Pause followed by resume runs the wallet's onResume, which reloads the wallet and with
        // it the password state.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(wallet);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        AppDriver.settle(); // the screen's new answer (the password now set) has landed
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(wallet, "120.00")));
    }
}
