package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseServiceChargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 合同 → 待缴纳服务费 opens the contract's service charge: the stored order, each value with
 * its label, unpaid; paying from the empty balance is refused.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseServiceChargeTest {

    @Test
    public void showsTheUnpaidOrder() throws Exception {
        Activity contracts = HouseFlow.mineRow(R.id.llContract);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(contracts, "待缴纳服务费")));
        HouseFlow.tap(contracts, "待缴纳服务费");
        Activity charge = AppDriver.next();
        assertTrue(charge instanceof HouseServiceChargeActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(charge, "-150.00") && HouseFlow.shows(charge, "HT202612010001")
                && HouseFlow.shows(charge, "待支付") && HouseFlow.shows(charge, "可用余额")));
        for (String label : new String[]{"服务费", "物业公司", "房屋", "租金", "服务费率", "合同编号"}) {
            assertTrue(label, HouseFlow.shows(charge, label));
        }
        AppDriver.screenshot(charge, "house_service_charge.png");
        HouseFlow.tap(charge, "立即支付");
        assertEquals("余额不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
