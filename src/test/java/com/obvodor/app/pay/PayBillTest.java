/*
 * Walks the property-bill screens signed in as two users, checking both what each screen shows and
 * what the backend records under payOrders. The list activity opened at the start stays open and
 * is reused for every later branch, so each branch finishes its own screen before the next row is
 * tapped. The order count links the steps: it becomes 1 after the WeChat payment and must still be
 * 1 after the retry and after the refused bill. PayManager's static flags tie the pay step to the
 * later query, so the pause and resume only happen after both are set.
 */
package com.obvodor.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingDetailActivity;
import com.obvodor.app.paymanager.PayManager;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pending bills: the water bill's detail is paid with WeChat (no WeChat app: the order stays
 * unpaid); back on the screen the app asks for that bill, still unpaid, and offers a retry, which asks again (no second
 * order). A prepaid
 * bill's 周期数 picked anew shows the amount and end the stand-in computes for it. The paid
 * bill's record shows its values (no "null"), its transaction number too. A second user's bill for a house
 * not in use is refused as a house or car space.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayBillTest {

    @Test
    public void paysABillThatStaysUnpaid() throws Exception {
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        Activity list = ServiceFlow.menu(main, "物业缴费");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(list); return ServiceFlow.shows(list, "物业费") && ServiceFlow.shows(list, "水费"); }));
        assertFalse(ServiceFlow.shows(list, "2026-11-05"));
        // The literal text null would mean an unset field was rendered as text instead of being
        // left blank or filled.
        assertFalse(ServiceFlow.shows(list, "null"));

        ServiceFlow.tapRow(list, "水费");
        Activity detail = AppDriver.next();
        assertTrue(String.valueOf(detail), detail instanceof PayPendingDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(detail, "36.50")));
        assertFalse(ServiceFlow.shows(detail, "null"));
        // The type icon is loaded asynchronously, so the test waits for a drawable instead of
        // checking it at once.
        assertTrue(AppDriver.waitUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.ivType)).getDrawable() != null));
        detail.findViewById(R.id.rbWechat).performClick();
        detail.findViewById(R.id.btnPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.items("payOrders").size() == 1));
        String order = String.valueOf(server.items("payOrders"));
        // The order is read as its serialized JSON text, so each field is matched together with
        // its quoting: billId and payType as strings, payStatus as a number.
        assertTrue(order, order.contains("\"billId\":\"6302\"") && order.contains("\"payType\":\"2\"") && order.contains("\"payStatus\":0"));

        // back from the pay app (once the app holds the order): the bill asked for (6302) is still unpaid
        assertTrue(AppDriver.waitUntil(() -> PayManager.isCreateOrderSuc && PayManager.isBillPay));
        // A pause followed by a resume acts like the return from the pay app, and the resume
        // triggers the payment-result query.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && ServiceFlow.find(shown.getWindow().getDecorView(), "查询支付结果失败", false) != null;
        }));
        // The failed query leaves the detail screen open, with the dialog on top of it.
        assertFalse(detail.isFinishing());
        // 重试 with that query failing: the bill is asked for again, not paid a second time
        server.failNext("pay/app/v2/bill/detail", 500);
        // The current dialog is kept so the wait below can tell a newly shown dialog from this
        // one.
        Dialog asked = ShadowDialog.getLatestDialog();
        IndexFlow.find(asked.getWindow().getDecorView(), "重试").performClick();
        AppDriver.settle();
        // Still one order: the retry only queried the bill again and created no second order.
        assertEquals(1, server.items("payOrders").size());
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().isShowing()));
        detail.finish();

        // 物业费预存 by the month: 3 picked as 周期数 asks the stand-in for three months' amount and end
        ServiceFlow.tapRow(list, "物业费预存");
        Activity prepay = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(prepay, "1个月") && ServiceFlow.shows(prepay, "267.00")));
        prepay.findViewById(R.id.itnPeriod).performClick();
        com.obvodor.app.address.AddressAddTest.wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The amount for 3 months is 3 × 267.00 = 801.00, and the screen shows it with the
        // currency sign after the pick.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(prepay, "3个月") && ServiceFlow.shows(prepay, "¥801.00") && ServiceFlow.shows(prepay, "2027/03/31")));
        AppDriver.screenshot(prepay, "pay_period.png");
        prepay.finish();

        // 缴费记录: the paid bill's detail, each value under its label
        ServiceFlow.tapRow(list, "缴费记录");
        // next() returns the activity the tap just started, here the records screen opened from
        // the list.
        Activity records = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(records); return ServiceFlow.shows(records, "物业费"); }));
        ServiceFlow.tapRow(records, "物业费");
        Activity record = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(record, "按月计费") && ServiceFlow.shows(record, "计费规则")
                && ServiceFlow.shows(record, "4200001234202611051234")));
        assertFalse(ServiceFlow.shows(record, "null"));
        AppDriver.screenshot(record, "pay_record.png");

        // 王五's 电费, for a house not in use: refused in words true of a house
        AppDriver.signIn("13800000002");
        Activity his = ServiceFlow.menu(main, "物业缴费");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(his); return ServiceFlow.shows(his, "电费"); }));
        ServiceFlow.tapRow(his, "电费");
        AppDriver.next().findViewById(R.id.btnPay).performClick();
        // Paying is refused on the spot with this toast, and the order count below shows no order
        // was created.
        assertEquals("该房屋或车位已停用，请联系物业", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.items("payOrders").size());
    }
}
