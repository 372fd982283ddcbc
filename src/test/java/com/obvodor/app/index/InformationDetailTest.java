package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.server.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.function.Supplier;
import java.util.stream.IntStream;

/**
 * On the information tab an article opens its detail screen, which loads the article from the
 * backend stand-in (a guest's 点赞 there asks him to sign in, then shows the like he gave on his phone); a comment sent there reaches every tab's list that holds the article (社区动态's does not); its
 * like stays when the article is opened again, and the 社区头条's like takes it back on the tab too; the home's 社区头条 opens the same detail. A type's list
 * with no articles (or whose last one is taken off, then pulled) shows 暂无数据; a failing first page, 重试.
 * A guest's 赞 on a tab's row asks him to sign in; a 赞 in 全部 and one in a type tab are stored and shown there,
 * on the other tab holding the article and on the home's 社区头条 (the fifth article after its 换一批).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InformationDetailTest {

    @Test
    public void anArticleOpensItsDetail() throws Exception {
        IndexFlow.post("nb/appNewsLike/add?newsId=8001&userId=1001"); // 李四 likes it on his phone
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof InformationDetailActivity);
        // The detail receives the article id as its "id" extra.
        assertEquals("8001", detail.getIntent().getStringExtra("id"));
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
        assertTrue(!detail.findViewById(R.id.tvClose).isShown()); // no 关闭 that does nothing

        detail.findViewById(R.id.llLike).performClick(); // a guest's 点赞 asks him to sign in: 李四 then sees his like
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.signIn("13800000001");
        AppDriver.settle(); // the lists' reload on the sign-in lands before the comment
        TextView likeNum = detail.findViewById(R.id.tvLikeNum);
        // Compound drawable index 1 is the top one; it must come from the liked picture, and the
        // count must be 1.
        assertTrue(AppDriver.waitUntil(() -> "1".contentEquals(likeNum.getText()) && shadowOf(likeNum.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.index_neighbor_zan));
        detail.findViewById(R.id.llComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("谢谢提醒");
        dialog.findViewById(R.id.tvSend).performClick();
        // The dialog closes once the send is done, so the lists can be read for the new comment.
        assertTrue(AppDriver.waitUntil(() -> !dialog.isShowing()));
        detail.findViewById(R.id.ivLeft).performClick(); // ◀ leaves the article
        assertTrue(detail.isFinishing());
        AppDriver.backTo(main);
        // The row is the title's parent, and its comment count must read 1 after the one comment.
        View row = (View) IndexFlow.find(main.getWindow().getDecorView(), "冬季供暖小贴士").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.tvComment)).getText().toString());
        // the other article, first in 社区动态's list (the position the detail was opened from), keeps its counts there and in 全部
        ViewGroup pages = main.findViewById(R.id.pager);
        int others = 0;
        // Each pager child is a type list that exists. The other article must appear in exactly
        // two of them, each with "0 0" comments and likes.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View other = IndexFlow.find(pages.getChildAt(i), "小区新增充电桩投入使用");
            if (other != null) {
                others++;
                assertEquals("0 0", ((TextView) ((View) other.getParent()).findViewById(R.id.tvComment)).getText() + " " + ((TextView) ((View) other.getParent()).findViewById(R.id.tvLike)).getText());
            }
        }
        assertEquals(2, others);
        // his like, counted when the article is opened again
        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity again = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tvLikeNum)).getText())));
        again.finish(); // the home's 社区头条 opens it too, with ◀ and no 关闭
        AppDriver.backTo(main);
        main.findViewById(R.id.llHome).performClick();
        AppDriver.idle(); // the 社区头条's like takes it back, on the 资讯 tab's list too
        View headline = (View) IndexFlow.find(main.findViewById(R.id.rvInformation), "冬季供暖小贴士").getParent();
        IndexFlow.tap(headline.findViewById(R.id.tvLike));
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/appNewsLike").isEmpty() && "0".contentEquals(((TextView) headline.findViewById(R.id.tvLike)).getText())));
        main.findViewById(R.id.llMsg).performClick();
        AppDriver.idle();
        // The 资讯 list must show the same 0 without being pulled.
        assertEquals("0", ((TextView) ((View) IndexFlow.find(main.findViewById(R.id.pager), "冬季供暖小贴士").getParent()).findViewById(R.id.tvLike)).getText().toString());
        main.findViewById(R.id.llHome).performClick();
        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity fromHome = AppDriver.next();
        assertTrue(fromHome instanceof InformationDetailActivity && fromHome.findViewById(R.id.ivLeft).isShown() && !fromHome.findViewById(R.id.tvClose).isShown());
    }

    @Test
    public void aTypeWithNoArticlesShowsEmptyAndAFailureRetries() throws Exception {
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "政策法规")));
        ViewPager pager = main.findViewById(R.id.pager);
        // The page is looked up on every call because the current item changes with each tab tap.
        Supplier<View> page = () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.tab), "社区动态"));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(page.get(), "小区新增充电桩投入使用")));
        // an admin takes the type's only article off; a pull shows 暂无数据, not the old row
        IndexFlow.post("nb/appNews/delete?id=8002");
        ((SmartRefreshLayout) page.get().findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(page.get(), "暂无数据")));
        assertFalse(IndexFlow.shows(page.get(), "小区新增充电桩投入使用"));
        // a type with no articles whose first page fails: the error view, whose 重试 loads it again
        BackendServer.shared().failNext("nb/appNews/appList", 500);
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.tab), "政策法规"));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(page.get(), "加载失败，点击重试")));
        AppDriver.screenshot(main, "information_error.png");
        IndexFlow.tap(IndexFlow.find(page.get(), "加载失败，点击重试"));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(page.get(), "暂无数据")));
        AppDriver.screenshot(main, "information_empty.png");
    }

    @Test
    public void aLikeOnTheTabShowsWhereverTheArticleIs() throws Exception {
        // The three articles are added before launch, which the 换一批 step relies on.
        for (String title : new String[]{"电梯年检通知", "垃圾分类指南", "春节安全提示"}) { // an admin publishes three more: the 社区头条's 换一批 shows the fifth
            IndexFlow.post("nb/appNews/add?type=2&showType=1&title=" + URLEncoder.encode(title, "UTF-8"));
        }
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main.findViewById(R.id.pager), "小区新增充电桩投入使用")));
        ViewPager pager = main.findViewById(R.id.pager);
        // the page in view, once laid out (after sign-in the pager's new adapter hands back its old pages)
        Supplier<View> page = () -> IntStream.range(0, pager.getChildCount()).mapToObj(pager::getChildAt).filter(shown -> shown.getWidth() > 0 && shown.getLeft() == pager.getScrollX()).findFirst().orElse(null);
        assertTrue(AppDriver.waitUntil(() -> page.get() != null && IndexFlow.shows(page.get(), "小区新增充电桩投入使用")));
        IndexFlow.tap(like(page.get(), "小区新增充电桩投入使用")); // a guest's 赞 asks him to sign in
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.signIn("13800000001");
        AppDriver.settle();
        AppDriver.backTo(main);
        assertTrue(AppDriver.waitUntil(() -> page.get() != null && IndexFlow.shows(page.get(), "小区新增充电桩投入使用")));
        IndexFlow.tap(like(page.get(), "小区新增充电桩投入使用")); // in 全部: 社区动态 follows
        // likes reads one entry per pager child holding the article, so "1♥ 1♥" means both 全部 and
        // 社区动态 show one like and the liked picture.
        assertTrue(AppDriver.waitUntil(() -> "1♥ 1♥".equals(likes(pager, "小区新增充电桩投入使用"))));
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.tab), "生活常识")); // in its type tab: 全部 follows
        AppDriver.settle(); // its page in view and loaded
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(page.get(), "冬季供暖小贴士")));
        IndexFlow.tap(like(page.get(), "冬季供暖小贴士"));
        // Two stored likes prove the earlier like stayed when the second was given.
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/appNewsLike").size() == 2 && "1♥ 1♥".equals(likes(pager, "冬季供暖小贴士"))));
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.tab), "全部"));
        AppDriver.screenshot(main, "information_liked.png");
        main.findViewById(R.id.llHome).performClick();
        AppDriver.idle();
        ViewGroup headlines = main.findViewById(R.id.rvInformation);
        // rvInformation's children are rows, so likes yields one entry for the headline.
        assertEquals("1♥", likes(headlines, "冬季供暖小贴士"));
        main.findViewById(R.id.ivInformationChange).performClick(); // 换一批: the fifth, liked on the tab while not shown here
        AppDriver.idle();
        assertEquals("1♥", likes(headlines, "小区新增充电桩投入使用"));
    }

    private static View like(View list, String title) {
        // The 赞 is the tvLike in the title's parent row.
        return ((View) IndexFlow.find(list, title).getParent()).findViewById(R.id.tvLike);
    }

    /** The 赞 of the article's row in each shown list (or row) under the view: its count, and ♥ when liked. */
    private static String likes(ViewGroup lists, String title) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lists.getChildCount(); i++) {
            // Children without the title add nothing, so an article shown nowhere gives an empty
            // string.
            if (IndexFlow.find(lists.getChildAt(i), title) != null) {
                TextView like = (TextView) like(lists.getChildAt(i), title);
                // Drawables made from one resource share a constant state, so equality shows the
                // left drawable (index 0) is the liked picture.
                boolean liked = like.getCompoundDrawables()[0].getConstantState() == like.getResources().getDrawable(R.mipmap.index_neighbor_zan).getConstantState();
                shown.append(' ').append(like.getText()).append(liked ? "♥" : "");
            }
        }
        // Each entry starts with a space, and trim drops the first. Two liked lists with count 1
        // give "1♥ 1♥"; one unliked list with count 0 gives "0".
        return shown.toString().trim();
    }
}
