package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * From the program's start to the main screen; the home (with its neighbour posts and used goods),
 * information and mine tabs each show what the backend stand-in holds (the mine tab after the
 * seeded user signed in).
 */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsSwitchAndShowTheBackendsData() {
        MainActivity main = IndexFlow.main();
        assertTrue("home: the user's community", AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));
        assertTrue("home: the notice", AppDriver.waitUntil(() -> IndexFlow.shows(main, "12月8日上午停水通知")));
        assertTrue("home: a neighbour post", AppDriver.waitUntil(() -> IndexFlow.shows(main, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        assertTrue("home: the used goods", AppDriver.waitUntil(() -> IndexFlow.shows(main, "书架一个，小区内自提")));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvUsed)).getAdapter().getItemCount());

        main.findViewById(R.id.llMsg).performClick();
        assertTrue("information: a column", AppDriver.waitUntil(() -> IndexFlow.shows(main, "社区动态")));
        assertTrue("information: an article", AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        AppDriver.signIn("13800000001");
        main.findViewById(R.id.llMine).performClick();
        assertTrue("mine: the user", AppDriver.waitUntil(() -> IndexFlow.shows(main, "李四")));

        main.findViewById(R.id.llHome).performClick();
        assertTrue("home again", AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));
    }
}
