/*
 * Uses BackendServer.failNext to make one named endpoint answer with HTTP 500, then checks what
 * the user sees. The first test opens the notice screen and waits for the error toast. The second
 * publishes 24 articles through IndexFlow.post and opens the message tab. It makes the article
 * list's second page fail, then taps the adapter's load-failed footer to retry.
 */
package com.obvodor.app.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** A presenter's failed request reaches ResponseErrorListenerImpl, which tells the user why. */
@RunWith(AppTestRunner.class)
public class ResponseErrorTest {

    @Test
    public void serverFaultIsToldToTheUser() {
        // The failure is armed before the screen opens, since the category request is made as the
        // screen starts.
        BackendServer.shared().failNext("notice/cate/list_category", 500);
        AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), NoticeActivity.class));
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("服务器发生错误", ShadowToast.getTextOfLatestToast());
    }

    /** A failed load-more, retried from its footer, loads the page that failed: 24 articles, 20 a page, all 24 shown. */
    @Test
    public void failedLoadMoreRetriesThatPage() throws Exception {
        // 24 articles at 20 a page give a first page of 20 and a second of 4.
        for (int i = 1; i <= 24; i++) { // an admin publishes 24 articles of 政策法规
            IndexFlow.post("nb/appNews/add?type=3&showType=1&title=article" + i);
        }
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "政策法规")));
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.tab), "政策法规"));
        ViewPager pager = main.findViewById(R.id.pager);
        Supplier<RecyclerView> list = () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
        // 21 is 20 articles plus the load-more footer; 25 below is 24 articles plus the footer.
        assertTrue(AppDriver.waitUntil(() -> list.get().getAdapter().getItemCount() == 21)); // the first page and the footer
        BackendServer.shared().failNext("nb/appNews/appList", 500); // the next page fails
        // Scrolling to index 20, the footer, makes the adapter request the next page, which the
        // armed failure answers with 500.
        list.get().scrollToPosition(20);
        // The footer's text is read from the same string resource the adapter shows, so the search
        // matches it in any locale.
        String failed = main.getString(R.string.brvah_load_failed);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.find(list.get(), failed) != null));
        IndexFlow.tap(IndexFlow.find(list.get(), failed)); // its retry
        // 25 shows the retry loaded page two; reloading page one instead would give 40 articles
        // plus the footer, 41.
        assertTrue(AppDriver.waitUntil(() -> list.get().getAdapter().getItemCount() == 25));
    }
}
