/*
 * Hands JPush callbacks straight to the app's JPushMessage receiver and checks what it posts and
 * what it opens, reading posted notifications through Robolectric's NotificationManager shadow.
 * The main screen is created before sign-in and kept, so both taps must bring back that same
 * instance rather than start a new one. The first part checks a custom message with a link; the
 * second taps a notification whose extras carry nothing.
 */
package com.obvodor.app.pushmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * A custom push message handed to the app's receiver becomes a notification with its title; tapped,
 * its link sh://main/information brings the running main screen to its information tab. A notification with no link,
 * tapped, brings the main screen.
 */
@RunWith(AppTestRunner.class)
public class PushMessageTest {

    @Test
    public void customMessageBecomesNotificationThatOpensItsLink() throws Exception {
        MainActivity main = IndexFlow.main();
        AppDriver.signIn("13800000001");
        Context app = ApplicationProvider.getApplicationContext();
        CustomMessage message = new CustomMessage();
        // The JSON title becomes the notification's content title, and extend.url carries the link
        // that the tap follows.
        message.message = "{\"moduleType\":1,\"title\":\"停水通知\",\"body\":\"12月8日上午停水\",\"extend\":{\"url\":\"sh://main/information\"}}";

        new JPushMessage().onMessage(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so a receiver posting twice for one message fails
        // here.
        assertEquals(1, posted.size());
        assertEquals("停水通知", shadowOf(posted.get(0)).getContentTitle());

        // send fires the notification's PendingIntent just as a tap would.
        posted.get(0).contentIntent.send();
        // assertSame proves the running main screen was brought forward instead of a new one being
        // created.
        assertSame(main, AppDriver.next());
        // Text from the information tab appearing shows the link switched tabs, not only that the
        // screen came forward.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        NotificationMessage tapped = new NotificationMessage(); // a notification with no link, tapped: the main screen
        // Empty JSON extras carry no link, so the tap falls back to the main screen.
        tapped.notificationExtras = "{}";
        new JPushMessage().onNotifyMessageOpened(app, tapped);
        assertSame(main, AppDriver.next());
    }
}
