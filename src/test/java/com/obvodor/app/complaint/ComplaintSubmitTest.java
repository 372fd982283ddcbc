/*
 * Tests the repair-report (报事报修) flow reached from the home menu: an empty report must not submit,
 * two typed reports are stored and listed, then 41 reports are paged through with pull-up and
 * refreshed with pull-down. A second user opening the same link sees only the empty page. The flow
 * relies on `ServiceFlow` and `IndexFlow` for navigation, on the shared `BackendServer`, reset at
 * the start, for the stored items, and on `report` to add reports straight through the backend
 * route without the screens.
 */
package com.obvodor.app.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintListActivity;
import com.obvodor.app.complaint.mvp.ui.adapter.ComplaintListAdapter;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.repairs.ui.activity.RepairsAddActivity;
import com.obvodor.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * 报事报修 (the sh://complaint link, which the home menu item sends) for the user with a verified
 * house: an empty report's 提交 stays grey and takes no tap; two reports are sent, and the list
 * shows both, waiting (待处理), with his handled one (已处理); with 41 reports, pulls up past the end list the second and third
 * page, each report once, and a pull-down then shows one sent since. A second phone's user, who opens the sh://complaint link, sees none.
 */
@RunWith(AppTestRunner.class)
public class ComplaintSubmitTest {

    @Test
    public void emptyReportIsRefusedAndTwoAreListed() throws Exception {
        // Preferences and the backend are reset first, so the server starts from its seed: one
        // report that the counts below include.
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        // 报事报修 links sh://complaint (the home data says the user's house is verified)
        Activity list = ServiceFlow.menu(main, "报事报修");
        assertTrue(String.valueOf(list), list instanceof ComplaintListActivity);

        String[] reports = {"3号楼电梯按钮失灵", "地下车库B2照明灯不亮"};
        for (int i = 0; i < reports.length; i++) {
            ServiceFlow.tapRow(list, "新增");
            Activity add = AppDriver.next();
            assertTrue(add instanceof RepairsAddActivity);
            View submit = add.findViewById(R.id.tvRight);
            if (i == 0) {
                // empty: 提交 is grey and a tap on it does nothing
                assertEquals(add.getResources().getColor(R.color.app_grayc7), ((android.widget.TextView) submit).getCurrentTextColor());
                // A touch event rather than `performClick`, so the button's own touch handling
                // decides whether the tap counts; the screen staying open and the store still
                // holding only the seed show it did not.
                touch(submit);
                AppDriver.idle();
                assertFalse(add.isFinishing());
                assertEquals(1, server.items("notice/pmAdvice").size());
            }
            ((EditText) add.findViewById(R.id.etContent)).setText(reports[i]);
            Thread.sleep(600); // a user's typing (提交 takes no second tap within 0.5 s)
            touch(submit);
            // A non-empty report closes the add screen once sent.
            assertTrue(AppDriver.waitUntil(add::isFinishing));
        }
        String stored = String.valueOf(server.items("notice/pmAdvice"));
        // 3 is the seeded report plus the two just sent.
        assertTrue(stored, server.items("notice/pmAdvice").size() == 3 && stored.contains(reports[0]) && stored.contains(reports[1]));

        RecyclerView rvComplaint = list.findViewById(R.id.rvComplaint);
        assertTrue(AppDriver.waitUntil(() -> {
            ServiceFlow.layout(list);
            // The list is laid out on each poll so its rows exist before the text search; the
            // seeded report supplies the 已处理 row.
            return rvComplaint.getAdapter().getItemCount() == 3 && ServiceFlow.shows(list, reports[0]) && ServiceFlow.shows(list, reports[1])
                    && ServiceFlow.shows(list, "待处理") && ServiceFlow.shows(list, "已处理"); // and the seed's handled one
        }));

        // 38 more from his phone (41, three pages): pulled down, then up past the end twice, each listed once; a pull-down then shows one sent since
        for (int i = 1; i <= 38; i++) {
            // 38 more reports, sent straight through the backend route, bring the total to 41.
            report(i);
        }
        SmartRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // The refresh must land on a first page of 20 and come to rest before the pull-ups start.
        assertTrue(AppDriver.waitUntil(() -> rvComplaint.getAdapter().getItemCount() == 20 && pull.getState() == RefreshState.None));
        // Pages of 20 give 20, then 40, then 41, so two pull-ups must reach the end.
        assertTrue("报事报修: 40 listed", ServiceFlow.pullUp(list, rvComplaint, pull, 40));
        assertTrue("报事报修: 41 listed", ServiceFlow.pullUp(list, rvComplaint, pull, 41));
        Set<String> listed = new HashSet<>();
        ((ComplaintListAdapter) rvComplaint.getAdapter()).getData().forEach(record -> listed.add(record.getAdDesc()));
        assertEquals(41, listed.size());
        // One more report is sent while the list shows all 41, and the refresh must bring it in
        // while cutting the list back to a first page of 20.
        report(39);
        rvComplaint.scrollToPosition(0);
        pull.autoRefresh();
        assertTrue("报事报修: a pull-down shows the new one", AppDriver.waitUntil(() -> { ServiceFlow.layout(list); return ServiceFlow.shows(list, "单元门禁失灵39") && rvComplaint.getAdapter().getItemCount() == 20; }));

        AppDriver.signIn("13800000002");
        // The second user opens the link directly and must see the empty page, with none of the
        // first user's reports.
        Activity other = AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse("sh://complaint")));
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(other); return ServiceFlow.shows(other, "你还未提交过报事报修"); }));
        assertFalse(ServiceFlow.shows(other, reports[0]) || ServiceFlow.shows(other, reports[1]));
        assertTrue(ServiceFlow.find(other.findViewById(R.id.multipleStatusView), "新增", true) != null); // its empty page's button, worded
    }

    /** A report that 李四 sends from his phone through the app's report route. */
    private static void report(int i) throws Exception {
        // Every field but the description is fixed; the index appended to the description keeps
        // each report distinct for the set count above.
        IndexFlow.post("notice/pmAdvice/appCreate?userId=1001&adType=3&adSqid=2001&adPhone=13800000001&adRemark=" + URLEncoder.encode("枫林花园", "UTF-8")
                + "&adDesc=" + URLEncoder.encode("单元门禁失灵" + i, "UTF-8"));
    }

    /** A finger's tap: down and up on the view, which clicks only a clickable view. */
    private static void touch(View view) {
        // Down and up land at the view's point (1, 1), with the up 50 ms after the down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }
}
