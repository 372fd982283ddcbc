/*
 * One end-to-end test walks the main screen through its three tabs against BackendServer.shared(),
 * and each step relies on the one before it. A news-list load is made to fail first and a pull
 * then fills it. The home's content is checked, then the information tab. A like is posted to the
 * backend before signing in, so the final return home must show what the sign-in reload brought.
 * Every asynchronous wait goes through AppDriver.waitUntil, and its boolean result is asserted, so
 * views are read only after their data has landed.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;


/**
 * From the program's start to the main screen; the home (with its neighbour posts under their title and
 * its used goods side by side, with their pictures),
 * information (an article of each column) and mine tabs each show what the backend stand-in holds (the mine tab, and the home's
 * 水费/电费, after the seeded user signed in). The home tab starts selected, its picture and word unlike when it is
 * not, and the home shows the menu and banner pictures that the stand-in serves, and its 社区头条 pulled after a failed first load
 * (and a drag up past the end, which lets go)
 * and, reloaded on the sign-in, the like that the user gave on his phone meanwhile.
 */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsSwitchAndShowTheBackendsData() throws Exception {
        BackendServer.shared().failNext("nb/appNews/appList", 500); // the 社区头条's first load fails; a pull shows it
        MainActivity main = IndexFlow.main();
        SmartRefreshLayout pull = main.findViewById(R.id.refreshLayout);
        // The failure queued by failNext has to be used up by the first load, so the later pull is
        // the one that fills the news list; this is why settle comes before any drag or pull.
        AppDriver.settle();
        View scroll = main.findViewById(R.id.scrollView);
        // Scrolling by the full height of the scroll view's only child puts it at its bottom, so
        // the drag that follows goes past the end rather than moving the content.
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getHeight());
        AppDriver.dragUp(pull); // past the end
        // RefreshState.None means the layout let go of the upward drag instead of staying in a
        // loading state.
        assertTrue("home: let go after a drag up past the end", AppDriver.waitUntil(() -> pull.getState() == RefreshState.None));
        // autoRefresh starts a pull-to-refresh from code; the first load failed, so the article
        // can reach llInformation only through this refresh.
        pull.autoRefresh();
        assertTrue("home: the 社区头条", AppDriver.waitUntil(() -> IndexFlow.shows(main.findViewById(R.id.llInformation), "冬季供暖小贴士")));
        assertTrue("home: the user's community", AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));
        assertTrue("home: the newest notice", AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖开始通知")));
        assertTrue("home: a neighbour post", AppDriver.waitUntil(() -> IndexFlow.shows(main, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        assertTrue("home: the used goods", AppDriver.waitUntil(() -> IndexFlow.shows(main, "书架一个，小区内自提")));
        RecyclerView used = main.findViewById(R.id.rvUsed);
        // The adapter count proves three items arrived; the child count after layout then proves
        // all three are laid out at once, side by side.
        assertEquals(3, used.getAdapter().getItemCount());
        ServiceFlow.layout(main);
        assertEquals("home: the used goods side by side", 3, used.getChildCount());
        // Index 2 is the last of the three used goods, so this waits until the last item's served
        // picture is set.
        assertTrue("home: a used good's served picture", AppDriver.waitUntil(() -> ((ImageView) used.getChildAt(2).findViewById(R.id.ivPic)).getDrawable() != null));
        assertTrue("home: the neighbour posts' title", IndexFlow.shows(main.findViewById(R.id.llNeighbor), "邻里圈"));
        ViewGroup menu = main.findViewById(R.id.rvMenu);
        // Five menu children are expected, and the fifth one's icon is checked so the wait covers
        // the last picture rather than the first.
        assertTrue("home: the menu's served pictures", AppDriver.waitUntil(() -> menu.getChildCount() == 5
                && ((ImageView) menu.getChildAt(4).findViewById(R.id.ivIcon)).getDrawable() != null));
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child holds its pages, and each page is cast to ImageView.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        assertTrue("home: the banner's served picture", AppDriver.waitUntil(() -> banner.isShown()
                && pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null));
        ImageView ivHome = main.findViewById(R.id.ivHome);
        TextView tvHome = main.findViewById(R.id.tvHome);
        assertNotNull("the scan button's picture", ((ImageView) main.findViewById(R.id.ivTabTool)).getDrawable());
        assertTrue("home tab selected", ivHome.isSelected());
        // getCurrent() returns the state-dependent drawable actually drawn, so comparing it before
        // and after the tab change shows the picture changes with selection; the text colour is
        // captured for the same comparison.
        Drawable selected = ivHome.getDrawable().getCurrent();
        int selectedColor = tvHome.getCurrentTextColor();

        // Clicking llMsg switches to the information tab, so the home tab loses its selected
        // state.
        main.findViewById(R.id.llMsg).performClick();
        assertNotEquals("home tab's picture when not selected", selected, ivHome.getDrawable().getCurrent());
        assertNotEquals("home tab's word when not selected", selectedColor, tvHome.getCurrentTextColor());
        assertTrue("information: a column", AppDriver.waitUntil(() -> IndexFlow.shows(main, "社区动态")));
        assertTrue("information: an article", AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));
        assertTrue("information: a 社区动态 article", AppDriver.waitUntil(() -> IndexFlow.shows(main, "小区新增充电桩投入使用")));

        // The like goes straight to the backend before sign-in, so only a reload triggered by
        // signing in can make it appear on the home.
        IndexFlow.post("nb/appNewsLike/add?newsId=8001&userId=1001"); // 李四 likes 冬季供暖小贴士 on his phone, then signs in here
        AppDriver.signIn("13800000001");
        main.findViewById(R.id.llMine).performClick();
        assertTrue("mine: the user", AppDriver.waitUntil(() -> IndexFlow.shows(main, "李四")));

        main.findViewById(R.id.llHome).performClick();
        assertTrue("home again", AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));
        // Both amounts must be shown in the same poll; before sign-in the home has no user whose
        // bills it could show.
        assertTrue("home: the user's water and electricity", AppDriver.waitUntil(() -> "36.50".contentEquals(((TextView) main.findViewById(R.id.tvWaterMoney)).getText())
                && "88.20".contentEquals(((TextView) main.findViewById(R.id.tvElectricMoney)).getText())));
        // find returns the title view inside rvInformation, and that view's parent is the row
        // holding the like count tvLike.
        TextView liked = ((View) IndexFlow.find(main.findViewById(R.id.rvInformation), "冬季供暖小贴士").getParent()).findViewById(R.id.tvLike);
        // Index 0 of getCompoundDrawables is the left drawable; Robolectric's shadow reports the
        // resource it was made from, so this checks both the count 1 and the index_neighbor_zan
        // icon.
        assertTrue("home: the 社区头条 shows his like", "1".contentEquals(liked.getText()) && shadowOf(liked.getCompoundDrawables()[0]).getCreatedFromResId() == R.mipmap.index_neighbor_zan);
    }
}
