/*
 * Adds a car from the car list and follows it through brand and series choice. The plate typed
 * into the InputView is saved, the bind screen finishes, and the app moves straight on to the
 * brand list. Picking a brand and then its second series saves that series on the same car. A
 * refresh of the car list, still open underneath, must then show two cars. After each save the
 * server store "park/userCar" is read as text to check what reached it.
 */
package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportBrandListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportMyCarListActivity;
import com.obvodor.app.house.HouseFlow;
import com.obvodor.server.BackendServer;
import com.parkingwang.keyboard.view.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 车辆管理 → 新增车辆: binding a car by its plate adds it to the user's cars; its brand is
 * chosen among the top brands and its series stored; the car list then shows it beside the car the
 * user had.
 */
@RunWith(AppTestRunner.class)
public class CarportAddCarTest {

    @Test
    public void addedPlateIsListed() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCar);
        assertTrue(list instanceof CarportMyCarListActivity);
        // The list's tvRight opens the bind screen.
        list.findViewById(R.id.tvRight).performClick();
        Activity bind = AppDriver.next();
        assertTrue(bind instanceof CarportBindCarActivity);
        ((InputView) bind.findViewById(R.id.inputView)).updateNumber("冀A12345");
        bind.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(bind::isFinishing));
        // The plate is stored before any brand is chosen.
        assertTrue(String.valueOf(BackendServer.shared().items("park/userCar")).contains("冀A12345"));

        // No tap opens this screen: saving the plate leads straight on to the brand choice.
        Activity brands = AppDriver.next();
        assertTrue(brands instanceof CarportBrandListActivity);
        RecyclerView all = brands.findViewById(R.id.recyclerView);
        // the header's grid holds the top brands only
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(brands, "奥迪")
                && ((RecyclerView) all.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3));
        HouseFlow.tap(brands, "大众");
        RecyclerView series = brands.findViewById(R.id.rvRight);
        // 大众 has two series, and the second row must read 速腾.
        assertTrue(AppDriver.waitUntil(() -> series.getChildCount() == 2));
        assertEquals("速腾", ((TextView) series.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        series.getChildAt(1).performClick();
        assertTrue(AppDriver.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // [^}]* cannot cross the end of a JSON object, so carSeriesId 6622 must sit in the same
        // stored car as the plate.
        assertTrue(String.valueOf(BackendServer.shared().items("park/userCar")).matches(".*冀A12345[^}]*\"carSeriesId\":\"6622\".*"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 2));
    }
}
