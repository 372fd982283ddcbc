/*
 * Drives the auction screens end to end against the shared BackendServer and checks both what the
 * screens show and what the server stored, read back as JSON text. Each test first clears USSPUtil
 * and resets the server, so seeded users, auctions, offers, stars and addresses start the same
 * every time. bidsPaysAndStars is one long chain in which later steps rely on earlier ones: the
 * offer count, the growing list of pay orders, the address store and the log lines counted by
 * sendReqs. Helpers save an address through its form, pick a community on a header, and find a
 * tab's list by its fragment's "status" argument.
 */
package com.obvodor.app.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.address.mvp.ui.activity.AddAddressActivity;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.auction.mvp.ui.activity.AuctionActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOrderDetailActivity;
import com.obvodor.app.auction.mvp.ui.activity.PayBondActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the home menu's 拍卖: two bids on a running auction (its price and count follow), a star;
 * the detail's bar names it and its ◀ leaves it; the bond of another auction and the goods of a won
 * one are paid (orders stay unpaid, with the address — for the goods one picked anew in 地址管理 —, the pay type and no password); the bid dialog's price has its label; from the Mine tab the
 * shipped order is signed for on its detail; the star list shows the starred auction. A second phone sees no star,
 * bond or win of the first and pays a bond of its own (unpaid); 即将开始 lists the coming auction;
 * 推荐 follows each community picked on the auction header (松涛苑 has none: 暂无数据), without a pull-down, also when shown again
 * after another tab.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuctionTest {

    @Test
    public void bidsPaysAndStars() throws Exception {
        // Both resets must come before signing in, so the session and the server data start from
        // the seed.
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        // The store already holds one address, so after this save it must hold 2; the returned id
        // is later matched in the bond's pay order.
        String addressId = address(server, 2);

        MainActivity main = IndexFlow.main();
        // the home menu's 拍卖 (its click listener sits on the item's qmuiAfl frame)
        Activity auction = ServiceFlow.menu(main, "拍卖");
        // The message prints the activity actually opened when it is not an AuctionActivity.
        assertTrue(String.valueOf(auction), auction instanceof AuctionActivity);
        // Waiting for both the list row and the 成交 line means the auction list and the deal ticker
        // have both loaded before the layout checks run.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(auction); return ServiceFlow.shows(auction, "儿童自行车") && ServiceFlow.shows(auction, "李四用150元成交了电饭煲"); }));
        View community = auction.findViewById(R.id.tvCommunity), city = auction.findViewById(R.id.tvCity);
        assertTrue(city.isShown() && city.getLeft() > community.getRight()); // the header's community and city apart
        assertTrue(auction.findViewById(R.id.banner).getBackground() != null); // the banner, which the code never fills, shows the placeholder, not a blank strip
        AppDriver.screenshot(auction, "auction-list.png");

        // two bids: the start price (1) raised by one step (5), then the dialog's offer one step above the new highest
        ServiceFlow.tapRow(auction, "儿童自行车");
        // AppDriver.next() returns the activity that the row tap started.
        Activity detail = AppDriver.next();
        TextView tvOffer = detail.findViewById(R.id.tvOffer);
        TextView tvCurrentPrice = detail.findViewById(R.id.tvCurrentPrice);
        assertTrue(AppDriver.waitUntil(() -> "出价".contentEquals(tvOffer.getText())));
        TextView status = detail.findViewById(R.id.tvStatus); // on the goods' picture
        assertTrue(AppDriver.waitUntil(() -> status.isShown() && "正在拍卖".contentEquals(status.getText())));
        tvOffer.performClick();
        // This dialog is opened now and kept open while a second copy of the screen bids, so its
        // offer of 6 falls behind the new highest.
        Dialog stale = ShadowDialog.getLatestDialog();
        assertTrue(ServiceFlow.find(stale.getWindow().getDecorView(), "当前价", true) != null && ServiceFlow.find(stale.getWindow().getDecorView(), "出价 ¥", true) != null); // the offer's amount, worded
        stale.findViewById(R.id.tvAdd).performClick();
        // meanwhile the same auction, opened once more, takes that offer (6) ...
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        Activity again = AppDriver.open(detail.getIntent());
        TextView againOffer = again.findViewById(R.id.tvOffer);
        assertTrue(AppDriver.waitUntil(() -> "出价".contentEquals(againOffer.getText())));
        againOffer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();
        // The 5 seeded records plus this offer of 6 make 6 records.
        assertTrue(AppDriver.waitUntil(() -> server.items("opc/auctionOfferRecord").size() == 6));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
        again.finish();
        // ... so the first screen's same offer is below the highest plus the step: refused, nothing stored
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        // Trace: the stale dialog still offers 6, while the highest is now 6 and the step is 5, so
        // the minimum is 6 + 5 = 11, which the toast names.
        stale.findViewById(R.id.tvPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> "出价不能低于¥11".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(6, server.items("opc/auctionOfferRecord").size()); // the seed's 5 and this one
        stale.dismiss();
        // The first screen's current price must catch up with the other screen's bid of 6 once its
        // dialog is gone.
        assertTrue(AppDriver.waitUntil(() -> "6".contentEquals(tvCurrentPrice.getText())));
        assertEquals("拍卖详情", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        AppDriver.screenshot(detail, "auction-detail.png");
        // A new dialog starts at the new minimum, so paying it at once raises the price from 6 to
        // 11.
        tvOffer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> "11".contentEquals(tvCurrentPrice.getText())));
        String auctions = String.valueOf(server.items("opc/auction"));
        // Each fragment is matched as contiguous text, so the keys must appear in this order. The
        // auction must be 6102 in 枫林花园 with 2 bids (6 and 11), and its highest price must be 11
        // with a step of 5.
        assertTrue(auctions, auctions.contains("\"id\":\"6102\",\"communityId\":\"2001\",\"communityNames\":\"枫林花园\",\"status\":2,\"auctionCount\":2,")
                && auctions.contains("\"maxPrice\":11,\"addPrice\":5,\"maxPriceByStartPrice\":11,"));
        assertTrue(ServiceFlow.shows(detail, "出价记录（2）"));
        // Starring goes to the server at once, with no dialog.
        detail.findViewById(R.id.llStar).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.items("opc/auctionStar").size() == 2)); // 王五's seeded one and this
        detail.findViewById(R.id.ivLeft).performClick(); // ◀
        assertTrue(detail.isFinishing());

        // the bond of the desk, paid to the user's address
        ServiceFlow.tapRow(auction, "实木书桌");
        Activity desk = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(desk, "缴纳保证金")));
        // tvBond opens PayBondActivity for the desk's auction.
        desk.findViewById(R.id.tvBond).performClick();
        Activity bond = AppDriver.next();
        assertTrue(bond instanceof PayBondActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(bond, "王五")));
        // A missing address part would show up as the text "null" in the address line.
        assertFalse(((TextView) bond.findViewById(R.id.tvAddress)).getText().toString().contains("null"));
        AppDriver.screenshot(bond, "auction-bond.png");
        // WeChat (no WeChat app here: the payment ends unpaid at once)
        bond.findViewById(R.id.rbWechat).performClick();
        bond.findViewById(R.id.tvPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.items("payOrders").size() == 1));
        String bondOrder = String.valueOf(server.items("payOrders"));
        // The desk's auction is 6101. The order must carry the address saved by address(), payType
        // 2 from the WeChat button, no payPassword field, and payStatus 0, because the payment
        // never completes.
        assertTrue(bondOrder, bondOrder.contains("\"bizId\":\"6101\"") && bondOrder.contains("\"userAddressId\":\"" + addressId + "\"")
                && bondOrder.contains("\"payType\":2") && !bondOrder.contains("payPassword") && bondOrder.contains("\"payStatus\":0"));
        // The SDK logs one failure per pay attempt, so the cumulative count goes from 0 to 1 here
        // and from 1 to 2 after the goods' payment.
        assertTrue(AppDriver.waitUntil(() -> sendReqs() == 1));
        bond.finish();
        desk.finish();

        // the won rice cooker: its order, not received yet, is paid
        ServiceFlow.tapRow(auction, "电饭煲");
        Activity won = AppDriver.next();
        TextView wonOffer = won.findViewById(R.id.llBottom).findViewById(R.id.tvOffer); // the bar's, not a bid row's
        assertTrue(AppDriver.waitUntil(() -> "竞拍成功支付货款".contentEquals(wonOffer.getText())));
        // its three bids are listed, as counted
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(won, "出价记录（3）") && ((androidx.recyclerview.widget.RecyclerView) won.findViewById(R.id.rvOffer)).getAdapter().getItemCount() == 3));
        wonOffer.performClick();
        Activity order = AppDriver.next();
        assertTrue(order instanceof AuctionOrderDetailActivity);
        // The order first shows the address typed in address()'s form.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(order, "立即支付") && ServiceFlow.shows(order, "枫林花园3号楼2单元202")));
        assertTrue(ServiceFlow.shows(order, "6201"));
        AppDriver.screenshot(order, "auction-order.png");
        // 更换地址: a second address, picked in 地址管理, stays when the screen reloads on return, and is paid to
        String second = address(server, 3);
        order.findViewById(R.id.tvChangeAddress).performClick();
        Activity picker = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(picker); return ((ViewGroup) picker.findViewById(R.id.rvAddress)).getChildCount() == 3; }));
        ((ViewGroup) picker.findViewById(R.id.rvAddress)).getChildAt(0).performClick(); // the newest
        // Robolectric does not hand a finished activity's result back by itself, so the test
        // passes the picker's result code and intent to the order screen for the intent it
        // started.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.backTo(order);
        // settle lets the order screen's reload on return finish; the pay order below then shows
        // whether the picked address survived that reload.
        AppDriver.settle();
        // a user's few seconds after the bond's payment (the pay buttons take no tap within 3 s of another)
        Thread.sleep(3000);
        // With WeChat checked again, the order screen must send the same unpaid WeChat request as
        // the bond screen did.
        order.findViewById(R.id.rbWechat).performClick();
        order.findViewById(R.id.tvPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.items("payOrders").size() == 2));
        String goodsOrder = String.valueOf(server.items("payOrders"));
        // The goods order is for auction 6103. !second.equals(addressId) also confirms that
        // address() returned the newest id rather than the first one again.
        assertTrue(goodsOrder, goodsOrder.contains("\"bizId\":\"6103\"") && !goodsOrder.contains("payPassword")
                && goodsOrder.contains("\"userAddressId\":\"" + second + "\"") && !second.equals(addressId));
        assertTrue(AppDriver.waitUntil(() -> sendReqs() == 2));
        order.finish();

        // Mine tab → 拍卖订单: the shipped lamp (its bond under its label) is signed for on its detail, which shows it signed, as does the list behind
        main.findViewById(R.id.llMine).performClick();
        // idle lets the Mine tab show before MineFlow looks for its 拍卖订单 row.
        AppDriver.idle();
        MineFlow.tap(main, "拍卖订单");
        Activity orders = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(orders); return ServiceFlow.shows(orders, "台灯") && ServiceFlow.shows(orders, "保证金"); }));
        ServiceFlow.tapRow(orders, "台灯");
        Activity lamp = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(lamp, "确认签收")));
        lamp.findViewById(R.id.tvPay).performClick();
        // The sign-for button asks first, and only the dialog's 确定 sends it.
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The stored order of auction 6104 for user 1001 must reach orderStatus 5 once signing is
        // confirmed.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(server.items("opc/auctionOrder")).contains("\"auctionId\":\"6104\",\"userId\":\"1001\",\"success\":true,\"orderStatus\":5")));
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(lamp, "已签收") && !ServiceFlow.shows(lamp, "确认签收")));
        lamp.finish();
        AppDriver.backTo(orders);
        // The list behind reloads when shown again, so its row no longer offers 确认签收.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(orders); return !ServiceFlow.shows(orders, "确认签收"); }));
        AppDriver.screenshot(orders, "auction-orders.png");
        orders.finish();

        // nothing in the app links the star list: opened by its route
        ARouter.getInstance().build("/auction/auctionStar").navigation(main);
        Activity stars = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(stars); return ServiceFlow.shows(stars, "儿童自行车"); }));
        // The desk had a bond paid but no star, so only the bike may appear.
        assertFalse(ServiceFlow.shows(stars, "实木书桌"));
        AppDriver.screenshot(stars, "auction-stars.png");
        stars.finish();

        // a second phone (赵六, a verified house there too) sees none of 李四's star, bond or win; his own bond stays unpaid
        AppDriver.signIn("13800000003");
        // The count covers every user's addresses, so a fourth save makes 4.
        address(server, 4);
        ServiceFlow.tapRow(auction, "儿童自行车");
        Activity bike = AppDriver.next();
        // This user has paid no bond here, so the detail asks for one even though 李四 has.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(bike, "需要先缴纳保证金")));
        // A white star text shows the auction as not starred for him, although 李四 starred it.
        assertEquals(Color.WHITE, ((TextView) bike.findViewById(R.id.tvStar)).getCurrentTextColor());
        bike.findViewById(R.id.tvBond).performClick();
        Activity ownBond = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(ownBond, "枫林花园1号楼1单元101")));
        Thread.sleep(3000);
        ownBond.findViewById(R.id.rbWechat).performClick();
        ownBond.findViewById(R.id.tvPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.items("payOrders").size() == 3));
        // The third pay order, at index 2, is his own; the first two belong to 李四.
        String own = String.valueOf(server.items("payOrders").get(2));
        assertTrue(own, own.contains("\"bizId\":\"6102\"") && own.contains("\"userId\":\"1003\"") && own.contains("\"payStatus\":0"));
        ownBond.finish();
        bike.finish();
        ServiceFlow.tapRow(auction, "电饭煲");
        Activity lost = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(lost, "4L电饭煲")));
        // He did not win the cooker, so the bar offers 出价 rather than the goods payment.
        assertTrue(ServiceFlow.shows(lost, "出价") && !ServiceFlow.shows(lost, "竞拍成功支付货款"));
        lost.finish();

        // 即将开始 lists the auction still to start
        IndexFlow.tap(IndexFlow.find(auction.getWindow().getDecorView(), "即将开始"));
        // page(auction, 1) is the 即将开始 tab's list, which must hold the fan and not the running
        // bike auction.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(auction); View coming = page(auction, 1);
            return ServiceFlow.find(coming, "电风扇", true) != null && ServiceFlow.find(coming, "儿童自行车", true) == null; }));
        auction.finish();

        // 赵六 on 松涛苑 (no auctions) opens 拍卖; 推荐 follows each community picked on its header, without a pull-down
        main.findViewById(R.id.llHome).performClick();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // allowed earlier
        // Picking 松涛苑 on the home header first makes 拍卖 open on that community.
        pick(main, "松涛苑");
        Activity other = ServiceFlow.menu(main, "拍卖");
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(other, "松涛苑")));
        // settle ensures no pending load could fill 推荐 before it is checked to be empty.
        AppDriver.settle();
        assertTrue(recommends(other, false));
        pick(other, "枫林花园");
        assertTrue(AppDriver.waitUntil(() -> recommends(other, true)));
        View firstRow = ((ViewGroup) page(other, 0).findViewById(R.id.recyclerView)).getChildAt(0);
        // Trace: w360dp at xhdpi is 720 px wide, so the first card must be wider than 540 px.
        assertTrue(firstRow.getWidth() > page(other, 0).getWidth() * 3 / 4); // each card fills its row, as the adapter sets it
        // 1元起拍, then 推荐 again: the pager drops 推荐's list once its scroll ends (as drawn frames end it) and makes it anew;
        // the next switch still empties it, under 暂无数据
        IndexFlow.tap(IndexFlow.find(other.getWindow().getDecorView(), "1元起拍"));
        View pager = other.findViewById(R.id.pager);
        // Each poll calls computeScroll to advance the pager as drawn frames would. Once the
        // scroll ends, the status-0 fragment is removed and page returns null.
        assertTrue(AppDriver.waitUntil(() -> { pager.computeScroll(); return page(other, 0) == null; }));
        IndexFlow.tap(IndexFlow.find(other.getWindow().getDecorView(), "推荐"));
        assertTrue(AppDriver.waitUntil(() -> recommends(other, true)));
        pick(other, "松涛苑");
        // Switching back to 松涛苑 must empty the recreated 推荐 list and show its empty view.
        assertTrue(AppDriver.waitUntil(() -> recommends(other, false) && ServiceFlow.find(page(other, 0), "暂无数据", true) != null));
    }

    /** A first bid at the start price shows on the detail that made it: its count and its row. */
    @Test
    public void firstBidAtStartPrice() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        AppDriver.signIn("13800000001");
        Activity auction = ServiceFlow.menu(IndexFlow.main(), "拍卖");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(auction); return ServiceFlow.shows(auction, "儿童自行车"); }));
        // The tab is tapped through its text view, found with the same finder as the rows.
        IndexFlow.tap(ServiceFlow.find(auction.getWindow().getDecorView(), "即将开始", true)); // its one auction ends the list, not 点击加载更多
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(auction); return ServiceFlow.shows(auction, "电风扇") && ServiceFlow.shows(auction, auction.getString(R.string.brvah_load_end)); }));
        // Returning to 推荐 before tapping puts the bike row back on screen.
        IndexFlow.tap(ServiceFlow.find(auction.getWindow().getDecorView(), "推荐", true));
        ServiceFlow.tapRow(auction, "儿童自行车");
        Activity detail = AppDriver.next();
        TextView tvOffer = detail.findViewById(R.id.tvOffer);
        // The count must read 0 before bidding, so the 1 asserted after the bid comes from this
        // offer alone.
        assertTrue(AppDriver.waitUntil(() -> "出价".contentEquals(tvOffer.getText()) && ServiceFlow.shows(detail, "出价记录（0）")));
        tvOffer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick(); // the offer as the dialog starts it: ¥1
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(detail, "出价记录（1）") && ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rvOffer)).getAdapter().getItemCount() == 1));
    }

    /**
     * Without a verified house in 枫林花园 (a guest on the home's auctions, 王五 on 拍卖's list) each row asks for it and a tap
     * leads to 房产管理; 拍卖收藏 asks him too (去认证).
     */
    @Test
    public void asksForTheHouse() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(main); return ServiceFlow.shows(main, "需要【枫林花园】房产认证"); }));
        ServiceFlow.tapRow(main, "儿童自行车");
        Activity guestHouses = AppDriver.next();
        assertTrue(guestHouses instanceof HouseManagerListActivity);
        guestHouses.finish();
        AppDriver.signIn("13800000002");
        Activity auction = ServiceFlow.menu(main, "拍卖");
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(auction); return ServiceFlow.shows(auction, "儿童自行车") && ServiceFlow.shows(auction, "需要【枫林花园】房产认证"); }));
        AppDriver.screenshot(auction, "auction-needs-house.png");
        ServiceFlow.tapRow(auction, "儿童自行车");
        assertTrue(AppDriver.next() instanceof HouseManagerListActivity);
        // nothing in the app links the star list: opened by its route; his star, given when he bid
        ARouter.getInstance().build("/auction/auctionStar").navigation(main);
        Activity stars = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(stars); return ServiceFlow.shows(stars, "需要房产认证"); }));
        ServiceFlow.tapRow(stars, "电饭煲");
        assertTrue(ServiceFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证", true) != null);
        AppDriver.screenshot(stars, "auction-stars-needs-house.png");
    }

    /** The signed-in user's address, saved on its screen (the users' addresses now stored: count); its id. */
    private static String address(BackendServer server, int count) {
        // The form is opened with an explicit intent, outside any other screen's flow, and fills
        // in the same name, phone and address text on every call.
        AddAddressActivity add = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.etName)).setText("王五");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000002");
        add.findViewById(R.id.llArea).performClick();
        // The area picker's 确定 accepts whatever area it starts on.
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) add.findViewById(R.id.etAddress)).setText("枫林花园1号楼1单元101");
        add.findViewById(R.id.tvSave).performClick();
        // The count is the total across all users in the store, so callers pass the number
        // expected after this save: 2, 3, then 4.
        assertTrue(AppDriver.waitUntil(() -> server.items("opc/userAddress").size() == count));
        // The greedy leading .* makes the group take the last "id" key in the printed list, and a
        // key such as "userAddressId" never matches because the pattern needs a quote right before
        // id. If nothing matches, the whole string is returned unchanged.
        return String.valueOf(server.items("opc/userAddress")).replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1");
    }

    /** Picks the community on the screen's header (its llCommunity) and waits for the header to name it. */
    private static void pick(Activity screen, String community) {
        screen.findViewById(R.id.llCommunity).performClick();
        // The header's tap opens a community selector, which is returned by next().
        Activity select = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(select); return ServiceFlow.shows(select, community); }));
        ServiceFlow.tapRow(select, community);
        // The selector must have finished and the calling screen's header must name the community
        // before the caller goes on.
        assertTrue(AppDriver.waitUntil(() -> select.isFinishing() && ServiceFlow.shows(screen, community)));
    }

    /** Whether 推荐 shows 枫林花园's auctions (the bike and the desk), else shows none. */
    private static boolean recommends(Activity auction, boolean shown) {
        ServiceFlow.layout(auction);
        // shown=true needs both auctions present and shown=false needs both absent, so a list
        // holding only one of them returns false either way.
        return shown == (ServiceFlow.find(page(auction, 0), "儿童自行车", true) != null) && shown == (ServiceFlow.find(page(auction, 0), "实木书桌", true) != null);
    }

    /** The auction page's list of the tab that asks for the status. */
    private static View page(Activity auction, int status) {
        for (Fragment f : ((FragmentActivity) auction).getSupportFragmentManager().getFragments()) {
            // A fragment without a "status" argument reads -1, so it never matches tab 0 or 1.
            if (f.getArguments() != null && f.getArguments().getInt("status", -1) == status) {
                return f.getView();
            }
        }
        // null means that tab's fragment is gone; the pager check in bidsPaysAndStars waits for
        // exactly this.
        return null;
    }

    /** The pay requests that reached the WeChat SDK (it finds no WeChat app here, so each ends unpaid). */
    private static long sendReqs() {
        // The logs build up over the whole test, so the result is cumulative: 1 after the bond, 2
        // after the goods and 3 after the second user's bond.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("sendReq failed")).count();
    }
}
