/*
 * Drives the wallet screens end to end against the shared test backend. The first test takes one
 * signed-in user from the Mine tab into the small-change wallet, sets a pay password, files a
 * recharge order that stays unpaid, withdraws, reads the record list and checks the home tab's
 * balance. The second test seeds 41 more balance records and pages through the record list. Both
 * tests use the static helpers at the bottom: menu opens a toolbar popup item and returns the
 * screen it starts, and the public enterPassword and setPasswordFirst hold the pay-password steps.
 * Most checks poll with AppDriver.waitUntil, because screens and backend stores change only after
 * the step that causes them.
 */
package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
import com.obvodor.app.mine.mvp.ui.activity.MySmallChangeActivity;
import com.obvodor.app.mine.mvp.ui.adapter.SmallChangeAdapter;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * From the Mine tab's 零钱 a user whose WeChat is bound (seed user 赵六, 120 yuan) sets a pay
 * password, recharges (the order stays unpaid), withdraws within the limits the screen checks (each
 * amount beside its label), sees both lines of 零钱明细 and the home's 小钱包 after the withdrawal.
 * With 42 lines, 零钱明细 pulled up at its end loads its second page (failing at first, then pulled again) and third, no line twice,
 * and a pull-down shows a line added since.
 */
@RunWith(AppTestRunner.class)
public class WalletTest {

    @Test
    public void setPasswordRechargeAndWithdraw() throws Exception {
        // Lands on the Mine tab as the seed user. The wallet entry then starts
        // MySmallChangeActivity, which AppDriver.next returns; the cast fails if any other screen
        // opens.
        MainActivity main = MineFlow.mineTab("13800000003");
        main.findViewById(R.id.llSamllChange).performClick();
        MySmallChangeActivity wallet = (MySmallChangeActivity) AppDriver.next();
        // The 120.00 balance and the 提现 button both showing means the wallet's data has loaded.
        // Every later step starts from this screen.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(wallet, "120.00") && IndexFlow.shows(wallet, "提现")));

        // menu → 支付密码: no password yet, so the set screen; a mismatch first
        Activity set = menuPassword(wallet);
        ((EditText) set.findViewById(R.id.ctPasswordFrist)).setText("135790");
        ((EditText) set.findViewById(R.id.ctPasswordSecond)).setText("135791");
        // The mismatch is checked as soon as the second box is typed, with no submit tap. The
        // screen stays open, so the same activity takes the corrected pair next.
        assertEquals("两次密码输入不一致，请重新输入", MineFlow.toast());
        ((EditText) set.findViewById(R.id.ctPasswordFrist)).setText("135790");
        ((EditText) set.findViewById(R.id.ctPasswordSecond)).setText("135790");
        // Matching entries finish the set screen with no further tap. The toast is read after the
        // finish, so it is the success toast and not the earlier mismatch toast.
        assertTrue(AppDriver.waitUntil(set::isFinishing));
        assertEquals("支付密码设置成功", MineFlow.toast());

        // 充值 10 yuan: an order is made and stays unpaid
        MineFlow.tap(wallet, "充值");
        // Tapping 充值 on the wallet starts the recharge screen, which is the newest started
        // activity.
        Activity recharge = AppDriver.next();
        ((EditText) recharge.findViewById(R.id.etMoney)).setText("10");
        assertTrue(IndexFlow.shows(recharge, "充值金额")); // the typed amount beside its label
        recharge.findViewById(R.id.tvRecharge).performClick();
        // Orders reach the payOrders store, and their string form holds the JSON, so contains
        // checks the total of 10 without parsing. The wait is needed because the click's request
        // is answered later.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("payOrders")).contains("\"totalPay\":\"10\"")));
        // Status 0 belongs to the order this test never pays, so the wallet's 120 is untouched by
        // the recharge.
        assertTrue(String.valueOf(BackendServer.shared().items("payOrders")).contains("\"status\":0"));
        // Finishing the recharge screen brings the wallet back, so the next tap finds 提现 there.
        recharge.finish();

        // 提现: 30 is below the limit, 60 goes through after the pay password
        MineFlow.tap(wallet, "提现");
        Activity withdraw = AppDriver.next();
        EditText money = withdraw.findViewById(R.id.etWithdrawMoney);
        money.setText("30");
        // The tip updates while the amount is typed. 30 is under the 50 minimum, so the tip states
        // the limit and no request is made.
        assertEquals("提现金额不能低于50元", ((TextView) withdraw.findViewById(R.id.tvTips)).getText().toString());
        money.setText("60");
        assertTrue(IndexFlow.shows(withdraw, "提现金额"));
        // This tap is on the withdraw screen's own 提现 button. It opens the pay password dialog
        // that enterPassword fills, and the dialog checks against the 135790 set above.
        MineFlow.tap(withdraw, "提现");
        enterPassword("135790");
        assertTrue(AppDriver.waitUntil(() -> "提现成功".equals(MineFlow.toast())));
        // The withdraw store holds the amount as the number 60. The balance record below holds a
        // two-decimal string: 120.00 − 60 = 60.00.
        assertTrue(String.valueOf(BackendServer.shared().items("nb/withdraw")).contains("\"amount\":60"));
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("nb/balanceRecord")).contains("\"balance\":\"60.00\"")));
        withdraw.finish();

        // menu → 零钱明细: both lines (the seed's top-up and the withdrawal) on one screen
        Activity details = menu(wallet, R.id.mingxi);
        // ServiceFlow.layout runs inside every poll, so rows bound since the last check are laid
        // out before shows looks for their text.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(details); return IndexFlow.shows(details, "系统充值") && IndexFlow.shows(details, "微信提现"); }));
        ServiceFlow.tapRow(details, "微信提现"); // its detail names the line too, and its order number's label
        Activity line = AppDriver.next();
        // The detail's tvTitle names the record's type, and its order-number label shows once the
        // detail has loaded.
        assertTrue(AppDriver.waitUntil(() -> "微信提现".contentEquals(((TextView) line.findViewById(R.id.tvTitle)).getText()) && IndexFlow.shows(line, "订单编号：")));
        line.finish();

        // back on the home tab, its 小钱包 shows what the withdrawal left
        details.finish(); wallet.finish(); AppDriver.backTo(main);
        main.findViewById(R.id.llHome).performClick();
        // The home tab's 小钱包 tile nests its amount in tvMoney inside llMoney. 60.00 is the same
        // balance the withdrawal's record stored.
        assertTrue(AppDriver.waitUntil(() -> "60.00".equals(((TextView) main.findViewById(R.id.llMoney).findViewById(R.id.tvMoney)).getText().toString())));
    }

    @Test
    public void detailsLoadPageByPage() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000003");
        for (int i = 0; i < 41; i++) { // 赵六's red packets: 42 lines with the seed's, pages of 20, 20 and 2
            // Each added record's balance rises by one from 121.00: i = 0 gives 121.00 and i = 40
            // gives 161.00. Every line is distinct, so a duplicate can be caught by id below.
            IndexFlow.post("nb/balanceRecord/add?userId=1003&tradeType=2&type=1&tradeMoney=1.00&balance=" + (121 + i) + ".00");
        }
        main.findViewById(R.id.llSamllChange).performClick();
        Activity details = menu(AppDriver.next(), R.id.mingxi);
        RecyclerView list = details.findViewById(R.id.rvSamllChange);
        SmallChangeAdapter rows = (SmallChangeAdapter) list.getAdapter();
        SmartRefreshLayout pull = details.findViewById(R.id.refreshLayout);
        // Twenty rows with the refresh layout back in None means the first page landed and no load
        // is in flight before the failure is armed.
        assertTrue(AppDriver.waitUntil(() -> rows.getData().size() == 20 && pull.getState() == RefreshState.None));
        BackendServer.shared().failNext("nb/balanceRecord/list", 500); // the second page fails at first: pulled up again, it comes
        // pullUp checks that the list reaches the given count. Asking for 20 here means the failed
        // second page added nothing to the first.
        assertTrue(ServiceFlow.pullUp(details, list, pull, 20));
        // Lets the failed request and its reset finish before the next pull starts.
        AppDriver.settle();
        assertTrue("lines: 40", ServiceFlow.pullUp(details, list, pull, 40)); // pulled up at its end: the second page, then the third
        assertTrue("lines: 42", ServiceFlow.pullUp(details, list, pull, 42));
        // The count of distinct RecordsBean ids is 42 only if no page was appended twice, for
        // example if the retried second page had landed on top of itself.
        assertEquals(42, rows.getData().stream().map(BalanceListEntity.RecordsBean::getId).distinct().count());
        IndexFlow.post("nb/balanceRecord/add?userId=1003&tradeType=9&type=2&tradeMoney=1.00&balance=160.00"); // a 水卡充值 since: a pull-down shows it
        // autoRefresh starts a pull-down from code. The reload starts from the first page, so the
        // rows drop back to 20, with the new 水卡充值 record among them.
        pull.autoRefresh();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(details); return rows.getData().size() == 20 && IndexFlow.shows(details, "水卡充值"); }));
    }

    /** On a pay screen that asks for a pay password first (请先设置支付密码): 去设置, the password twice, back on the screen. */
    public static void setPasswordFirst(Activity screen, String password) {
        // Waits for the newest dialog to be the one carrying 请先设置支付密码, so that an older dialog
        // ShadowDialog still tracks is not taken for it.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先设置支付密码") != null));
        IndexFlow.tap(IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
        // 去设置 starts the set screen, and both boxes are filled with the same password, so it
        // finishes on its own.
        Activity set = AppDriver.next();
        ((EditText) set.findViewById(R.id.ctPasswordFrist)).setText(password);
        ((EditText) set.findViewById(R.id.ctPasswordSecond)).setText(password);
        assertTrue(AppDriver.waitUntil(set::isFinishing));
        // Brings the calling pay screen back to the front, because callers carry on with it.
        AppDriver.backTo(screen);
        AppDriver.settle(); // what the screen reads again on its return (the password now set) has landed
    }

    /** Types the password into the shown pay password dialog (提现 or 零钱支付). */
    public static void enterPassword(String password) {
        // A one-slot array lets the polling lambda keep the dialog it finds, since a lambda can
        // only capture effectively final locals.
        Dialog[] shown = new Dialog[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Goes through every dialog shown so far. The last one still showing that has an
                // etPayPassword field is kept, dismissed ones are passed over, and a dialog that
                // doesn't match leaves the earlier pick in place.
                shown[0] = dialog.isShowing() && dialog.findViewById(R.id.etPayPassword) != null ? dialog : shown[0];
            }
            return shown[0] != null;
        }));
        ((EditText) shown[0].findViewById(R.id.etPayPassword)).setText(password);
    }

    /** The toolbar menu's 支付密码 item. */
    static Activity menuPassword(Activity wallet) {
        return menu(wallet, R.id.password);
    }

    /** The toolbar menu's item. */
    public static Activity menu(Activity wallet, int item) {
        // ivRight opens the toolbar's PopupMenu. idle lets it be built, so ShadowPopupMenu can
        // hand it back.
        wallet.findViewById(R.id.ivRight).performClick();
        AppDriver.idle();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener with the item found by id, instead of clicking inside
        // the popup window. AppDriver.next then returns the screen that item starts.
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return AppDriver.next();
    }
}
