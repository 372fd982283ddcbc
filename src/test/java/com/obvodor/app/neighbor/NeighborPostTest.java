package com.obvodor.app.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCommonAddActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborTagCodeActivity;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The neighbour post list shows the posts the backend holds, newest first; a post a signed-in
 * user publishes is stored and then heads the list.
 */
@RunWith(AppTestRunner.class)
public class NeighborPostTest {

    @Before
    public void setUp() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
    }

    private static String firstPostOfList() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NeighborTagCodeActivity.class);
        intent.putExtra("allCity", true);
        Activity list = AppDriver.open(intent);
        RecyclerView rvPost = list.findViewById(R.id.rvPost);
        assertTrue(AppDriver.waitUntil(() -> rvPost.getAdapter() != null && rvPost.getAdapter().getItemCount() > 0));
        return ((NeighborPostAdapter) rvPost.getAdapter()).getData().get(0).getContent();
    }

    @Test
    public void listShowsPostFromBackend() {
        assertEquals("周六上午小区广场有旧物交换，欢迎邻居们参加。", firstPostOfList());
    }

    /** Signs in as the seed user with the SMS code the backend sent. */
    private static void signIn() {
        String phone = "13800000001";
        AppDriver.signIn(phone);
    }

    @Test
    public void publishedPostHeadsTheList() {
        String content = "三号楼电梯周五检修";
        signIn();
        Activity add = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), NeighborCommonAddActivity.class));
        ((EditText) add.findViewById(R.id.etContent)).setText(content);
        add.findViewById(R.id.tvRight).performClick();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("nb/basePost")).contains(content)));
        assertEquals(content, firstPostOfList());
    }
}
