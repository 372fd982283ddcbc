package com.obvodor.app.house;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The signed-in user's house list holds the one seeded house, so it opens that house's detail,
 * which shows the house's community.
 */
@RunWith(AppTestRunner.class)
public class HouseListTest {

    @Test
    public void listOpensTheSeededHouse() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        String phone = "13800000001";
        AppDriver.signIn(phone);
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) {
            // the screens the sign-in started are not looked at here
        }

        AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), HouseManagerListActivity.class));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof HouseDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.tvCommunity) != null
                && "枫林花园".equals(((TextView) detail.findViewById(R.id.tvCommunity)).getText().toString())));
    }
}
