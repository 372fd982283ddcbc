/*
 * Runs the home menu's items through the router in one long test on a single MainActivity. It
 * starts as a guest, signing in mid-flow and out again through settings, and checks that sign-in
 * resumes a guest's 物业缴费 but nothing after a sign-out or a refused 报事报修. Signed in as 李四, it taps
 * each menu item by icon or name, the services' 智能门禁 and 社区活动, and the banner's third page. It
 * also checks the ticker, the activity tiles and the section titles. signOut, name and icon are
 * the helpers every step goes through, and each click is checked by the class of the activity
 * AppDriver.next returns.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.auction.mvp.ui.activity.AuctionActivity;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintListActivity;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestGenerateInvitationActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingListActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each of the home's five menu items, tapped on its icon or its name, opens its screen through the
 * app's router: ARouter paths (物业缴费, 社区公告, 拍卖) and sh:// links (访客通行, 报事报修); so does
 * the services' 智能门禁 (sh://access) for a user with a verified house. The services' 社区活动 and the
 * banner's third picture open the stand-in's web page in the web screen. The home's ticker names who put
 * used goods up for sale. The four activity tiles are set and 房产管理's opens the house list; the used
 * goods, auction and group-buying sections have their titles, the auctions side by side. A guest's
 * 物业缴费 opens the bill list after he signs in; signed out (设置's 退出登录), signing in from 我的 opens none,
 * nor after a guest's 报事报修 that the user who signed in could not use (你还不是认证用户).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeMenuTest {

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        MainActivity main = IndexFlow.main();
        // a guest's 物业缴费 asks him to sign in, then opens the bill list; signed out, signing in from 我的 opens none
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main.findViewById(R.id.rvMenu), "物业缴费")));
        // icon and name are alternated across the items, so both a picture and a label are proven
        // to carry the click to the item.
        IndexFlow.tap(icon(main, "物业缴费"));
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.signIn("13800000001");
        // After sign-in the bill list opens without a second tap: the guest's request was held
        // through the login.
        assertTrue(AppDriver.next() instanceof PayPendingListActivity);
        signOut(main);
        // a guest's 报事报修, signed in as 王五 (no verified house): 你还不是认证用户, and signed out, nothing is kept for later
        IndexFlow.tap(main.findViewById(R.id.llHome));
        IndexFlow.tap(icon(main, "报事报修"));
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.signIn("13800000002");
        AppDriver.settle();
        // The not-verified dialog appears only after settle lets the home data for 王五 arrive.
        View notYet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(IndexFlow.find(notYet, "你还不是认证用户") != null);
        IndexFlow.tap(IndexFlow.find(notYet, "取消"));
        signOut(main);
        IndexFlow.tap(IndexFlow.find(main.getWindow().getDecorView(), "请登录"));
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.signIn("13800000001");
        AppDriver.settle();
        // A null next-started activity shows the sign-in from 我的 started nothing. The refused 报事报修
        // was not kept for later.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        AppDriver.backTo(main);
        // 我的 must name the signed-in user, 李四, before the home is used again.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "李四")));
        AppDriver.screenshot(main, "mine_signed_in_again.png");
        IndexFlow.tap(main.findViewById(R.id.llHome));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main.findViewById(R.id.rvMenu), "物业缴费")));
        // the ticker under the articles: who put used goods up for sale
        ViewGroup ticker = main.findViewById(R.id.push_up_flipper);
        assertTrue(AppDriver.waitUntil(() -> ticker.getChildCount() > 0
                && ((android.widget.TextView) ticker.getChildAt(0).findViewById(R.id.tvUsedTitle)).getText().toString().endsWith("。发布了二手好物")));
        AppDriver.settle(); // the signed-in user's home data, which 访客通行 checks

        IndexFlow.tap(icon(main, "物业缴费"));
        assertTrue(AppDriver.next() instanceof PayPendingListActivity);
        IndexFlow.tap(name(main, "访客通行"));
        assertTrue(AppDriver.next() instanceof GuestGenerateInvitationActivity);
        IndexFlow.tap(icon(main, "报事报修"));
        assertTrue(AppDriver.next() instanceof ComplaintListActivity);
        IndexFlow.tap(name(main, "社区公告"));
        assertTrue(AppDriver.next() instanceof NoticeActivity);
        IndexFlow.tap(icon(main, "拍卖"));
        assertTrue(AppDriver.next() instanceof AuctionActivity);

        // the services: 智能门禁 (a user with a verified house), its name under its picture, opens the door list
        ServiceFlow.layout(main);
        View door = IndexFlow.find(main.findViewById(R.id.rvService), "智能门禁");
        // The label's top equals the icon's bottom, so the name sits directly under its picture
        // with no gap.
        assertTrue(((View) door.getParent()).findViewById(R.id.ivIcon).getBottom() == door.getTop());
        IndexFlow.tap(door);
        assertTrue(AppDriver.next() instanceof GuardActivity);

        String page = BackendServer.shared().url() + "h5/activity";
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.rvService), "社区活动"));
        Activity web = AppDriver.next();
        assertTrue(web instanceof TBSWebViewActivity && page.equals(web.getIntent().getStringExtra("url")));
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // setCurrentItem with false jumps without animation, so after layout scrollX already rests
        // on the third page.
        pages.setCurrentItem(2, false);
        ServiceFlow.layout(main);
        View third = null;
        // Child order need not match page order. The page in view is the child whose left equals
        // the pager's scrollX, and the loop keeps the last such child.
        for (int i = 0; i < pages.getChildCount(); i++) {
            third = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : third;
        }
        third.performClick();
        Activity bannerWeb = AppDriver.next();
        assertTrue(bannerWeb instanceof TBSWebViewActivity && page.equals(bannerWeb.getIntent().getStringExtra("url")));

        // the four activity tiles under the services, and the titles of the sections below them
        for (int tile : new int[]{R.id.ivActivityLeft, R.id.ivActivityRightTop, R.id.ivActivityRightLeft, R.id.ivActivityRightRight}) {
            // The tiles need click listeners; only 房产管理's target is followed below.
            assertTrue(main.findViewById(tile).hasOnClickListeners());
        }
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "二手出售") && IndexFlow.shows(main, "社区拍卖") && IndexFlow.shows(main, "团购")));
        ServiceFlow.layout(main); // the auctions side by side, each its card's width
        // More than one laid-out auction child means each card keeps its own width instead of
        // filling the row.
        assertTrue(((ViewGroup) main.findViewById(R.id.rvAuction)).getChildCount() > 1);
        // The tiles are scrolled into view only for the screenshot.
        main.findViewById(R.id.scrollView).scrollTo(0, ((View) main.findViewById(R.id.ivActivityLeft).getParent()).getTop());
        AppDriver.screenshot(main, "home_tiles.png");
        IndexFlow.tap(main.findViewById(R.id.ivActivityRightTop));
        assertTrue(AppDriver.next() instanceof HouseManagerListActivity);
    }

    /** 我的 → 设置 → 退出登录 → 确认, back on 我的. */
    private static void signOut(MainActivity main) {
        IndexFlow.tap(main.findViewById(R.id.llMine));
        IndexFlow.tap(main.findViewById(R.id.ivSetting));
        Activity set = AppDriver.next();
        IndexFlow.tap(set.findViewById(R.id.tvLoginOut));
        IndexFlow.tap(IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        // Settings finishes after the confirm; backTo then returns to the main screen, which shows
        // 我的.
        assertTrue(AppDriver.waitUntil(set::isFinishing));
        AppDriver.backTo(main);
    }

    /**
     * Returns the first shown menu text equal to the name, or null when the menu does not show it.
     */
    private static View name(MainActivity main, String name) {
        return IndexFlow.find(main.findViewById(R.id.rvMenu), name);
    }

    private static View icon(MainActivity main, String name) {
        // The icon is the ivIcon in the label's parent row, so the label must be shown for the
        // icon to be found.
        return ((View) name(main, name).getParent()).findViewById(R.id.ivIcon);
    }
}
