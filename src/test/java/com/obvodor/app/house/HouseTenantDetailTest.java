package com.obvodor.app.house;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.server.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A tenant opens the rented house, whose owner asked to end the share (房东 offers the owner's phone), and is asked to confirm; the
 * same user's family house shows its owner; the tenant agrees, and the house leaves the list.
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
        // The tenant screen loads its data after it opens, so both texts are polled for; a false
        // result from waitUntil fails the test.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(tenant, "赵六") && HouseFlow.shows(tenant, "2026.01.01-2027.12.31")));

        HouseFlow.tap(tenant, "解除共享待确认");
        assertTrue(HouseFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房东发起了解除共享申请") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        // The share items are turned into one string and searched for the id in quotes, so a
        // longer number that only contains these digits cannot match. The check passes only when
        // no item carries that id.
        assertFalse(String.valueOf(BackendServer.shared().items("es/estate_share")).contains("\"5403\""));
        // The tenant screen is still held after the confirm, so its owner label can be clicked
        // without reopening it.
        tenant.findViewById(R.id.tvOwner).performClick(); // 房东: his phone to call
        assertTrue(HouseFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000003") != null);
        // The list activity is clicked directly while the detail screens stand above it.
        HouseFlow.tap(list, "1号楼1单元201");
        Activity family = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(family, "王五")));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(list, "1号楼1单元301") && HouseFlow.shows(list, "1号楼1单元201")));
    }
}
