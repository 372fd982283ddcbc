/*
 * Exercises the visitor-invitation (访客通行) flow for a user with a verified house. It generates two
 * invitations with opposite car and unit choices and checks each detail page, the stored payload
 * and the invitation list. It then opens one row while the server is held, and finally checks what
 * other users are offered. Counts from `BackendServer` include one seeded past visit, so stored
 * counts are one above the invitations made here. The later sign-ins reuse the same MainActivity,
 * which must pick up the new user's home data before its menu is used again.
 */
package com.obvodor.app.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.guest.mvp.ui.activity.GuestGenerateInvitationActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestInvitationDetailActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestInvitationListActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home menu's 访客通行 (sh://visitor) for the user with a verified house: the car counter offers
 * the user's two spaces there; 不可进单元门 hides the houses to pick; two invitations to the user's community, the first
 * with 使用车位 and 可进单元门 (its detail and row name the garage and the house), the second with 不使用车位 and 不可进单元门 (neither does); 邀请记录 lists
 * both with community (the first with its house) and their labelled dates, beside his seeded past visit, and a row opens its detail (no 取消邀请 until its status is answered). A second phone's user without a house,
 * who opens the sh://visitor link, is offered no community; a third's, with his own verified house there, is offered it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuestInvitationTest {

    @Test
    public void generatesTwoInvitationsAndSeesThem() throws Exception {
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        Activity generate = ServiceFlow.menu(main, "访客通行");
        assertTrue(String.valueOf(generate), generate instanceof GuestGenerateInvitationActivity);
        TextView tvCommunity = generate.findViewById(R.id.tvCommunity);
        // The community name arrives asynchronously, so it is awaited before the car counter is
        // read.
        assertTrue(AppDriver.waitUntil(() -> "枫林花园".contentEquals(tvCommunity.getText())));
        // The car counter must be shown and read 2, the user's two spaces in this community.
        assertTrue(generate.findViewById(R.id.llCarNum).isShown() && "2".contentEquals(((TextView) generate.findViewById(R.id.tvCarNum)).getText()));
        AppDriver.screenshot(generate, "guest-invite-cars.png");
        generate.findViewById(R.id.rbInUnitNo).performClick(); // 不可进单元门: no house to pick
        // Choosing 不可进单元门 must hide floatLayout, which holds the houses to pick.
        assertFalse(generate.findViewById(R.id.floatLayout).isShown());

        for (int i = 1; i <= 2; i++) {
            // The first pass picks car and unit entry, the second neither, so the detail checks
            // can tell them apart.
            generate.findViewById(i == 1 ? R.id.rbInCar : R.id.rbInCarNo).performClick(); // the first uses a car space, the second not
            generate.findViewById(i == 1 ? R.id.rbInUnit : R.id.rbInUnitNo).performClick(); // the first enters the unit, the second not
            ServiceFlow.tapRow(generate, "生成邀请函");
            // A copy of i, because the lambda below needs an effectively final variable.
            int count = i;
            assertTrue(AppDriver.waitUntil(() -> server.items("uc/guest").size() == count + 1)); // beside his seeded visit
            Activity detail = AppDriver.next();
            assertTrue(detail instanceof GuestInvitationDetailActivity);
            assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(detail, "枫林花园") && ServiceFlow.shows(detail, "东门")));
            // The garage and the house must appear on the first invitation's detail and be absent
            // from the second's.
            assertEquals(count == 1, ServiceFlow.shows(detail, "地下一层车库"));
            assertEquals(count == 1, ServiceFlow.shows(detail, "1号楼1单元101"));
            AppDriver.screenshot(detail, "guest-invitation" + i + ".png");
            detail.finish();
        }
        String stored = String.valueOf(server.items("uc/guest"));
        // The stored invitations must carry the community id and, from the first invitation, the
        // single house id.
        assertTrue(stored, stored.contains("\"communityId\":\"2001\"") && stored.contains("\"estateIds\":[\"5101\"]"));

        ServiceFlow.tapRow(generate, "邀请记录");
        Activity list = AppDriver.next();
        assertTrue(list instanceof GuestInvitationListActivity);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Three rows are the two new invitations plus the seeded visit, which names its community
        // and house.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(list); return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3
                && ServiceFlow.shows(list, "到访  枫林花园1号楼1单元101"); }));
        // No row may show the text "null", so every field shown must have a value.
        assertFalse(ServiceFlow.shows(list, "null"));
        // The row at position 0 must lack the garage and the house while position 1 has the
        // garage, which fixes the order the list must show the two invitations in.
        assertTrue(ServiceFlow.find(rows.getChildAt(0), "地下一层车库", false) == null && ServiceFlow.find(rows.getChildAt(1), "地下一层车库", false) != null);
        assertTrue(ServiceFlow.find(rows.getChildAt(0), "1号楼1单元101", false) == null);
        assertTrue(ServiceFlow.find(rows.getChildAt(0), "到访日期", true) != null && ServiceFlow.find(rows.getChildAt(0), "创建时间", true) != null);
        AppDriver.screenshot(list, "guest-invitations.png");
        ServiceFlow.tapRow(list, "到访  枫林花园1号楼1单元101");
        Activity opened;
        // The server's lock is held while the detail opens and is checked, so the check sees the
        // screen before the status is known; the wait for 取消邀请 below runs only after the lock is
        // released.
        synchronized (server) { // its detail not answered yet: no 取消邀请 before its status is known
            opened = AppDriver.next();
            assertTrue(ServiceFlow.shows(opened, "到访小区") && !ServiceFlow.shows(opened, "取消邀请"));
        }
        assertTrue(opened instanceof GuestInvitationDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(opened, "1号楼1单元101") && ServiceFlow.shows(opened, "门牌号") && ServiceFlow.shows(opened, "取消邀请")));
        AppDriver.screenshot(opened, "guest-invitation-opened.png");
        // Opening a detail must add nothing to the stored invitations.
        assertEquals(3, server.items("uc/guest").size());

        AppDriver.signIn("13800000002");
        // The second user has no house, so the screen must say no community can be invited to and
        // must not offer the first user's.
        Activity none = AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse("sh://visitor")));
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(none); return ServiceFlow.shows(none, "认证社区中暂无可生成邀请函的社区"); }));
        assertFalse(ServiceFlow.shows(none, "枫林花园"));
        none.finish();
        AppDriver.signIn("13800000003");
        AppDriver.settle(); // the home's data for him (his verified house opens 访客通行)
        // The same MainActivity is reused after the third sign-in, so its menu must now reflect
        // this user's verified house.
        Activity his = ServiceFlow.menu(main, "访客通行");
        // This user's own house must be offered, and the first user's must not.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(his); return ServiceFlow.shows(his, "1号楼1单元301") && !ServiceFlow.shows(his, "1号楼1单元101"); }));
        AppDriver.screenshot(his, "guest-invite-own.png");
    }
}
