package com.obvodor.app.index;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.MessageActivity;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The message list (the mine tab's bell, the signed-in user's messages) and the neighbour post list
 * (the home's 邻里圈) show what the backend stand-in holds.
 */
@RunWith(AppTestRunner.class)
public class MessageAndNeighborTest {

    @Test
    public void messageListAndNeighbourPostsShowTheBackendsData() {
        MainActivity main = IndexFlow.main();
        AppDriver.signIn("13800000001");

        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.flNotice).performClick();
        Activity messages = AppDriver.next();
        assertTrue(messages instanceof MessageActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(messages, "缴费提醒")));

        main.findViewById(R.id.llHome).performClick();
        AppDriver.idle();
        IndexFlow.tapRow(main, "邻里圈");
        Activity posts = AppDriver.next();
        assertTrue(posts instanceof NeighborPostActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(posts, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
    }
}
