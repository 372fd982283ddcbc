package com.obvodor.app.index;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the main screen the user opens the community choice, picks a city and then a community;
 * the home screen then shows the chosen community and its notices (松涛苑 has none). On the other community screen
 * (ChoiceCommunityActivity) the user picks a district, searches and switches back.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CommunityChoiceTest {

    @Test
    public void chosenCityAndCommunityReachTheHomeScreen() {
        // The user allowed location earlier; the location stand-in then finds no position.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园") && IndexFlow.shows(main, "冬季供暖开始通知")));

        main.findViewById(R.id.llCommunity).performClick();
        Activity select = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(select, "松涛苑")));
        TextView current = select.findViewById(R.id.tvName);
        assertTrue("枫林花园".contentEquals(current.getText()) && !IndexFlow.unreadable(current));

        select.findViewById(R.id.tvCityName).performClick();
        ShadowActivity.IntentForResult request = shadowOf(select).peekNextStartedActivityForResult();
        Activity city = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(city, "北城市")));
        IndexFlow.tapRow(city, "北城市");
        assertTrue(city.isFinishing());
        Intent result = shadowOf(city).getResultIntent();
        shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(IndexFlow.shows(select, "北城市"));

        IndexFlow.tapRow(select, "松涛苑");
        assertTrue(AppDriver.waitUntil(select::isFinishing));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "松涛苑") && IndexFlow.shows(main, "暂无通知公告")));

        // The other community screen (no route opens it): with no position, the user picks a
        // district and searches in it.
        Activity choice = AppDriver.open(new Intent(main, ChoiceCommunityActivity.class));
        choice.findViewById(R.id.tvDistrictName).performClick();
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) choice.findViewById(R.id.etSearchCommunity)).setText("枫林");
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(choice, "枫林花园")));
        IndexFlow.tapRow(choice, "枫林花园");
        assertTrue(AppDriver.waitUntil(choice::isFinishing));
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "枫林花园")));
    }
}
