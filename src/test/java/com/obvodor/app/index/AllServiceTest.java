/*
 * Opens the all-services screen from the last cell of the home's services grid. It then checks
 * that two menu rows open their screens through their routes. Each assertion reads the activity
 * that AppDriver.next hands back after a click.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.AllServiceActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The all-services screen (the home services' 全部服务) lists the home page's service modules from the backend stand-in, and a
 * menu item there (邻里圈, 社区服务's 社区公告) opens its screen through its ARouter path.
 */
@RunWith(AppTestRunner.class)
public class AllServiceTest {

    @Test
    public void allServicesListsTheMenusAndAMenuOpensItsScreen() {
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main.findViewById(R.id.rvService), "全部服务")));
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.rvService), "全部服务")); // the services grid's last cell
        Activity services = AppDriver.next();
        assertTrue(services instanceof AllServiceActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(services, "生活服务")));

        // Both rows are tapped on the same services screen. tapRow clicks the RecyclerView child
        // holding the text, and the services screen stays open under the started one.
        IndexFlow.tapRow(services, "邻里圈");
        assertTrue(AppDriver.next() instanceof NeighborPostActivity);
        IndexFlow.tapRow(services, "社区公告");
        assertTrue(AppDriver.next() instanceof NoticeActivity);
    }
}
