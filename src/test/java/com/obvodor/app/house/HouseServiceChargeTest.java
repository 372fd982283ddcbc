package com.obvodor.app.house;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.house.mvp.ui.activity.HouseServiceChargeActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A lease bill's service charge (nothing in the app links it; its route takes the bill's id)
 * shows the stored order, unpaid.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseServiceChargeTest {

    @Test
    public void showsTheUnpaidOrder() throws Exception {
        BackendServer.shared().reset();
        AppDriver.signIn("13800000001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HouseServiceChargeActivity.class);
        intent.putExtra("id", "8101");
        Activity charge = AppDriver.open(intent);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(charge, "-150.00") && HouseFlow.shows(charge, "HT202612010001")
                && HouseFlow.shows(charge, "立即支付")));
    }
}
