/*
 * Sets a timing lock for the user's car through the car-management screens and checks what the
 * server stores. The test first opens the car's 无感支付 page to see its plate. It then picks start
 * and end times on the picker dialog, where pick() turns the wheels that wheels() collects, and
 * saves once without a place and once with the community checked. Last it turns the lock's switch
 * off on the list of locks.
 */
package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockSettingActivity;
import com.obvodor.app.house.HouseFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Mine → 车辆管理: a car's opened 无感支付 shows its plate; its 设置定时锁车: the times are picked
 * as the picker gives them (two digits), saving without a place is refused; with the community checked the lock is stored with its
 * place's name and times, the list of locks shows it and the car is marked as having a timing lock;
 * its switch turned off is stored.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportTimingLockTest {

    @Test
    public void setsAndListsATimingLock() throws Exception {
        Activity cars = HouseFlow.mineRow(R.id.llMyCar);
        // Waiting for the lock entry confirms the car list has loaded before anything on it is
        // tapped.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(cars, "设置定时锁车")));
        // the car's 无感支付, already opened, shows the car's plate
        HouseFlow.tap(cars, "已开通无感支付");
        Activity autoPay = AppDriver.next();
        assertTrue(HouseFlow.shows(autoPay, "冀B54321"));
        // The tap goes to the car list, which stays open under the 无感支付 page.
        HouseFlow.tap(cars, "设置定时锁车");
        Activity setting = AppDriver.next();
        assertTrue(setting instanceof CarportTimingLockSettingActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(setting, "枫林花园")));
        setting.findViewById(R.id.tvStartTime).performClick();
        // The first pick sets 09:02 and moves on to the end time; the second sets 20:00.
        pick(9, 2);
        pick(20, 0);
        // After both picks the dialog's btnNext is clicked once more before the chosen times
        // appear on the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        AppDriver.idle();
        // The form shows minutes only, while the store keeps seconds as well (09:02 becomes
        // "09:02:00").
        assertTrue(HouseFlow.shows(setting, "09:02") && HouseFlow.shows(setting, "20:00"));
        AppDriver.screenshot(setting, "carport_lock_setting.png");

        setting.findViewById(R.id.btnSave).performClick();
        // Saving with no place checked is refused with this toast and stays on the form.
        assertEquals("请选择锁车位置", String.valueOf(ShadowToast.getTextOfLatestToast()));
        HouseFlow.tap(setting, "枫林花园");
        setting.findViewById(R.id.btnSave).performClick();
        Activity locks = AppDriver.next();
        assertTrue(locks instanceof CarportTimingLockListActivity);
        assertEquals("保存成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String stored = String.valueOf(BackendServer.shared().items("park/parkingSpaceCarLock"));
        // The locks are read from the server's store as text, so each field is matched as a quoted
        // JSON pair.
        assertTrue(stored.contains("\"communityName\":\"枫林花园\"") && stored.contains("\"plateNumber\":\"冀B54321\""));
        assertTrue(stored.contains("\"lockStartTime\":\"09:02:00\"") && stored.contains("\"lockEndTime\":\"20:00:00\""));
        // Saving also marks the car's own record with settingLock true.
        assertTrue(String.valueOf(BackendServer.shared().items("park/userCar")).contains("\"settingLock\":true"));
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(locks, "枫林花园") && HouseFlow.shows(locks, "09:02:00-20:00:00")));
        AppDriver.screenshot(locks, "carport_lock_list.png");
        // switched off, the lock is stored as off
        ((android.widget.CompoundButton) locks.findViewById(R.id.switchLock)).setChecked(false);
        // The switch change is saved asynchronously, so the store is polled until lockEnable reads
        // "false".
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("park/parkingSpaceCarLock")).contains("\"lockEnable\":\"false\"")));
    }

    /** Turns the shown time picker's hour and minute wheels and goes on. */
    private static void pick(int hour, int minute) {
        // Idling first lets the dialog show or move to its next page before it is read.
        AppDriver.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // This checks that the hour wheel's label at an index is that hour padded to two digits (9
        // gives "09", 20 gives "20"), so index and hour agree.
        assertEquals(hour < 10 ? "0" + hour : "" + hour, wheels.get(0).getDisplayedValues()[hour]);
        // The wheels are taken in layout order, so the first is the hour and the second is the
        // minute.
        wheels.get(0).setSelectedIndex(hour);
        wheels.get(1).setSelectedIndex(minute);
        picker.findViewById(R.id.btnNext).performClick();
        AppDriver.idle();
    }

    /**
     * Collects WheelView instances depth-first in child order. A WheelView found is not searched
     * further.
     */
    private static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
