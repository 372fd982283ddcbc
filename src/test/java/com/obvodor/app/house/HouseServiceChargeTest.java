/*
 * Pays a contract's service charge from the wallet balance, end to end. The charge screen is
 * opened from the contract list and its order values and labels are checked. The first pay tap
 * leads to setting a pay password, a wrong password leaves the order unpaid, and a double tap
 * opens two password dialogs of which only the first pays. The test then returns to the Mine tab
 * and checks the wallet balance and its detail list.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.house.mvp.ui.activity.HouseServiceChargeActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;
import com.obvodor.app.mine.WalletTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 合同 → 待缴纳服务费 opens the contract's service charge: the stored order, each value with
 * its label, unpaid; 李四 pays it from his 零钱 with the pay password that he is asked to set first (a
 * wrong one is refused): the charge is paid (once: a second payment is refused) and 零钱 is 150.00 lower, its line in 零钱明细.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseServiceChargeTest {

    @Test
    public void showsTheUnpaidOrderAndPaysItFromTheBalance() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        main.findViewById(R.id.llContract).performClick();
        Activity contracts = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(contracts, "待缴纳服务费")));
        HouseFlow.tap(contracts, "待缴纳服务费");
        Activity charge = AppDriver.next();
        assertTrue(charge instanceof HouseServiceChargeActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(charge, "-150.00") && HouseFlow.shows(charge, "HT202612010001")
                && HouseFlow.shows(charge, "待支付") && HouseFlow.shows(charge, "可用余额200.00")));
        // Each label is passed as the assertion message, so a failure names the missing one.
        for (String label : new String[]{"服务费", "物业公司", "房屋", "租金", "服务费率", "合同编号"}) {
            assertTrue(label, HouseFlow.shows(charge, label));
        }
        AppDriver.screenshot(charge, "house_service_charge.png");
        // With no pay password yet, this tap leads to setting one first.
        HouseFlow.tap(charge, "立即支付");
        WalletTest.setPasswordFirst(charge, "135790");
        HouseFlow.tap(charge, "立即支付");
        // One digit differs from the password just set, so the payment is refused.
        WalletTest.enterPassword("135791");
        assertTrue(AppDriver.waitUntil(() -> "支付密码错误".equals(MineFlow.toast())));
        AppDriver.settle();
        // After the refusal, the order is still unpaid and the balance is still 200.00.
        assertTrue(HouseFlow.shows(charge, "待支付") && HouseFlow.shows(charge, "可用余额200.00"));
        HouseFlow.tap(charge, "立即支付");
        HouseFlow.tap(charge, "立即支付"); // a double tap: two password dialogs, the second one's payment refused
        WalletTest.enterPassword("135790");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(charge, "已支付") && HouseFlow.shows(charge, "零钱支付")));
        assertEquals("支付成功", MineFlow.toast());
        // Entering the password in the second dialog tries to pay the already paid order again,
        // and that payment is refused.
        WalletTest.enterPassword("135790");
        assertTrue(AppDriver.waitUntil(() -> "订单已支付".equals(MineFlow.toast())));
        // The payment time and order number are filled only once the order is paid.
        assertTrue(((TextView) charge.findViewById(R.id.tvPayTime)).getText().length() > 0 && ((TextView) charge.findViewById(R.id.tvPayOrderNo)).getText().length() > 0);
        AppDriver.screenshot(charge, "house_service_charge_paid.png");

        // Mine → 零钱: 50.00 left, and 零钱明细 lists the payment
        charge.finish();
        contracts.finish();
        // Finishing both screens lets the test return to the Mine tab.
        AppDriver.backTo(main);
        main.findViewById(R.id.llSamllChange).performClick();
        Activity wallet = AppDriver.next();
        // 200.00 minus the 150.00 charge leaves 50.00.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(wallet, "50.00")));
        Activity details = WalletTest.menu(wallet, R.id.mingxi);
        // The details screen is laid out on each poll before its texts are checked.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(details); return HouseFlow.shows(details, "房屋租赁服务费") && HouseFlow.shows(details, "-150.00"); }));
    }
}
