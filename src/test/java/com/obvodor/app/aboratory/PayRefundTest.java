package com.obvodor.app.aboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The laboratory's pay test screen: a WeChat order (it stays unpaid), then its refund, which the
 * backend refuses with the reason shown to the user; its 用户调试 screen unbinds an account and
 * updates a setting.
 */
@RunWith(AppTestRunner.class)
public class PayRefundTest {

    @Test
    public void refundOfAnUnpaidOrderSaysWhy() throws Exception {
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        // nothing in the app links the laboratory's pay screen: opened by its route
        ARouter.getInstance().build("/laboratory/paytest").navigation(main);
        Activity pay = AppDriver.next();
        pay.findViewById(R.id.tvWechatPay).performClick();
        // the app holds the order once it hands it to WeChat (no WeChat app here: it stays unpaid)
        assertTrue(AppDriver.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed"))));
        assertEquals(1, server.items("payOrders").size());
        pay.findViewById(R.id.tvRefund).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppDriver.waitUntil(() -> "订单未支付，无法退款".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    /** 赵六's WeChat account, tapped on 用户调试, is unbound at the backend too (the request names its bind id). */
    @Test
    public void userTestUnbindsTheAccount() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity screen = userTest("13800000003");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(screen); return ServiceFlow.find(screen.getWindow().getDecorView(), "赵六的微信", true) != null; }));
        ServiceFlow.tapRow(screen, "赵六的微信");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(screen); return ServiceFlow.find(screen.getWindow().getDecorView(), "未绑定", true) != null; }));
        assertTrue(String.valueOf(server.items("uc/userinfo")), AppDriver.waitUntil(() -> !String.valueOf(server.items("uc/userinfo")).contains("wx-open-1003")));
    }

    /** 修改用户设置 on 用户调试 names the setting it changes, beside its new value. */
    @Test
    public void userTestNamesTheSettingItUpdates() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity screen = userTest("13800000001");
        screen.findViewById(R.id.tvUpdateSet).performClick();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(server.items("uc/user_setting")).contains("实名")));
        assertTrue(String.valueOf(server.items("uc/user_setting")), String.valueOf(server.items("uc/user_setting")).contains("fdc55e84-1271-11ea-a614-ac1f6bd6993a"));
    }

    /** 用户调试 of the user signed in on the phone. */
    private static Activity userTest(String phone) {
        AppDriver.signIn(phone);
        ARouter.getInstance().build("/laboratory/usertest").navigation(IndexFlow.main());
        return AppDriver.next();
    }
}
