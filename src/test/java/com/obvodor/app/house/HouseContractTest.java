/*
 * Opens the contract list from the Mine tab and checks the seeded contract's title, states and
 * signers. It then drives the pull-to-refresh layout: a forced refresh must reach Refreshing and
 * fall back to None with the list still there, and a drag up must leave the layout idle. Tapping
 * 预览 must start the web view screen with the preview URL built from the test server's base URL.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseContractActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.obvodor.server.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Mine → 合同 lists the user's lease contract: signed by both, its service fee still to pay; its
 * 预览 opens the contract's preview page that the backend serves; a pull reloads it and stops its spinner, a drag up loads nothing.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseContractTest {

    @Test
    public void listsTheContract() throws Exception {
        Activity contracts = HouseFlow.mineRow(R.id.llContract);
        assertTrue(contracts instanceof HouseContractActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(contracts, "房屋租赁合同") && HouseFlow.shows(contracts, "已完成")
                && HouseFlow.shows(contracts, "待缴纳服务费") && HouseFlow.shows(contracts, "签署方：李四、枫林物业服务有限公司")));
        AppDriver.screenshot(contracts, "house_contract.png");
        assertTrue(HouseFlow.shows(contracts, contracts.getString(R.string.brvah_load_end))); // one short page: the list's end, not 点击加载更多
        SmartRefreshLayout pull = contracts.findViewById(R.id.refreshLayout);
        synchronized (BackendServer.shared()) { // a pull, whose spinner stops once the list is back
            // Holding the server's monitor makes any server code synchronized on the same object
            // wait until Refreshing has been observed, so a fast reply cannot end the refresh
            // before the check.
            pull.autoRefresh();
            assertTrue(AppDriver.waitUntil(() -> pull.getState() == RefreshState.Refreshing));
        }
        assertTrue(AppDriver.waitUntil(() -> pull.getState() == RefreshState.None) && HouseFlow.shows(contracts, "房屋租赁合同"));
        AppDriver.dragUp(pull); // the list's own footer pages it: a drag up past its end starts no load of the layout's
        // This is checked right after the drag: the layout itself must not have entered a loading
        // state.
        assertEquals(RefreshState.None, pull.getState());
        HouseFlow.tap(contracts, "预览");
        Activity page = AppDriver.next();
        assertTrue(page instanceof TBSWebViewActivity);
        // The expected URL is the server's base URL followed by the preview path and the
        // contract's id.
        assertEquals(BackendServer.shared().url() + "h5/contract/preview/8201", page.getIntent().getStringExtra("url"));
    }
}
