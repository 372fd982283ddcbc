/*
 * Drives the message centre end to end against the backend: first a signed-in user's unread marks,
 * red dots, detail screen and mark-all-read, then paging through 42 messages, then a second user
 * who sees none of them. The helpers send, dots and unread turn backend posts and view visibility
 * into values the assertions can compare. Each step waits on the one before it, so the order of
 * the calls matters: read state, paging and the second sign-in build on the earlier steps.
 */
package com.obvodor.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.adapter.MessageAdapter;
import com.obvodor.app.message.mvp.ui.activity.MessageDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab's 消息中心 lists the user's messages; tapping one opens its detail with its title
 * and content. Unread messages are marked on the tab bar and on their rows: the one opened is read on
 * return, the other until 一键已读. A second phone's user sees none of them. The red dots of 点赞/评论/粉丝
 * show 王五's like, comment and follow until their list is opened. With 42 messages, pulls up past the end list the second and
 * third page, each message once, and a pull-down then shows one sent since.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageDetailTest {

    @Test
    public void detailShowsTheTappedMessage() throws Exception {
        USSPUtil.clear();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        // The tab bar's unread badge shows only once the unread-count answer has landed, so this
        // also waits out sign-in.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.tvUnReadNum).isShown()));
        Activity messages = ServiceFlow.menu(main, "消息中心");
        // Laying the screen out again on each poll lets newly bound rows become children before
        // the text search runs.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(messages); return ServiceFlow.shows(messages, "缴费提醒"); }));
        // "111" means all three dots (like, comment, fans) are shown; see dots for the encoding.
        assertTrue(AppDriver.waitUntil(() -> dots(messages).equals("111")));
        AppDriver.screenshot(messages, "message-dots.png");
        messages.findViewById(R.id.rlZan).performClick();
        // AppDriver.next returns the like list that the click just opened; finishing it at once is
        // enough to count the list as seen.
        AppDriver.next().finish();
        AppDriver.backTo(messages);
        // Only the like dot clears, so the string becomes "011"; the comment and fans dots are
        // untouched.
        assertTrue(AppDriver.waitUntil(() -> dots(messages).equals("011")));
        ServiceFlow.tapRow(messages, "缴费提醒");
        Activity detail = AppDriver.next();
        assertTrue(String.valueOf(detail), detail instanceof MessageDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(detail, "缴费提醒") && ServiceFlow.shows(detail, "您有一笔物业费待缴")));
        // the message read is marked so on return, the other one until 一键已读
        detail.finish();
        AppDriver.backTo(messages);
        // Of the two unread messages, only the one just opened lost its mark; unread counts only
        // rows that are laid out, which both messages are at this point.
        assertTrue(AppDriver.waitUntil(() -> unread(messages) == 1));
        ServiceFlow.tapRow(messages, "一键已读");
        // 一键已读 asks for confirmation in a dialog, and the marks clear only after its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> unread(messages) == 0));

        // 40 more (42, three pages): pulled down, then up past the end twice, the list holds each once, newest first; a pull-down then shows one sent since
        for (int i = 1; i <= 40; i++) {
            // Each send adds one backend message, so 2 seeded messages plus 40 sent make 42: two
            // full pages of 20 and a third page of 2.
            send(i);
        }
        SmartRefreshLayout pull = messages.findViewById(R.id.refreshLayout);
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        pull.autoRefresh();
        // A pull-down reloads page one, which is 20 rows; the refresh state must also return to
        // None before a pull-up can start.
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 20 && pull.getState() == RefreshState.None));
        assertTrue("消息中心: 40 listed", ServiceFlow.pullUp(messages, rows, pull, 40));
        // The third pull-up adds the last 2 rows (20 + 20 + 2 = 42); a page fetched twice would
        // show up as duplicates, which the id set below catches.
        assertTrue("消息中心: 42 listed", ServiceFlow.pullUp(messages, rows, pull, 42));
        Set<String> ids = new HashSet<>();
        ((MessageAdapter) rows.getAdapter()).getData().forEach(message -> ids.add(message.getId()));
        assertEquals(42, ids.size());
        // Newest first, the 40 sent messages fill indexes 0 to 39, so index 40 must be the newer
        // of the two seeded messages; this checks that order holds across page boundaries.
        assertEquals("停水提醒", ((MessageAdapter) rows.getAdapter()).getData().get(40).getTitle());
        rows.scrollToPosition(41);
        AppDriver.idle();
        AppDriver.screenshot(messages, "message-pages.png");
        send(41);
        // Scrolling back to the top first puts the refresh header where the pull-down can act.
        rows.scrollToPosition(0);
        pull.autoRefresh();
        // A pull-down resets the list to page one, so the count falls back to 20 and the message
        // sent after the last page is now in it.
        assertTrue("消息中心: a pull-down shows the new one", AppDriver.waitUntil(() -> { ServiceFlow.layout(messages); return ServiceFlow.shows(messages, "物业通知41") && rows.getAdapter().getItemCount() == 20; }));

        AppDriver.signIn("13800000002");
        Activity other = ServiceFlow.menu(IndexFlow.main(), "消息中心");
        // The empty-list text proves the second user's list loaded; the checks below prove that
        // none of the first user's messages or dots carry over.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(other); return ServiceFlow.shows(other, "还没消息哦～"); }));
        assertFalse(ServiceFlow.shows(other, "缴费提醒"));
        assertTrue(dots(other).equals("000"));
    }

    /** A message to 李四 from the backend (nothing in the app sends one). */
    private static void send(int i) throws Exception {
        // The title and text are URL-encoded because they go in the query string; userId 1001 is
        // the user the earlier sign-in used.
        IndexFlow.post("msg/userMsgRecord/add?userId=1001&moduleType=4&title=" + URLEncoder.encode("物业通知" + i, "UTF-8") + "&text=" + URLEncoder.encode("第" + i + "条通知", "UTF-8"));
    }

    /** Which of the 点赞, 评论 and 粉丝 red dots show, as 1s and 0s. */
    private static String dots(Activity messages) {
        // Builds one character per dot in a fixed order (like, comment, fans): "1" when the dot is
        // shown and "0" when it is not, so "011" means only the like dot is hidden.
        String shown = "";
        for (int id : new int[]{R.id.tvZanRedPoint, R.id.tvCommentRedPoint, R.id.tvFansRedPoint}) {
            shown += messages.findViewById(id).isShown() ? "1" : "0";
        }
        return shown;
    }

    /** How many rows show the unread mark. */
    private static int unread(Activity messages) {
        ServiceFlow.layout(messages);
        ViewGroup rows = messages.findViewById(R.id.recyclerView);
        int count = 0;
        // Only the attached child views are visited, so rows scrolled off screen are not counted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            count += rows.getChildAt(i).findViewById(R.id.tvRedCircle).isShown() ? 1 : 0;
        }
        return count;
    }
}
