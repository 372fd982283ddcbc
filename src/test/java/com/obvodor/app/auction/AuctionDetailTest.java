package com.obvodor.app.auction;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.auction.mvp.ui.activity.AuctionActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionDetailActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The auction screen lists the seeded auction of the user's community; tapping it opens its
 * detail with the goods' name.
 */
@RunWith(AppTestRunner.class)
public class AuctionDetailTest {

    @Test
    public void listOpensTheSeededAuction() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        AuctionActivity auction = AppDriver.open(new Intent(context, AuctionActivity.class));
        assertTrue(AppDriver.waitUntil(() -> {
            RecyclerView list = auction.findViewById(R.id.recyclerView);
            if (list == null) {
                return false;
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView title = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tvTitle);
            return title != null && "实木书桌".equals(title.getText().toString());
        }));
        ((RecyclerView) auction.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof AuctionDetailActivity);
        TextView tvName = detail.findViewById(R.id.tvName);
        assertTrue(AppDriver.waitUntil(() -> "实木书桌".equals(tvName.getText().toString())));
    }
}
