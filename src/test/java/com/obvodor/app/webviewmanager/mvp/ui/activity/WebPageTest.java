/*
 * Runs one test through two ways into the web screen. First it opens the home menu's 社区活动 and
 * checks that the close view is visible and finishes the activity. Then, back on the main screen,
 * it opens the Mine tab's collection entry and checks the loaded URL and that ◀ finishes a page
 * whose web view has no history. Both entries are reached through the main activity's views, so
 * the main screen must be brought back before the second path.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The mine tab's 我的收藏 opens the web view screen, which loads the backend stand-in's H5 page with
 * the signed-in user's token; the home menu's 社区活动 opens it too, and its 关闭 closes it.
 */
@RunWith(AppTestRunner.class)
public class WebPageTest {

    @Test
    public void myCollectionOpensH5Page() {
        MainActivity main = IndexFlow.main();
        AppDriver.signIn("13800000001");
        AppDriver.settle();
        IndexFlow.tap(IndexFlow.find(main.getWindow().getDecorView(), "社区活动"));
        Activity activity = AppDriver.next(); // the home menu's 社区活动: the plain web screen, its 关闭 closes it
        assertTrue(activity instanceof TBSWebViewActivity && activity.findViewById(R.id.tvClose).isShown());
        activity.findViewById(R.id.tvClose).performClick();
        assertTrue(activity.isFinishing());
        AppDriver.backTo(main);
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.llStar).performClick();
        Activity screen = AppDriver.next();

        assertTrue(screen instanceof TBSWebViewActivity);
        // The expected prefix is the configured H5 base followed directly by myCollection and
        // ?token=. Only the prefix is checked, so neither the token's value nor any later
        // parameters are.
        String page = ENVApi.NEIGHBOR_H5_URL + "myCollection";
        String loaded = ((TBSWebViewActivity<?>) screen).webView.getUrl();
        // loaded is used as the failure message, so a mismatch prints the actual URL.
        assertTrue(loaded, loaded.startsWith(page + "?token="));
        screen.findViewById(R.id.ivLeft).performClick(); // ◀ closes a page with no history
        assertTrue(screen.isFinishing());
    }
}
