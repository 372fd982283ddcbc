package com.obvodor.app.notice;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The notice list of the user's community shows the seeded notice.
 */
@RunWith(AppTestRunner.class)
public class NoticeListTest {

    @Test
    public void listShowsTheSeededNotice() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        NoticeActivity notice = AppDriver.open(new Intent(context, NoticeActivity.class));
        RecyclerView rvNotice = notice.findViewById(R.id.rvNotice);
        assertTrue(AppDriver.waitUntil(() -> {
            rvNotice.measure(0, 0);
            rvNotice.layout(0, 0, 1080, 1920);
            TextView title = rvNotice.getChildCount() == 0 ? null : rvNotice.getChildAt(0).findViewById(R.id.tvNoticeTitle);
            return title != null && "12月8日上午停水通知".equals(title.getText().toString());
        }));
    }
}
