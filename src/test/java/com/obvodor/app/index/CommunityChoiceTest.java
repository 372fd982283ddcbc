/*
 * Walks the community choice end to end on one MainActivity kept for the whole test. It signs in
 * 王五 with location granted but no position, then picks 松涛苑 and checks that the home's name,
 * notices and hotline follow it, including after 我的 reloads the user. The city picker's result is
 * handed back by hand to the community screen that started it. ChoiceCommunityActivity is opened
 * directly and used with a district. Finally 李四 is signed in on the same main screen to see his
 * verified section and to be refused 报事报修 on 松涛苑.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.ChoiceCommunityActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the main screen 王五 (no verified house) opens the community choice and picks a community;
 * the search fields say what they take; the home screen then shows the chosen community, its notices (松涛苑 has none) and
 * its 服务热线, also after 我的 has read the user again; the choice then
 * names it current, and a city without communities (北城市) lists none. On the other community
 * screen (ChoiceCommunityActivity) the user picks a district, searches and switches back. 李四, a
 * second phone, sees his verified community; on 松涛苑, where he has none, 报事报修 is not his to use.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityChoiceTest {

    @Test
    public void chosenCityAndCommunityReachTheHomeScreen() throws Exception {
        // The sign-in comes before main opens, so the start loads this user's community and
        // notices.
        AppDriver.signIn("13800000002");
        // The user allowed location earlier; the location stand-in then finds no position.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园") && IndexFlow.shows(main, "冬季供暖开始通知")));

        main.findViewById(R.id.llCommunity).performClick();
        Activity select = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(select, "松涛苑")));
        // findViewById on the RecyclerView returns the first match in depth order, which is the
        // first row's mark.
        ImageView mark = select.findViewById(R.id.rvCommunity).findViewById(R.id.ivCurrent); // the current 枫林花园's row (the first) shows its mark
        assertTrue(mark.isShown() && mark.getDrawable() != null);
        TextView current = select.findViewById(R.id.tvCurrent);
        // unreadable is false only when the text colour differs from a plain colour background, so
        // a name painted over its own colour fails here.
        assertTrue("枫林花园".contentEquals(current.getText()) && !IndexFlow.unreadable(current));
        // 王五 has no verified house, so the certify section stays hidden; it is shown for 李四 at the
        // end.
        assertFalse(select.findViewById(R.id.llCertify).isShown());
        EditText search = select.findViewById(R.id.etSearchCommunity);
        assertTrue("输入社区名称".contentEquals(search.getHint()));
        search.setText("花园"); // while typing, the clear picture shows its word; a tap empties the field
        assertTrue(IndexFlow.find((View) select.findViewById(R.id.ivCloseSearch).getParent(), "清除").isShown());
        select.findViewById(R.id.ivCloseSearch).performClick();
        // The clear control hides again once the field is empty.
        assertTrue(search.getText().length() == 0 && !select.findViewById(R.id.ivCloseSearch).isShown());

        IndexFlow.tapRow(select, "松涛苑");
        // Choosing a row finishes the picker. The main screen then has to show the new community
        // and its empty notices.
        assertTrue(AppDriver.waitUntil(select::isFinishing));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "松涛苑") && IndexFlow.shows(main, "暂无通知公告")));
        main.findViewById(R.id.llCall).performClick(); // 服务热线: 松涛苑's property
        assertTrue(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getDataString().endsWith("0311-80000001"));
        AppDriver.idle();
        main.findViewById(R.id.llMine).performClick(); // 我的 reads the user again: he keeps the community he chose, and its notices (none) list
        AppDriver.settle();
        main.findViewById(R.id.llHome).performClick();
        main.findViewById(R.id.llNotice).performClick();
        Activity notices = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(notices, "此标签下暂无公告")));
        notices.finish();

        main.findViewById(R.id.llCommunity).performClick();
        Activity again = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> "松涛苑".contentEquals(((TextView) again.findViewById(R.id.tvCurrent)).getText())));
        again.findViewById(R.id.tvCityName).performClick();
        // The request is peeked before AppDriver.next consumes the started activity. Its intent is
        // needed later because Robolectric never returns the city screen's result by itself.
        ShadowActivity.IntentForResult request = shadowOf(again).peekNextStartedActivityForResult();
        Activity city = AppDriver.next();
        assertTrue("输入城市名称".contentEquals(((EditText) city.findViewById(R.id.etSearchCommunity)).getHint()));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(city, "定位未开启") && IndexFlow.shows(city, "关闭"))); // the tip's close picture says what it does
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(city, "北城市")));
        IndexFlow.tapRow(city, "北城市");
        assertTrue(city.isFinishing());
        Intent result = shadowOf(city).getResultIntent();
        // Delivers RESULT_OK with the city screen's own result intent to the community screen, as
        // the framework would on return.
        shadowOf(again).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(IndexFlow.shows(again, "北城市"));
        // Communities of the old city must go, since 北城市 has none to list.
        assertTrue(AppDriver.waitUntil(() -> !IndexFlow.shows(again, "枫林花园")));
        AppDriver.screenshot(again, "community-choice-north.png");
        View close = (View) IndexFlow.find(again.getWindow().getDecorView(), "关闭").getParent(); // a finger on the tip's 关闭 closes the tip
        // A DOWN then UP at the view's centre sends the close through its touch handling rather
        // than through performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) close.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, close.getWidth() / 2f, close.getHeight() / 2f, 0));
        AppDriver.idle();
        assertFalse(again.findViewById(R.id.llLocationTip).isShown());
        again.finish();

        // The other community screen (no route opens it): with no position, the user picks a
        // district and searches in it.
        Activity choice = AppDriver.open(new Intent(main, ChoiceCommunityActivity.class));
        choice.findViewById(R.id.tvDistrictName).performClick();
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) choice.findViewById(R.id.etSearchCommunity)).setText("枫林");
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(choice, "枫林花园")));
        // find returns null for a hidden view, so a non-null result shows the clear text is
        // visible while there is text.
        assertTrue(IndexFlow.find((View) choice.findViewById(R.id.ivCloseSearch).getParent(), "清除") != null); // shown while typing, the clear picture says what it does
        IndexFlow.tapRow(choice, "枫林花园");
        assertTrue(AppDriver.waitUntil(choice::isFinishing));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));

        // The user changes without relaunching, so the same main screen must pick up the new
        // sign-in.
        AppDriver.signIn("13800000001");
        main.findViewById(R.id.llCommunity).performClick();
        Activity verified = AppDriver.next();
        // 李四's verified community shows the certify section, unlike 王五's earlier.
        assertTrue(AppDriver.waitUntil(() -> verified.findViewById(R.id.llCertify).isShown() && IndexFlow.shows(verified, "枫林花园")));
        // on 松涛苑, where his house is not verified, 报事报修 is not his to use
        IndexFlow.tapRow(verified, "松涛苑");
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "暂无通知公告")));
        // The home data that the menu's check reads must land before 报事报修 is tapped, or the dialog
        // could not appear.
        AppDriver.settle();
        IndexFlow.tap(IndexFlow.find(main.findViewById(R.id.rvMenu), "报事报修"));
        assertTrue(IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还不是认证用户") != null);
    }
}
