package com.obvodor.app.index;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportManagerListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportMyCarListActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's sh:// links open the screen whose intent filter takes their host: the home's 更多资讯
 * (sh://main/information) reaches the running main screen, which shows the information tab; the
 * mine tab's 房产管理, 车位管理 and 车辆管理 open their lists.
 */
@RunWith(AppTestRunner.class)
public class ShLinkTest {

    @Test
    public void shLinksOpenTheirScreens() {
        MainActivity main = IndexFlow.main();
        AppDriver.signIn("13800000001");

        main.findViewById(R.id.tvInformationMore).performClick();
        // assertSame proves the running main screen took the link rather than a new instance.
        assertSame(main, AppDriver.next());
        assertTrue("information tab", AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        main.findViewById(R.id.llMine).performClick();
        // idle lets the switch to the mine tab finish before its rows are clicked.
        AppDriver.idle();
        main.findViewById(R.id.llMyHouse).performClick();
        assertTrue(AppDriver.next() instanceof HouseManagerListActivity);
        main.findViewById(R.id.llMyCarport).performClick();
        assertTrue(AppDriver.next() instanceof CarportManagerListActivity);
        main.findViewById(R.id.llMyCar).performClick();
        assertTrue(AppDriver.next() instanceof CarportMyCarListActivity);
    }
}
