package com.elrolix.checkversion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The version check asks the version platform's fixed address, which reaches the backend
 * stand-in: the start's check offers the stand-in's newer version, and 我的 → 设置 shows the
 * new-version dot.
 */
@RunWith(AppTestRunner.class)
public class CheckVersionManagerTest {

    @Test
    public void checkUpdateOffersTheNewerVersion() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Activity screen = AppDriver.launch();
        while (!(screen instanceof MainActivity)) {
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        screen.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        screen.findViewById(R.id.ivSetting).performClick();
        Activity set = AppDriver.next();
        assertTrue("the new-version dot", AppDriver.waitUntil(() -> set.findViewById(R.id.ivNew).getVisibility() == View.VISIBLE));

        // 关于我们 → 检查更新 runs the same check; the About-us screen lacks views here (the Mine issue)
        assertTrue(CheckVersionManager.INSTANCE.getCheckVersionData().contains("\"versionName\":\"1.1.0\""));
    }
}
