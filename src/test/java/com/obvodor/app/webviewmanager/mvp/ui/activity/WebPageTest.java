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
 * the signed-in user's token.
 */
@RunWith(AppTestRunner.class)
public class WebPageTest {

    @Test
    public void myCollectionOpensH5Page() {
        MainActivity main = IndexFlow.main();
        AppDriver.signIn("13800000001");
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.llStar).performClick();
        Activity screen = AppDriver.next();

        assertTrue(screen instanceof TBSWebViewActivity);
        String page = ENVApi.NEIGHBOR_H5_URL + "myCollection";
        String loaded = ((TBSWebViewActivity<?>) screen).webView.getUrl();
        assertTrue(loaded, loaded.startsWith(page + "?token="));
        screen.findViewById(R.id.ivLeft).performClick(); // ◀ closes a page with no history
        assertTrue(screen.isFinishing());
    }
}
