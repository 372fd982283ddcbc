/*
 * Drives the share confirmation screen through its route, since no screen navigates to it. After
 * signing in, it opens the route with the extras it reads and checks that the name and the
 * family-member label are shown. It then saves and reads the backend's stored shares to confirm
 * that the new share carries an empty lease begin time.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareConfirmActivity;
import com.obvodor.app.mine.MineFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The share confirmation (nothing in the app links its route; opened with the extras that the
 * route declares): a family member's invitation, which has no lease dates, is stored with empty
 * dates rather than failing on a missing value.
 */
@RunWith(AppTestRunner.class)
public class HouseAddShareConfirmTest {

    @Test
    public void confirmsAFamilyInvitation() throws Exception {
        MineFlow.mineTab("13800000001");
        // The extras are passed as strings, and sharedType "1" is what the next assertion expects
        // to be shown as 家属.
        ARouter.getInstance().build("/house/addshareconfirm")
                .withString("name", "周九").withString("phone", "13800000009").withString("sharedType", "1")
                .withString("estateId", "5101").withString("communityId", "2001").navigation();
        Activity confirm = AppDriver.next();
        assertTrue(confirm instanceof HouseAddShareConfirmActivity);
        assertTrue(HouseFlow.shows(confirm, "周九") && HouseFlow.shows(confirm, "家属"));
        confirm.findViewById(R.id.btnSave).performClick();
        // The save answers asynchronously, so the toast is polled rather than read right after the
        // click.
        assertTrue(AppDriver.waitUntil(() -> "共享成功".equals(ShadowToast.getTextOfLatestToast())));
        String stored = String.valueOf(BackendServer.shared().items("es/estate_share"));
        // The [^}]* part keeps both fields inside one JSON object, and the two patterns accept
        // either field order.
        assertTrue(stored.matches(".*\"sharedName\":\"周九\"[^}]*\"tenancyBeginTime\":\"\".*")
                || stored.matches(".*\"tenancyBeginTime\":\"\"[^}]*\"sharedName\":\"周九\".*"));
    }
}
