package com.obvodor.app.webviewmanager.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * WebManager's route opens the web view screen, which loads the backend stand-in's H5 page.
 */
@RunWith(AppTestRunner.class)
public class WebPageTest {

    @Test
    public void webManagerOpensH5Page() {
        String page = ENVApi.H5_URL + "notice/list";

        WebManager.INSTANCE.toWebViewNoTitle(page);
        Activity screen = AppDriver.next();

        assertTrue(screen instanceof TBSWebViewActivity);
        String loaded = ((TBSWebViewActivity<?>) screen).webView.getUrl();
        assertTrue(loaded, loaded.startsWith(page + "?token="));
    }
}
