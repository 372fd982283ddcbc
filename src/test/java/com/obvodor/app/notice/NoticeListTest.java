/*
 * Drives the notice list end to end against the shared in-process backend, in one test whose steps
 * build on each other's state. Stored app values are cleared and the backend reset first, so like
 * records and unread counts start from the backend's seeded notices. The same MainActivity is kept
 * for the whole test, so its unread badge and refresh layout show what the notice screens did in
 * between. Later steps post extra notices through IndexFlow.post, using paths built by notice, and
 * then page and refresh the list.
 */
package com.obvodor.app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.app.notice.mvp.ui.adapter.NoticeAdapter;
import com.obvodor.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * A guest's like on 社区公告 counts for no one. The home's notice bar shows the community's newest notice and two unread. The home menu's 社区公告
 * lists the community's two notices and marks them read; a notice's 分享 (shown with its word, as 点赞) opens the share sheet.
 * Opened again from the home tab's notice bar, the list shows the same two and the like given on
 * the first list; a second like takes it back. The home, pulled to refresh, counts none unread. With 22 notices, the list pulled up
 * at its end loads its second and third page, no notice twice, and a pull-down shows one published since on top.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeListTest {

    @Test
    public void opensNoticesAfterReadingThem() throws Exception {
        // Clearing stored values before anything opens means the first menu visit happens with no
        // one signed in, which the guest step relies on.
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        Activity guest = ServiceFlow.menu(IndexFlow.main(), "社区公告"); // a guest's like is no one's
        // waitUntil polls the lambda; layout runs on every poll so rows bound after the response
        // arrives are measured before shows searches them.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(guest); return ServiceFlow.shows(guest, "冬季供暖开始通知"); }));
        guest.findViewById(R.id.tvLike).performClick();
        AppDriver.settle();
        guest.finish();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        TextView unread = main.findViewById(R.id.tvNoticePoint);
        // The badge text must read 2, meaning both seeded notices are unread for this user even
        // after the guest visit.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(main, "冬季供暖开始通知") && "2".contentEquals(unread.getText())));

        Activity first = ServiceFlow.menu(main, "社区公告");
        assertTrue(String.valueOf(first), first instanceof NoticeActivity);
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(first); return ServiceFlow.shows(first, "12月8日上午停水通知") && ServiceFlow.shows(first, "冬季供暖开始通知"); }));
        // Both labels are searched in the whole decor view; a null result means that word is not
        // shown anywhere on the screen.
        assertTrue(IndexFlow.find(first.getWindow().getDecorView(), "分享") != null && IndexFlow.find(first.getWindow().getDecorView(), "点赞") != null);
        // a like of the first notice
        first.findViewById(R.id.tvLike).performClick();
        // Exactly one statistic record proves the signed-in like was stored and the guest's
        // earlier click added none.
        assertTrue(AppDriver.waitUntil(() -> server.items("notice/statistic").size() == 1));
        first.findViewById(R.id.tvShare).performClick();
        // getLatestDialog is the most recently created dialog, so this checks that the share tap
        // itself produced a showing ShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.screenshot(first, "notices-share.png");
        ShadowDialog.getLatestDialog().dismiss();
        first.finish();

        main.findViewById(R.id.llNotice).performClick();
        Activity again = AppDriver.next();
        assertTrue(String.valueOf(again), again instanceof NoticeActivity);
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(again); return ServiceFlow.shows(again, "12月8日上午停水通知") && ServiceFlow.shows(again, "冬季供暖开始通知"); }));
        // Two notices on the backend match the two rows shown: the earlier visits added no notice.
        assertEquals(2, server.items("notice/notice").size());
        // the like stays after the list reloads; a second one takes it back
        TextView like = again.findViewById(R.id.tvLike);
        // The count comes from the reloaded list, so 1 shows the like from the first visit was
        // kept on the backend.
        assertEquals("1", like.getText().toString());
        like.performClick();
        // A second click on the same row removes the record; the label then drops from 1 to 0.
        assertTrue(AppDriver.waitUntil(() -> server.items("notice/statistic").isEmpty()));
        assertEquals("0", like.getText().toString());
        again.finish();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the list was opened the notices count as read, so the refreshed home hides the
        // badge rather than showing 0.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(main, "冬季供暖开始通知") && !unread.isShown()));

        // Days 1 to 20 are zero-padded to two digits; with the 2 seeded notices that makes 22,
        // served as pages of 10, 10 and 2.
        for (int day = 1; day <= 20; day++) { // 20 older notices: 22 in all, pages of 10, 10 and 2
            IndexFlow.post(notice("物业通知" + day, String.format("2026-11-%02d", day)));
        }
        Activity paged = ServiceFlow.menu(main, "社区公告");
        RecyclerView list = paged.findViewById(R.id.rvNotice);
        NoticeAdapter rows = (NoticeAdapter) list.getAdapter();
        SmartRefreshLayout pull = paged.findViewById(R.id.refreshLayout);
        // The state must be None, meaning no refresh or load is still running, before the first
        // pull-up, or the pull could be swallowed.
        assertTrue(AppDriver.waitUntil(() -> rows.getData().size() == 10 && pull.getState() == RefreshState.None));
        // Each pullUp is expected to bring the adapter to the count passed: 10 + 10 = 20 after the
        // second page, 20 + 2 = 22 after the third.
        assertTrue("notices: 20", ServiceFlow.pullUp(paged, list, pull, 20)); // pulled up at its end: the second page, then the third
        assertTrue("notices: 22", ServiceFlow.pullUp(paged, list, pull, 22));
        // Counting distinct ids catches a page appended twice: a repeated page would leave fewer
        // than 22 distinct ids.
        assertEquals(22, rows.getData().stream().map(NoticeListEntity.NoticeEntity::getId).distinct().count());
        AppDriver.screenshot(paged, "notices-page3.png");
        IndexFlow.post(notice("电梯年检通知", "2026-12-10")); // published since: a pull-down shows it on top
        pull.autoRefresh();
        // A pull-down replaces the data with the first page again, 10 rows, with the newest notice
        // at index 0.
        assertTrue(AppDriver.waitUntil(() -> rows.getData().size() == 10 && "电梯年检通知".equals(rows.getData().get(0).getTitle())));
    }

    /** The stand-in's path that publishes a notice in 枫林花园 on the day (what the property's admin does). */
    private static String notice(String title, String day) throws Exception {
        // The title doubles as the content. Each Chinese or spaced value is URL-encoded as UTF-8,
        // while publishDate holds only digits and hyphens and goes in as is.
        return "notice/notice/add?communityId=2001&communityName=" + URLEncoder.encode("枫林花园", "UTF-8") + "&cateId=1&tagId=1&status=1&title="
                + URLEncoder.encode(title, "UTF-8") + "&content=" + URLEncoder.encode(title, "UTF-8") + "&publishDate=" + day + "&operationTime=" + URLEncoder.encode(day + " 09:00:00", "UTF-8");
    }
}
