package com.obvodor.app.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** A presenter's failed request reaches ResponseErrorListenerImpl, which tells the user why. */
@RunWith(AppTestRunner.class)
public class ResponseErrorTest {

    @Test
    public void serverFaultIsToldToTheUser() {
        BackendServer.shared().failNext("notice/cate/list_category", 500);
        AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), NoticeActivity.class));
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("服务器发生错误", ShadowToast.getTextOfLatestToast());
    }
}
