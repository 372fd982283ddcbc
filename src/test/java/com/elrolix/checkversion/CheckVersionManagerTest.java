/*
 * Starts the app from cleared storage, goes through its guide pages to MainActivity, then checks
 * the version check in two places. On the settings screen it looks for the new-version dot; on the
 * about screen it reads the dialog that 检查更新 opens. AppDriver lets each request reach the
 * BackendServer and its answer land before the assertions read the views.
 */
package com.elrolix.checkversion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.mine.MineFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check asks the version platform's fixed address, which reaches the backend
 * stand-in: 我的 → 设置 shows the new-version dot, and 关于我们 → 检查更新 offers the stand-in's
 * newer version.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckVersionManagerTest {

    @Test
    public void checkUpdateOffersTheNewerVersion() throws Exception {
        // Clearing stored preferences makes this launch a first start, so the guide pages appear
        // and the loop taps through them until MainActivity opens.
        USSPUtil.clear();
        Activity screen = AppDriver.launch();
        while (!(screen instanceof MainActivity)) {
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        screen.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        screen.findViewById(R.id.ivSetting).performClick();
        Activity set = AppDriver.next();
        // The dot is checked through waitUntil, so the version request has time to land before the
        // view is read.
        assertTrue("the new-version dot", AppDriver.waitUntil(() -> set.findViewById(R.id.ivNew).getVisibility() == View.VISIBLE));

        // 关于我们 → 检查更新 offers the stand-in's version in a new dialog
        set.findViewById(R.id.rlAboutUs).performClick();
        Activity about = AppDriver.next();
        // Taken before the tap, so the wait below passes only for a dialog opened afterwards, not
        // for one already shown.
        Dialog before = ShadowDialog.getLatestDialog();
        MineFlow.tap(about, "检查更新");
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.screenshot(about, "about-us.png");
        assertTrue(IndexFlow.find(offer, "发现新版本") != null && IndexFlow.find(offer, "1.1.0：新增实名认证；修复已知问题") != null);
    }
}
