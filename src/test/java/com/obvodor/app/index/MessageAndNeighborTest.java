/*
 * One test signs in, opens the message list from the mine tab and the post list from the home's
 * 邻里圈 row, then signs in with a second seeded phone. With that phone it checks the carport post's
 * call dialog and its share, and finally switches community so the first community's post
 * disappears. Location permission is granted before the main screen is created, because the
 * community choice relies on it.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.MessageActivity;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message list (the mine tab's bell, the signed-in user's messages) and the neighbour post list
 * (the home's 邻里圈) show what the backend stand-in holds.
 */
@RunWith(AppTestRunner.class)
public class MessageAndNeighborTest {

    @Test
    public void messageListAndNeighbourPostsShowTheBackendsData() {
        // the user allowed location earlier (the community choice then lists the city's communities)
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = IndexFlow.main();
        // Signing in before any tab click makes the mine tab and the message list load for this
        // user.
        AppDriver.signIn("13800000001");

        main.findViewById(R.id.llMine).performClick();
        // idle runs pending work after the tab switch, so flNotice is clicked on the shown mine
        // page.
        AppDriver.idle();
        main.findViewById(R.id.flNotice).performClick();
        // AppDriver.next returns the activity the click started; its type is asserted before its
        // content is polled.
        Activity messages = AppDriver.next();
        assertTrue(messages instanceof MessageActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(messages, "缴费提醒")));

        main.findViewById(R.id.llHome).performClick();
        AppDriver.idle();
        IndexFlow.tapRow(main, "邻里圈");
        Activity posts = AppDriver.next();
        assertTrue(posts instanceof NeighborPostActivity);
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(posts, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));

        // in another community the home's 邻里圈 holds none of 枫林花园's posts (王五, a phone with no verified house)
        posts.finish();
        AppDriver.signIn("13800000002");
        // 拨打电话 on the home's 邻里圈 row of 李四's carport shows the phone that he gave
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园  地下车位")));
        // The match is a text view deep inside a row; climbing parents until the parent is a
        // RecyclerView yields the row itself, so btTell is that carport post's button.
        View carport = IndexFlow.find(main.getWindow().getDecorView(), "枫林花园  地下车位");
        while (!(carport.getParent() instanceof RecyclerView)) {
            carport = (View) carport.getParent();
        }
        carport.findViewById(R.id.btTell).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && IndexFlow.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000001")));
        ShadowDialog.getLatestDialog().dismiss();
        // carport.getParent() is the RecyclerView at which the loop above stopped.
        assertTrue(com.obvodor.app.neighbor.NeighborPostTest.shares((RecyclerView) carport.getParent(), "7105")); // its 分享 opens the share sheet
        main.findViewById(R.id.llCommunity).performClick();
        Activity select = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(select, "松涛苑")));
        IndexFlow.tapRow(select, "松涛苑");
        // Both conditions are polled together, so a list still holding the old community's post
        // fails even though the new name is shown.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "松涛苑") && !IndexFlow.shows(main, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
    }
}
