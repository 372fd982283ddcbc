/*
 * Walks the Mine tab's entries against the backend in one long test: binding a community card
 * through a mocked scan, the favourites index, and the points page. The points page covers its
 * load-failure view, its task dialog and how that dialog differs for another user. A second test
 * covers the daily sign-in dialog and its once-a-day rule. Both tests start from MineFlow.mineTab
 * or IndexFlow.main and drive screens through AppDriver.next and backTo. The status helper reads a
 * task row's state out of the dialog's views.
 */
package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.ui.activity.CollectIndexActivity;
import com.obvodor.app.mine.mvp.ui.activity.MyBalancesActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the Mine tab (卡券: the user's unused coupons): 社区一卡通 binds a scanned card (binding
 * without a scan is refused), 收藏 opens its index, and the points page (/mine/mybalance, which no
 * row links) opens under its name, shows 加载失败，点击刷新 when its page fails to load, its task dialog listing the new-user tasks (绑定社区一卡通 done for him, not for another user),
 * then the daily ones.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineEntriesTest {

    @Test
    public void bindIcCardOpenCollectionAndPoints() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "未绑定")));
        // tvMyCard shows the count of the user's unused coupons, which is 2 for this account's
        // seeded data.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvMyCard)).getText().toString());
        // his unread messages: the red dot on 消息
        View dot = main.findViewById(R.id.flNotice).findViewById(R.id.tvUnReadNum);
        // Checking the background and a positive width, not only visibility, ensures the dot is
        // actually drawn and not an empty view that is merely flagged visible.
        assertTrue(AppDriver.waitUntil(() -> dot.isShown() && dot.getBackground() != null && dot.getLayoutParams().width > 0));
        MineFlow.tap(main, "社区一卡通");
        Activity card = AppDriver.next();
        MineFlow.tap(card, "立即绑定");
        // Binding before any scan is refused with a toast, and no request reaches the backend.
        assertTrue("请先扫码".equals(MineFlow.toast()));
        // the scanner (no camera here) hands back the card number, as ScanActivity does
        card.findViewById(R.id.ivScan).performClick();
        // The scan screen is never really started; its pending start is taken from the shadow and
        // answered with the card number under the extra "result".
        ShadowActivity.IntentForResult scan = shadowOf(card).getNextStartedActivityForResult();
        shadowOf(card).receiveResult(scan.intent, 1001, new Intent().putExtra("result", "IC20240001"));
        assertTrue(IndexFlow.shows(card, "IC20240001"));
        MineFlow.tap(card, "立即绑定");
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Polls the backend's stored card records until one holds this card number with state
        // true, which proves the bind request reached the backend and not just the screen.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("ic/icCard")).contains("\"cardNo\":\"IC20240001\",\"state\":true")));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(card, "解除绑定")));
        card.finish();

        MineFlow.tap(main, "收藏");
        Activity collect = AppDriver.next();
        assertTrue(collect instanceof CollectIndexActivity);
        assertTrue(IndexFlow.shows(collect, "我的帖子收藏"));

        // No row on the Mine tab links to the points page, so it is reached by its route.
        ARouter.getInstance().build("/mine/mybalance").navigation(main);
        Activity points = AppDriver.next();
        assertTrue(points instanceof MyBalancesActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(points, "明细")));
        assertTrue(!points.findViewById(R.id.tvClose).isShown()); // no 关闭 that does nothing
        assertEquals("我的积分", ((TextView) points.findViewById(R.id.toolbar_title)).getText().toString()); // not the app's name
        TbsBridgeWebView page = points.findViewById(R.id.webView); // the page fails to load: the error view over it, the task button kept
        // Calls the page's WebViewClient error callback directly, as a failed load would; the page
        // then hides behind the error text while the task button stays visible.
        page.getWebViewClient().onReceivedError(page, -2, "net::ERR_CONNECTION_REFUSED", page.getUrl());
        AppDriver.idle();
        assertTrue(IndexFlow.shows(points, "加载失败，点击刷新") && !page.isShown() && points.findViewById(R.id.ivlingjife).isShown());
        AppDriver.screenshot(points, "points_failed.png");
        points.findViewById(R.id.ivlingjife).performClick();
        // Several dialogs may be showing at once, so the task dialog is picked by its rvTask list
        // rather than taken as the latest one.
        View tasks = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rvTask) != null)
                .findFirst().get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.find(tasks, "新手任务") != null && IndexFlow.find(tasks, "每日任务") != null
                && IndexFlow.find(tasks, "完善个人资料") != null && IndexFlow.find(tasks, "绑定社区一卡通") != null));
        // his bound card: 绑定社区一卡通 done, the profile (no picture) not
        assertEquals("已完成", status(tasks, "绑定社区一卡通"));
        assertEquals("去完成", status(tasks, "完善个人资料"));
        // 每日任务: the rows show the daily tasks (once the screen's and the dialog's requests for the new tasks have landed)
        AppDriver.settle();
        IndexFlow.tap(IndexFlow.find(tasks, "每日任务"));
        // The daily list is confirmed both by a daily row appearing and by a new-user row
        // disappearing.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.find(tasks, "浏览社区公告") != null && IndexFlow.find(tasks, "完善个人资料") == null));

        // his house and space are certified: no 未认证 beside 我的房屋 and 我的车位 (another user's say it, below)
        assertTrue(main.findViewById(R.id.tvHouseCer).getVisibility() == View.GONE && main.findViewById(R.id.tvCarportCer).getVisibility() == View.GONE);
        // another user, with no card, has the task to do
        points.findViewById(R.id.ivLeft).performClick(); // ◀ leaves 我的积分
        assertTrue(points.isFinishing());
        // Clearing this pending start keeps the earlier scan intent out of the way of later
        // activity starts.
        shadowOf(main.getApplication()).clearNextStartedActivities(); // the scanner's start, answered above
        AppDriver.signIn("13800000002");
        ARouter.getInstance().build("/mine/mybalance").navigation(main);
        AppDriver.next().findViewById(R.id.ivlingjife).performClick();
        View others = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The same dialog shown to the second user, who has no card, marks the card task as still
        // to do.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.find(others, "绑定社区一卡通") != null && "去完成".equals(status(others, "绑定社区一卡通"))));
        AppDriver.backTo(main); // his tab, back in front
        // Back on the first user's tab, now under the second sign-in, the uncertified marks show;
        // this contrasts with the GONE check made above.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.tvHouseCer).isShown() && main.findViewById(R.id.tvCarportCer).isShown()));
    }

    /** 签到 after sign-in: the week from Monday, today's not signed; its tap signs (stored), today shows signed; no dialog again that day. */
    @Test
    public void signDialogOnSignIn() throws Exception {
        IndexFlow.main();
        // Unlike plain sign-in, this keeps the sign-in dialog that appears after login, so the
        // latest dialog is that dialog.
        AppDriver.signInKeepingSignDialog("13800000001");
        android.app.Dialog sign = ShadowDialog.getLatestDialog();
        View window = sign.getWindow().getDecorView();
        assertTrue(IndexFlow.find(window, "今日签到可获得1积分！") != null && IndexFlow.find(window, "周一") != null && IndexFlow.find(window, "周日") != null);
        androidx.recyclerview.widget.RecyclerView week = sign.findViewById(R.id.rvBalance); // today's cell, as drawn now
        // The week row starts on Monday, and getDayOfWeek().getValue() runs from 1 (Monday) to 7
        // (Sunday), so subtracting one gives the child index; on a Wednesday, 3 - 1 gives child 2.
        // The supplier reads the child again on each call, so a redraw after signing is seen.
        java.util.function.Supplier<View> today = () -> week.getChildAt(java.time.LocalDate.now().getDayOfWeek().getValue() - 1);
        assertTrue(week.getChildCount() == 7 && today.get().findViewById(R.id.ivCross).isShown() && !today.get().findViewById(R.id.ivYes).isShown());
        AppDriver.screenshot(window, "sign_dialog.png");
        android.widget.ImageView check = sign.findViewById(R.id.ivCheck);
        check.performClick();
        // Signing must store a daily-action record with adType 100, change the dialog's text and
        // tick today's cell, all three before the poll passes.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("uc/bizActionDaily")).contains("\"adType\":100")
                && IndexFlow.find(window, "签到成功，已获得1积分！") != null && today.get().findViewById(R.id.ivYes).isShown()));
        // The check button's image switches to the checked resource once signed.
        assertEquals(R.mipmap.balance_dialog_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        AppDriver.screenshot(window, "sign_dialog_signed.png");
        IndexFlow.tap(IndexFlow.find(window, "关闭"));
        // Counts the shown dialogs that hold the week list rvBalance, which only the sign-in
        // dialog has.
        java.util.function.LongSupplier signDialogs = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rvBalance) != null).count();
        long shown = signDialogs.getAsLong();
        AppDriver.signInKeepingSignDialog("13800000001");
        // A second sign-in on the same day adds no sign-in dialog, and the closed one stays
        // closed.
        assertTrue(!sign.isShowing() && signDialogs.getAsLong() == shown);
    }

    /** The status shown on the task's row. */
    private static String status(View tasks, String task) {
        // The task's text view sits two levels below its row, whose tvStatus holds the state; a
        // task name that is not shown makes find return null and this line throw.
        return ((TextView) ((View) IndexFlow.find(tasks, task).getParent().getParent()).findViewById(R.id.tvStatus)).getText().toString();
    }
}
