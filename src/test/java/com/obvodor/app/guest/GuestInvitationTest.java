package com.obvodor.app.guest;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.guest.mvp.ui.activity.GuestGenerateInvitationActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestInvitationDetailActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Generating a guest invitation picks the user's guarded community with its house number and
 * sends the invitation, which the backend then holds.
 */
@RunWith(AppTestRunner.class)
public class GuestInvitationTest {

    @Test
    public void generatesInvitation() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        GuestGenerateInvitationActivity generate = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), GuestGenerateInvitationActivity.class));
        TextView tvCommunity = generate.findViewById(R.id.tvCommunity);
        assertTrue(AppDriver.waitUntil(() -> "枫林花园".equals(tvCommunity.getText().toString())));
        generate.findViewById(R.id.btnGenerate).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("uc/guest").size() == 1));
        String stored = String.valueOf(BackendServer.shared().items("uc/guest"));
        assertTrue(stored, stored.contains("\"communityId\":\"2001\"") && stored.contains("\"estateIds\":[\"5101\"]"));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof GuestInvitationDetailActivity);
        String id = String.valueOf(detail.getIntent().getSerializableExtra("id"));
        assertTrue(id, !id.isEmpty() && stored.contains("\"id\":\"" + id + "\""));
    }
}
