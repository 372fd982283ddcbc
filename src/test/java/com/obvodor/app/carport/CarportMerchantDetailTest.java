/*
 * Drives the merchant space's detail screen and its car search through the running app, against
 * the shared BackendServer. The one test opens the space list from the mine page and makes the
 * server fail the next spaceDetail request, so the detail first shows its retry text. It then
 * checks the loaded counts, plate and phone, filters the car search by a plate prefix and deletes
 * two cars on the detail through their confirm dialogs. Each step waits on what the step before it
 * loaded, so the order of the steps is required.
 */
package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarSearchActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.house.HouseFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine → 车位管理 → the merchant space: its detail (its first load failing, retried) shows the spaces, the car in the park and the
 * first three of its four cars and its manager; 更多 opens the car search, which finds a car by
 * part of its plate; two cars taken off there leave the rows of the cars left.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportMerchantDetailTest {

    @Test
    public void merchantDetailAndCarSearch() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "枫林便利店")));
        // This must be armed before the tap below, because that tap sends the request; armed
        // later, the detail would load at once and the retry text would never appear.
        BackendServer.shared().failNext("park/app/userSpace/spaceDetail", 500); // its first load fails; 重试 loads it
        HouseFlow.tap(list, "枫林便利店");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof CarportDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "加载失败，点击重试")));
        HouseFlow.tap(detail, "加载失败，点击重试");
        // All three texts are awaited together, so a partly drawn detail cannot pass.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "商户车位数：5个") && HouseFlow.shows(detail, "冀C30003") && HouseFlow.shows(detail, "13800000004")));
        AppDriver.screenshot(detail, "carport_merchant_detail.png");

        HouseFlow.tap(detail, "更多");
        Activity search = AppDriver.next();
        assertTrue(search instanceof CarportBindCarSearchActivity);
        RecyclerView cars = search.findViewById(R.id.recyclerView);
        // Waiting for all four cars first makes the count of 1 below prove that the filter ran,
        // not that the list was still loading.
        assertTrue(AppDriver.waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 4));
        ((EditText) search.findViewById(R.id.etSearch)).setText("冀C");
        // Idling lets the text-change filtering run before the adapter is counted.
        AppDriver.idle();
        // Of the four plates (冀A30001, 冀A30002, 冀C30003, 冀A30004), only 冀C30003 starts with 冀C, so
        // one row is left.
        assertEquals(1, cars.getAdapter().getItemCount());
        assertTrue(HouseFlow.shows(search, "冀C30003"));
        assertTrue(HouseFlow.find((View) search.findViewById(R.id.ivClear).getParent(), "清除") != null); // shown while typing, the clear picture says what it does
        // two cars taken off on the detail (删除): the rows left are the cars left
        search.finish();
        // The search is finished first so that going back lands on the detail that still holds its
        // loaded car rows.
        AppDriver.backTo(detail);
        for (String plate : new String[]{"冀A30001", "冀A30002"}) {
            ((View) HouseFlow.find(detail.getWindow().getDecorView(), plate).getParent()).findViewById(R.id.tvDelete).performClick();
            AppDriver.idle();
            // The latest dialog is the confirm dialog that the delete click opened during the idle
            // above.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
            AppDriver.settle();
        }
        // One car that stayed and one that was removed are both checked, so the assertion holds
        // only if the rows were really redrawn.
        assertTrue(HouseFlow.shows(detail, "冀A30004") && !HouseFlow.shows(detail, "冀A30002"));
        AppDriver.screenshot(detail, "carport_merchant_cars_deleted.png");
    }
}
