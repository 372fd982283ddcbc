package com.obvodor.app.house;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tenant opens the rented house, whose owner asked to end the share, and is asked to confirm; the
 * same user's family house shows its owner.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseTenantDetailTest {

    @Test
    public void tenantAndFamilyDetails() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元301")));
        HouseFlow.tap(list, "1号楼1单元301");
        Activity tenant = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(tenant, "赵六") && HouseFlow.shows(tenant, "2026.01.01-2027.12.31")));

        HouseFlow.tap(tenant, "解除共享待确认");
        assertTrue(HouseFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房东发起了解除共享申请") != null);
        ShadowDialog.getLatestDialog().dismiss();

        HouseFlow.tap(list, "1号楼1单元201");
        Activity family = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(family, "王五")));
    }
}
