/*
 * One test runs the red packet flow from the main screen twice. As a guest, a tap must raise the
 * sign-in dialog and leave the backend's nb/adCatch list empty. Signed in, a tap opens
 * AppRedPacketActivity and then the wallet. A third start of the home must offer no packet, and
 * exactly one catch must be recorded. The helpers scroll the home's NestedScrollView to its
 * bottom, where the packet is offered, and find the packet among shown dialogs by its ivRedpack
 * view.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.ui.activity.AppRedPacketActivity;
import com.obvodor.server.BackendServer;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guest (not signed in) who scrolls the home to its end and opens the red packet is asked to sign
 * in, and nothing is caught. A signed-in user starts the app and scrolls the home to its end: the
 * home offers the community's red packet; opening it catches its amount into 零钱. The next start
 * offers it no more.
 */
@RunWith(AppTestRunner.class)
public class RedPacketTest {

    @Test
    public void homeRedPacketIsCaughtOnce() throws Exception {
        scrollToEnd(IndexFlow.main());
        assertTrue(AppDriver.waitUntil(() -> packet() != null));
        android.widget.ImageView picture = packet().findViewById(R.id.ivRedpack); // the packet shows, its picture loaded
        // The tap waits until the picture is shown, measured and holding a drawable, so it never
        // lands on a view that has not been laid out.
        assertTrue(AppDriver.waitUntil(() -> picture.isShown() && picture.getHeight() > 0 && picture.getDrawable() != null));
        IndexFlow.tap(picture);
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog
                && IndexFlow.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录失效，请重新登录")));
        // An empty catch list proves the guest's tap recorded nothing on the backend.
        assertTrue(BackendServer.shared().items("nb/adCatch").isEmpty());
        IndexFlow.tap(IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertTrue(IndexFlow.find((View) packet().findViewById(R.id.ivClose).getParent(), "关闭") != null); // the close picture says what it does
        // The guest's packet is closed so that, after sign-in, packet() can only find a newly
        // shown one.
        IndexFlow.tap(packet().findViewById(R.id.ivClose));
        AppDriver.signIn("13800000002");
        scrollToEnd(IndexFlow.main());
        assertTrue(AppDriver.waitUntil(() -> packet() != null));
        IndexFlow.tap(packet().findViewById(R.id.ivRedpack));
        Activity opened = AppDriver.next();
        assertTrue(opened instanceof AppRedPacketActivity);
        assertTrue(IndexFlow.shows(opened, "枫林便利店的红包") && IndexFlow.shows(opened, "1.88元已存入零钱"));
        IndexFlow.tap(IndexFlow.find(opened.getWindow().getDecorView(), "1.88元已存入零钱"));
        Activity wallet = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(wallet, "1.88")));

        noPacketAtEnd(IndexFlow.main());
        // One catch in total after the signed-in open and the later start shows the packet can be
        // caught only once.
        assertTrue(BackendServer.shared().items("nb/adCatch").size() == 1);
    }

    /** Once the home has loaded, scrolled to its end it offers no packet. */
    private static void noPacketAtEnd(MainActivity main) {
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖开始通知")));
        scrollToEnd(main);
        // The deadline clause bounds the wait to about two seconds: it ends early only if a packet
        // shows, and the assertFalse below then fails.
        long end = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> packet() != null || System.currentTimeMillis() > end);
        assertFalse(packet() != null);
    }

    private static void scrollToEnd(Activity main) {
        NestedScrollView home = main.findViewById(R.id.scrollView);
        // Starting from the top means the move to the bottom is always a real scroll. The bottom
        // offset is content height minus viewport height, for example 3000 - 1200 = 1800.
        home.scrollTo(0, 0);
        home.scrollTo(0, home.getChildAt(0).getHeight() - home.getHeight());
        AppDriver.idle();
    }

    /** The shown red packet dialog, or null. */
    private static Dialog packet() {
        // isShowing skips dialogs already dismissed, such as the guest's closed packet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ivRedpack) != null) {
                return dialog;
            }
        }
        return null;
    }
}
