package com.obvodor.app.message;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.message.mvp.ui.activity.MessageDetailActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The detail screen of the seeded message shows its title and text.
 */
@RunWith(AppTestRunner.class)
public class MessageDetailTest {

    @Test
    public void detailShowsTheSeededMessage() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        MessageDetailActivity detail = AppDriver.open(new Intent(context, MessageDetailActivity.class).putExtra("id", "9001"));
        TextView tvTitle = detail.findViewById(R.id.tvTitle);
        TextView tvContent = detail.findViewById(R.id.tvContent);
        assertTrue(AppDriver.waitUntil(() -> "缴费提醒".equals(tvTitle.getText().toString())));
        assertTrue("您有一笔物业费待缴".equals(tvContent.getText().toString()));
    }
}
