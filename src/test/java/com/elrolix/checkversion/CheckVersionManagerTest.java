package com.elrolix.checkversion;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obvodor.app.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check posts to the platform and reports the newest version's status, unless that
 * version is the ignored one.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CheckVersionManagerTest {
    private final int[] status = {0};

    @Test
    public void reportsStatusUnlessIgnored() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"code\":200,\"data\":{\"versionStatus\":3,\"versionName\":\"2.0.0\"}}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/checkVersion", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Utils.init((Application) RuntimeEnvironment.getApplication());
        CheckVersionManager m = CheckVersionManager.INSTANCE;
        m.setBaseURL("http://127.0.0.1:" + server.getAddress().getPort() + "/checkVersion");
        m.setApplicationId("5");
        m.setAppChannelId("1");
        m.setOnResult(new CheckVersionManager.onResult() {
            public void setOnSuccessResult(int code, com.elrolix.checkversion.entity.CheckVersionEntity entity) {
                status[0] = code;
            }

            public void setOnFailResult(String msg) {
                status[0] = -1;
            }
        });
        assertEquals(3, check(m, "1.0.0"));
        assertEquals(1, check(m, "2.0.0"));
        server.stop(0);
    }

    private int check(CheckVersionManager m, String ignored) throws InterruptedException {
        status[0] = 0;
        m.setIgnoreVersion(ignored);
        m.versionCheck();
        for (int i = 0; i < 100 && status[0] == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status[0];
    }
}
