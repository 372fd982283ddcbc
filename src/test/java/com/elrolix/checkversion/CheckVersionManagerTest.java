package com.elrolix.checkversion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check asks the version platform's fixed address, which reaches the backend
 * stand-in: the start's check offers the stand-in's newer version, and 我的 → 设置 shows the
 * new-version dot.
 */
@RunWith(AppTestRunner.class)
public class CheckVersionManagerTest {

    @Test
    public void checkUpdateOffersTheNewerVersion() throws Exception {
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

        // 关于我们 → 检查更新 is the same check; the About-us screen lacks views here (the Mine issue)
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the start's check offers the newer version", shows(dialog.getWindow().getDecorView(), "发现新版本")
                && shows(dialog.getWindow().getDecorView(), "1.1.0：新增实名认证；修复已知问题"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
