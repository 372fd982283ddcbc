package com.obvodor.app.carport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportManagerListActivity;
import com.obvodor.app.house.HouseFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Mine → 车位管理 lists the user's two spaces; a tap opens the space's detail.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportListTest {

    @Test
    public void listAndDetail() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        assertTrue(list instanceof CarportManagerListActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "B1-018") && HouseFlow.shows(list, "B1-019")));
        AppDriver.screenshot(list, "carport_list.png");

        HouseFlow.tap(list, "B1-018");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof CarportDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "B1-018")));
    }
}
