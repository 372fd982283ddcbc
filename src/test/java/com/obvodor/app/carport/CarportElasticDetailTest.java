package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.house.HouseFlow;

import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 车位管理 → the elastic space of 松涛苑: its detail shows the authorised car, its type and
 * the car in the park with its lock; changing the car while it is in the park is refused; its lock
 * picture locks the car, stored on the space and shown by the list's switch; a lock that the server
 * fails puts the switch back.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportElasticDetailTest {

    @Test
    public void elasticDetailRefusesChangingACarInThePark() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        Activity detail = elasticDetail(list);
        assertTrue(detail instanceof CarportDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "授权车辆：冀B54321") && HouseFlow.shows(detail, "入库时间：12-01 08:30:00")));
        AppDriver.screenshot(detail, "carport_elastic_detail.png");
        assertEquals("锁", String.valueOf(((com.kyleduo.switchbutton.SwitchButton) detail.findViewById(R.id.switchLock)).getTextOff()));

        detail.findViewById(R.id.tvChangeCar).performClick();
        AppDriver.idle();
        assertEquals("车辆在库,不可更换车辆", String.valueOf(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.ivLock).performClick();
        assertTrue(AppDriver.waitUntil(() -> "车辆已锁".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // stored on the space, which the refreshed list shows locked
        assertTrue(String.valueOf(BackendServer.shared().items("park/spaceDetail")).matches("(?s).*\"parkingSpaceId\":\"6003\"[^}]*\"lockStatus\":true.*"));
        assertTrue(AppDriver.waitUntil(() -> {
            android.view.View row = HouseFlow.find(list.getWindow().getDecorView(), "冀B54321");
            while (row.findViewById(R.id.switchLock) == null) {
                row = (android.view.View) row.getParent();
            }
            return ((android.widget.CompoundButton) row.findViewById(R.id.switchLock)).isChecked();
        }));
    }

    @Test
    public void failedLockPutsTheSwitchBack() throws Exception {
        Activity detail = elasticDetail(HouseFlow.mineRow(R.id.llMyCarport));
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "入库时间：12-01 08:30:00")));
        BackendServer.shared().failNext("park/app/parkingSpaceCarLock/tempLock", 500);
        detail.findViewById(R.id.ivLock).performClick();
        AppDriver.settle();
        // the lock failed: the switch shows the car unlocked, as the server keeps it
        assertFalse(((android.widget.CompoundButton) detail.findViewById(R.id.switchLock)).isChecked());
        assertTrue(String.valueOf(BackendServer.shared().items("park/spaceDetail")).matches("(?s).*\"parkingSpaceId\":\"6003\"[^}]*\"lockStatus\":false.*"));
    }
    /** 松涛苑's 弹性车位 opened from the 车位管理 list. */
    private static Activity elasticDetail(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rvCarport);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        rows.scrollToPosition(1);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "松涛苑") && HouseFlow.shows(list, "弹性车位")));
        HouseFlow.tap(list, "弹性车位");
        return AppDriver.next();
    }
}
