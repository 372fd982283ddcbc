/*
 * Drives the neighbour-circle screens end to end under Robolectric. Each test signs a seeded phone
 * in, walks from the launch screen to the home, opens the neighbour list, and then acts through
 * taps, directly set text, shadowed dialogs and the detail page's bridge methods. Results are
 * checked on the views and on the records the in-process BackendServer has stored, which are read
 * back as strings and matched with contains or regular expressions. The helpers share no fields,
 * so state carries only through the backend, the signed-in phone and Robolectric's dialog and
 * toast records. That is why most steps poll with waitUntil or settle before the next tap.
 */
package com.obvodor.app.neighbor;

import static com.obvodor.app.index.IndexFlow.find;
import static com.obvodor.app.index.IndexFlow.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.R;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;
import com.obvodor.app.mine.WalletTest;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborWebViewActivity;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.server.BackendServer;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * A signed-in user opens 邻里圈 from the home menu, publishes posts of each kind from the publish
 * sheet and sees them in the list; opens a post's detail, likes, collects and comments on it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NeighborPostTest {

    /**
     * Empties what USSPUtil holds before every test, so values an earlier test left behind cannot
     * change how the next launch behaves.
     */
    @Before
    public void setUp() throws Exception {
        USSPUtil.clear();
    }

    /** Signs in, starts the app and taps 邻里圈 in the home menu. */
    static NeighborPostActivity openNeighbour() {
        // Defaults to the first seeded phone. The publishing tests rely on it, because stored()
        // expects its records to carry the author and community strings.
        return openNeighbour("13800000001");
    }

    /** Signs in with the phone, starts the app and taps 邻里圈 in the home menu. */
    static NeighborPostActivity openNeighbour(String phone) {
        AppDriver.signIn(phone);
        Activity screen = AppDriver.launch();
        // The launch may pass through several screens before the home. Each screen that is not the
        // home is tapped through, and the next started activity is taken, until a MainActivity
        // appears.
        while (!(screen instanceof MainActivity)) {
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        Activity main = screen;
        // The menu entry is not required to be present at once, so the check polls through
        // waitUntil instead of reading the view tree a single time.
        assertTrue(AppDriver.waitUntil(() -> find(main.getWindow().getDecorView(), "邻里圈") != null));
        // the home's 邻里圈 counts a post's likes from their records (one on the first post)
        assertTrue(AppDriver.waitUntil(() -> find(main.getWindow().getDecorView(), "周六上午小区广场有旧物交换，欢迎邻居们参加。") != null));
        View post = find(main.getWindow().getDecorView(), "周六上午小区广场有旧物交换，欢迎邻居们参加。");
        // Climbs from the text view to the direct child of the RecyclerView, which is the whole
        // bound row, so findViewById can reach that row's like counter.
        while (!(post.getParent() instanceof RecyclerView)) {
            post = (View) post.getParent();
        }
        assertEquals("1", ((TextView) post.findViewById(R.id.tvZanNum)).getText().toString());
        AppDriver.settle(); // the current community landed, which the forms name
        View item = find(main.getWindow().getDecorView(), "邻里圈");
        // The same climb for the menu entry, so performClick goes to the item view the
        // RecyclerView binds and not to the inner label.
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The cast fails with a ClassCastException if the menu opened any screen other than the
        // neighbour list.
        return (NeighborPostActivity) AppDriver.next();
    }

    /** Taps the publish button and the sheet's option; the screen the option opens. */
    private static Activity sheet(NeighborPostActivity posts, int option) {
        // The caller passes the id of one option view, such as R.id.tvCommon. The wait requires
        // the latest dialog to contain that id, so a dialog left earlier in the shadow records is
        // never mistaken for the sheet.
        assertTrue(shows(posts, "发布"));
        posts.findViewById(R.id.ivPublishPost).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(option) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        // Tapping an option must also close the sheet. Otherwise a later getLatestDialog call on
        // the new screen could still return it.
        assertTrue(!sheet.isShowing());
        return AppDriver.next();
    }

    /** The used item's detail, opened from the neighbour list's 二手交易 tab, once its 我要买 can be tapped. */
    private static Activity usedItem(Activity posts, String item) {
        ((View) find(posts.getWindow().getDecorView(), "二手交易").getParent().getParent()).performClick();
        // The scroll runs inside the polled condition, so every poll scrolls again after the list
        // reloads, until the item's row is laid out and shown.
        assertTrue(AppDriver.waitUntil(() -> { scrollTo(posts.getWindow().getDecorView(), item); return shows(posts, item); }));
        tapRow(posts, item);
        Activity detail = AppDriver.next();
        // The buy button must be both shown and enabled before the detail is returned, so callers
        // can click it directly. For an item already sold this wait returns false and the
        // assertion fails.
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.btnBuy).isShown() && detail.findViewById(R.id.btnBuy).isEnabled()));
        return detail;
    }

    /**
     * Clicks the first view in the window whose text matches, climbing to its RecyclerView row. A
     * missing text gives a NullPointerException. A text outside any RecyclerView ends the climb at
     * the window root with a ClassCastException.
     */
    private static void tapRow(Activity screen, String text) {
        View row = find(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Scrolls the shown neighbour lists to the post with the text (under the banner a list shows fewer rows). */
    private static void scrollTo(View view, String text) {
        // Only lists that are shown and backed by NeighborPostAdapter are scrolled, so hidden
        // pager tabs keep their position. Every other ViewGroup is searched child by child,
        // recursively.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof NeighborPostAdapter) {
            List<PostListEntity.RecordsBean> data = ((NeighborPostAdapter) ((RecyclerView) view).getAdapter()).getData();
            for (int at = 0; at < data.size(); at++) {
                // Matches the whole content string. When several posts match, each match scrolls
                // again, so the last matching index is where the list ends up.
                if (text.equals(data.get(at).getContent())) {
                    ((RecyclerView) view).scrollToPosition(at);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollTo(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps 分享 on the list's row of the post: whether it opened the share sheet (closed again). */
    public static boolean shares(RecyclerView list, String id) {
        // Maps the adapter's posts to their ids and takes the position of the given id. An absent
        // id gives -1, and findViewByPosition below then yields null.
        int at = ((NeighborPostAdapter) list.getAdapter()).getData().stream().map(p -> p.getId()).collect(java.util.stream.Collectors.toList()).indexOf(id);
        list.scrollToPosition(at);
        // Idling lets the scroll lay the row out. findViewByPosition returns null for positions
        // that are not laid out.
        AppDriver.idle();
        // Recording the latest dialog before the tap lets the check tell a newly opened sheet from
        // a dialog that was already the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        TextView share = list.getLayoutManager().findViewByPosition(at).findViewById(R.id.tvShare);
        assertTrue(share.isShown() && "分享".contentEquals(share.getText()));
        share.performClick();
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Counts as opened only when the latest dialog is new, is a ShareDialog, is showing, and
        // lists 微信 as a target.
        boolean opened = sheet != before && sheet instanceof ShareDialog && sheet.isShowing() && find(sheet.getWindow().getDecorView(), "微信") != null;
        if (opened) {
            // The sheet is dismissed so a later getLatestDialog in the same test does not return
            // it.
            sheet.dismiss();
        }
        return opened;
    }

    /** The posts of every neighbour list on the screen (a pager's laid-out tabs too). */
    static List<PostListEntity.RecordsBean> listed(View view) {
        // Collects posts depth-first and does not require the lists to be shown, so a ViewPager's
        // laid-out off-screen tabs count too. A post bound in two lists is returned twice, once
        // per RecyclerView.
        List<PostListEntity.RecordsBean> posts = new ArrayList<>();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NeighborPostAdapter) {
            posts.addAll(((NeighborPostAdapter) ((RecyclerView) view).getAdapter()).getData());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                posts.addAll(listed(((ViewGroup) view).getChildAt(i)));
            }
        }
        return posts;
    }

    /**
     * Sets the whole text in one call. It throws a ClassCastException if the id names anything
     * other than an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static boolean stored(String content, int postType) {
        // Reads every stored post record as a string and inspects only the first one whose JSON
        // holds the exact content. The result is whether that record also carries the post type,
        // the author name and the community name. For example, content 三号楼电梯周五检修 with type 1 needs
        // "content":"三号楼电梯周五检修" together with "postType":1.
        for (Object post : BackendServer.shared().items("nb/basePost")) {
            String s = String.valueOf(post);
            if (s.contains("\"content\":\"" + content + "\"")) {
                return s.contains("\"postType\":" + postType) && s.contains("李四") && s.contains("枫林花园");
            }
        }
        return false;
    }

    /** The shown dialog that holds the view (a loading tip may show over it). */
    private static Dialog shownWith(int id) {
        // Searches every shown dialog instead of only the latest, because a loading tip may be the
        // latest. It returns null when no showing dialog holds the id, and callers poll on that.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The popup (an AndroidPicker popup) is drawn as wide as the screen, so its words show whole. */
    private static void screenWide(Dialog popup, Activity under) {
        // Idles first so the popup window has been laid out. The two decor view widths are then
        // compared in pixels.
        AppDriver.idle();
        assertEquals(under.getWindow().getDecorView().getWidth(), popup.getWindow().getDecorView().getWidth());
    }

    private static void publish(Activity add, String content, int postType) {
        // Publishes with the title bar's right button. Both waits must pass: a record stored while
        // the screen stays open fails, and so does a screen that closes without a matching record.
        add.findViewById(R.id.tvRight).performClick();
        assertTrue(AppDriver.waitUntil(() -> stored(content, postType)));
        assertTrue(AppDriver.waitUntil(add::isFinishing));
    }

    /**
     * Publishes one post of every sheet option in turn from the same list screen, with each
     * publish returning to it. It then checks the list's contents, row rendering, the collected
     * carport sale and the tab header buttons. The posts pile up in the backend for the whole
     * test, so later checks see all of them together.
     */
    @Test
    public void userPublishesEachKindFromTheSheetAndSeesThemListed() throws Exception {
        NeighborPostActivity posts = openNeighbour();
        // the community's banner above the tabs; a tap opens its page (社区公告)
        ViewGroup banner = posts.findViewById(R.id.banner);
        // The banner's first child holds one page per banner entry. Exactly one page is expected
        // for this community, and a positive height shows the banner is actually laid out.
        assertTrue(AppDriver.waitUntil(() -> banner.isShown() && banner.getHeight() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1));
        AppDriver.screenshot(posts, "neighbor_banner.png");
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(AppDriver.next() instanceof NoticeActivity);

        // A plain post offers the plain kinds only and is tagged with the first (小区见闻, 11).
        Activity common = sheet(posts, R.id.tvCommon);
        assertTrue(shows(common, "小区见闻") && !shows(common, "房屋出租"));
        // Tapping publish with empty content only shows a toast and keeps the screen open, so the
        // same screen is filled in and reused below.
        common.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(common, R.id.etContent, "三号楼电梯周五检修");
        publish(common, "三号楼电梯周五检修", 1);
        // Every stored record with this content must carry tag code 11. Records with any other
        // content pass the check trivially.
        for (Object post : BackendServer.shared().items("nb/basePost")) {
            String p = String.valueOf(post);
            assertTrue(p, !p.contains("\"content\":\"三号楼电梯周五检修\"") || p.contains("\"tagCode\":\"11\""));
        }

        // A plain post with two pictures from the gallery and a red packet, paid by WeChat (unpaid).
        Activity withPackets = sheet(posts, R.id.tvCommon);
        type(withPackets, R.id.etContent, "谁捡到一串钥匙？两张照片");
        RecyclerView pictures = withPackets.findViewById(R.id.picRecyclerView);
        // Before any picture is chosen, the first grid cell is the add cell. Its tap starts the
        // picture selector, which is never run; the selector's static result listener is instead
        // called directly with two photos.
        pictures.getChildAt(0).performClick();
        assertTrue(shadowOf(withPackets).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(NeighborMineTest.photo("key1.jpg"), NeighborMineTest.photo("key2.jpg"))));
        AppDriver.idle();
        // Two photos plus the add cell make three items. Only photo cells carry 删除, so cell 0 has
        // it and the add cell at index 2 does not.
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertTrue(find(pictures.getChildAt(0), "删除") != null && find(pictures.getChildAt(2), "删除") == null);
        withPackets.findViewById(R.id.ivRedPackAdd).performClick();
        Dialog packet = ShadowDialog.getLatestDialog();
        screenWide(packet, withPackets);
        assertTrue(find((View) packet.findViewById(R.id.ivClose).getParent(), "关闭") != null); // the close picture says what it does
        ((EditText) packet.findViewById(R.id.etMoney)).setText("5");
        ((EditText) packet.findViewById(R.id.etNum)).setText("10");
        assertTrue(find((View) packet.findViewById(R.id.tvMoney).getParent(), "红包总金额 ¥") != null); // the total has its label
        packet.findViewById(R.id.btnSubmit).performClick();
        // An amount of 5 over 10 packets is shown with two decimals, as 红包 5.00元/10个.
        assertEquals("红包 5.00元/10个", ((TextView) withPackets.findViewById(R.id.tvRedpack)).getText().toString());
        AppDriver.idle();
        AppDriver.screenshot(withPackets, "neighbor_common_redpack.png");
        // With a red packet attached, publishing opens a pay screen instead of storing the post at
        // once.
        withPackets.findViewById(R.id.tvRight).performClick();
        Activity pay = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> "5.00".contentEquals(((TextView) pay.findViewById(R.id.tvRedpackMoney)).getText())));
        // The balance box starts checked, so this tap unchecks it before the other method is
        // chosen. The stored packet therefore shows payStatus 0 and the whole 5 in wxPayAmount.
        pay.findViewById(R.id.cbBalance).performClick(); // 零钱 (200.00) is checked first
        pay.findViewById(R.id.cbWechat).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> stored("谁捡到一串钥匙？两张照片", 1)));
        String packets = String.valueOf(BackendServer.shared().items("nb/redPacket"));
        assertTrue(packets, packets.contains("\"payStatus\":0") && packets.contains("\"wxPayAmount\":5"));
        String stored = String.valueOf(BackendServer.shared().items("nb/basePost"));
        // The regex requires a single imgUrl holding two comma-separated paths, each containing
        // /file/files/, so both pictures were uploaded. The (?s) flag lets .* run across line
        // breaks in the record strings.
        assertTrue(stored, stored.matches("(?s).*\"imgUrl\":\"[^\",]+/file/files/[^\",]+,[^\",]+/file/files/[^\",]+\".*"));

        // For rent: the user's own house and carport, picked from their lists.
        Activity houses = sheet(posts, R.id.tvHouseLease);
        // The house list shows the user's own house with its floor as 1/6层. The rent form then
        // shows the same floor as 1/6, without the unit.
        assertTrue(AppDriver.waitUntil(() -> shows(houses, "1/6层")));
        tapRow(houses, "枫林花园");
        Activity houseRent = AppDriver.next();
        assertEquals("1/6", ((TextView) houseRent.findViewById(R.id.tvLevel)).getText().toString());
        type(houseRent, R.id.etContent, "一号楼两室出租，拎包入住");
        type(houseRent, R.id.etPrice, "2500");
        // The facility options appear only after the form opens, so the wait comes before 空调 is
        // tapped.
        assertTrue(AppDriver.waitUntil(() -> shows(houseRent, "空调")));
        find(houseRent.getWindow().getDecorView(), "空调").performClick();
        publish(houseRent, "一号楼两室出租，拎包入住", 2);

        Activity carports = sheet(posts, R.id.tvCarportLease);
        assertTrue(AppDriver.waitUntil(() -> shows(carports, "地下车库 B1-018")));
        tapRow(carports, "地下车库 B1-018");
        Activity carportRent = AppDriver.next();
        // The space name is filled from the chosen list row, so only the content and the rent are
        // typed.
        assertEquals("B1-018", ((EditText) carportRent.findViewById(R.id.etSpaceName)).getText().toString());
        type(carportRent, R.id.etContent, "地下车位出租");
        type(carportRent, R.id.etRental, "320");
        assertTrue(AppDriver.waitUntil(() -> shows(carportRent, "月租金") && shows(carportRent, "枫林花园")));
        AppDriver.screenshot(carportRent, "neighbor_carport_rent.png");
        publish(carportRent, "地下车位出租", 3);
        // The same sheet option also serves a sale. Choosing the second carport and the sell
        // button stores the same post type, 3.
        Activity carportSell = sheet(posts, R.id.tvCarportLease);
        assertTrue(AppDriver.waitUntil(() -> shows(carportSell, "地下车库 B1-019")));
        tapRow(carportSell, "地下车库 B1-019");
        Activity sell = AppDriver.next();
        type(sell, R.id.etContent, "地下车位出售");
        sell.findViewById(R.id.rbSell).performClick();
        type(sell, R.id.etRental, "180000");
        publish(sell, "地下车位出售", 3);

        Activity houseAsk = sheet(posts, R.id.tvHouseAsk);
        type(houseAsk, R.id.etContent, "求租枫林花园两室");
        // A rental request has no house to pick, so the wanted address is typed in instead.
        type(houseAsk, R.id.etAddress, "枫林花园");
        publish(houseAsk, "求租枫林花园两室", 2);

        Activity carportAsk = sheet(posts, R.id.tvCarportAsk);
        type(carportAsk, R.id.etContent, "求租一个地下车位");
        publish(carportAsk, "求租一个地下车位", 3);

        Activity usedSell = sheet(posts, R.id.tvUsedSell);
        type(usedSell, R.id.etContent, "九成新儿童自行车");
        type(usedSell, R.id.etPrice, "120");
        type(usedSell, R.id.etOldPrice, "300");
        type(usedSell, R.id.etPhone, "13800000001");
        publish(usedSell, "九成新儿童自行车", 4);

        Activity usedBuy = sheet(posts, R.id.tvUsedBuy);
        type(usedBuy, R.id.etContent, "求购二手书架");
        publish(usedBuy, "求购二手书架", 4);

        Activity talent = sheet(posts, R.id.tvTalent);
        // The tag buttons appear only after the form has loaded, and one of them is tapped before
        // publishing.
        assertTrue(AppDriver.waitUntil(() -> talent.findViewById(R.id.rbTag1).isShown()));
        type(talent, R.id.etName, "家电上门维修");
        type(talent, R.id.etContent, "空调洗衣机清洗维修");
        type(talent, R.id.etPrice, "50");
        talent.findViewById(R.id.rbTag1).performClick();
        publish(talent, "家电上门维修", 5);

        // Either post may be the one laid out, depending on where the list stands. Whichever shows
        // leads to the same list.
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "家电上门维修") || shows(posts, "求购二手书架")));
        View shown = find(posts.getWindow().getDecorView(), shows(posts, "求购二手书架") ? "求购二手书架" : "家电上门维修");
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        // The list's contents are joined with | so each expected post can be found with contains.
        StringBuilder listed = new StringBuilder();
        for (PostListEntity.RecordsBean post : ((NeighborPostAdapter) ((RecyclerView) shown.getParent()).getAdapter()).getData()) {
            listed.append(post.getContent()).append('|');
        }
        for (String text : new String[]{"三号楼电梯周五检修", "谁捡到一串钥匙？两张照片", "一号楼两室出租，拎包入住", "地下车位出租", "求租枫林花园两室", "求租一个地下车位", "九成新儿童自行车", "求购二手书架"}) {
            assertTrue(text, listed.toString().contains(text));
        }
        AppDriver.screenshot(posts, "neighbor_posts.png");
        // Scrolled through, each row shows its own post's words, pictures only when it has some, and
        // no follow button on the user's own posts.
        RecyclerView list = (RecyclerView) shown.getParent();
        NeighborPostAdapter adapter = (NeighborPostAdapter) list.getAdapter();
        // Scrolls to each position in turn so every row is bound at least once. Every laid-out row
        // must show no other post's content, which catches a recycled row that still shows the
        // post it was bound to before.
        for (int at = 0; at < adapter.getItemCount(); at++) {
            list.scrollToPosition(at);
            AppDriver.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // getChildAdapterPosition maps the laid-out view back to its post in the adapter's
                // data.
                PostListEntity.RecordsBean post = adapter.getData().get(list.getChildAdapterPosition(row));
                for (PostListEntity.RecordsBean other : adapter.getData()) {
                    assertTrue(post.getContent() + " shows " + other.getContent(), other.getContent().equals(post.getContent()) || find(row, other.getContent()) == null);
                }
                boolean pictured = row.findViewById(R.id.rvPic).isShown() || row.findViewById(R.id.ivOnePic).isShown();
                // A row may show its picture grid or single picture only when its post has a
                // non-empty imgUrl.
                assertTrue(post.getContent(), !pictured || post.getImgUrl() != null && !post.getImgUrl().isEmpty());
                // a grid's picture cell is as tall as it is wide, not the 8 px photo's height
                RecyclerView grid = row.findViewById(R.id.rvPic);
                // The first grid cell must be taller than a quarter of the grid's width. For
                // example, a grid 600 px wide needs a first cell over 150 px tall.
                assertTrue(!grid.isShown() || grid.getChildAt(0).getHeight() > grid.getWidth() / 4);
                assertTrue(!row.findViewById(R.id.tvFollow).isShown());
            }
        }
        // the new car spaces to let and for sale: each its kind, its community and its rent a month or its price on its row
        for (String[] car : new String[][]{{"地下车位出租", "#车位出租#", "¥320 元/月", "neighbor_carport_row.png"}, {"地下车位出售", "#车位出售#", "¥180000 元", "neighbor_carport_sale_row.png"}}) {
            // A linear search for the post's position. It throws an IndexOutOfBoundsException if
            // no post has that content.
            int carport = 0;
            while (!car[0].equals(adapter.getData().get(carport).getContent())) {
                carport++;
            }
            list.scrollToPosition(carport);
            AppDriver.idle();
            View carportRow = list.getLayoutManager().findViewByPosition(carport);
            // Each row must show the community line, its kind tag and its amount. The rent ends in
            // 元/月 and the sale price in plain 元.
            assertTrue(find(carportRow, "枫林花园  地上车位") != null && find(carportRow, car[1]) != null && find(carportRow, car[2]) != null);
            AppDriver.screenshot(posts, car[3]);
        }
        // collected, the car space for sale shows its price in 元 in 我的收藏 too
        tapRow(posts, "¥180000 元");
        NeighborWebViewActivity saleDetail = (NeighborWebViewActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> saleDetail.findViewById(R.id.ivRight).isShown()));
        saleDetail.findViewById(R.id.ivRight).performClick();
        // Waiting for two collection records assumes one already exists before this tap.
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/postCollection").size() == 2));
        AppDriver.settle(); // the detail has its answer (which tells 我的收藏 of the change) before 我的收藏 opens
        saleDetail.finish();
        AppDriver.backTo(posts);
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        mine.findViewById(R.id.llCollection).performClick();
        Activity collections = AppDriver.next();
        // The collection list shows the price as 180000元, without the ¥ and the space that the
        // neighbour row uses.
        assertTrue(AppDriver.waitUntil(() -> shows(collections, "180000元")));
        AppDriver.screenshot(collections, "neighbor_carport_sale_collected.png");
        AppDriver.backTo(posts);
        // no empty band between the tabs and the list
        assertTrue(!posts.findViewById(R.id.empty_text).isShown());
        // the sort button shows on the all-city tab only
        assertTrue(!posts.findViewById(R.id.ivScreen).isShown() && shows(posts, "我的邻圈"));
        // After switching to the all-city tab, the sort button must become visible.
        posts.findViewById(R.id.llAllCity).performClick();
        assertTrue(posts.findViewById(R.id.ivScreen).isShown());
    }

    /**
     * Opens the seeded first post's detail. It likes and collects the post, sends two comments
     * through the input dialog, and checks that the list row kept from before takes the new
     * counts.
     */
    @Test
    public void detailLikesCollectsAndTakesTwoComments() throws Exception {
        NeighborPostActivity posts = openNeighbour();
        String content = "周六上午小区广场有旧物交换，欢迎邻居们参加。";
        assertTrue(AppDriver.waitUntil(() -> shows(posts, content)));
        View row = find(posts.getWindow().getDecorView(), content);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.screenshot(posts, "neighbor_row_share.png");
        // Post id 7001 is the seeded post whose row was just found.
        assertTrue(shares((RecyclerView) row.getParent(), "7001")); // 分享 beside 评论 and 赞 opens the share sheet
        row.performClick();
        NeighborWebViewActivity detail = (NeighborWebViewActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
        assertTrue(!detail.findViewById(R.id.tvClose).isShown()); // no 关闭 that does nothing
        TextView likes = detail.findViewById(R.id.tvLikeNum);
        // The like count starts from the seeded single like.
        assertEquals("1", likes.getText().toString());

        detail.findViewById(R.id.llLike).performClick();
        // The count changes only after the backend answers, so it is polled.
        assertTrue(AppDriver.waitUntil(() -> "2".contentEquals(likes.getText())));
        detail.findViewById(R.id.ivRight).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/postCollection").size() == 2));
        AppDriver.settle();

        for (String comment : new String[]{"我带两本童话书", "几点开始？"}) {
            // Each pass opens a fresh input dialog. It is found with shownWith because a loading
            // tip may be the latest dialog.
            detail.findViewById(R.id.llComment).performClick();
            assertTrue(AppDriver.waitUntil(() -> shownWith(R.id.etContent) != null));
            Dialog dialog = shownWith(R.id.etContent);
            screenWide(dialog, detail);
            ((EditText) dialog.findViewById(R.id.etContent)).setText(comment);
            dialog.findViewById(R.id.tvSend).performClick();
            // The dialog closing after 发送 is what marks a comment as sent, before the next pass
            // starts.
            assertTrue(AppDriver.waitUntil(() -> !dialog.isShowing()));
        }
        // Three comments in total: the two sent here plus one already stored.
        assertEquals(3, BackendServer.shared().items("nb/postComment").size());
        AppDriver.screenshot(detail, "neighbor_detail.png");

        // The list behind shows the new counts of that post only.
        View shownRow = row;
        // The row view kept from before the detail opened is reused, so the counts must have
        // changed on the same post object in place.
        NeighborPostAdapter adapter = (NeighborPostAdapter) ((RecyclerView) shownRow.getParent()).getAdapter();
        PostListEntity.RecordsBean post = adapter.getData().get(((RecyclerView) shownRow.getParent()).getChildAdapterPosition(shownRow));
        assertEquals(2, post.getLikeNum());
        assertEquals(3, post.getCommentNum());
        // The bridge method is called directly with 1, and the row's comment count must drop from
        // 3 to 2.
        detail.js2NDeletePostComment(1); // the page deletes one of the three: the row counts two
        AppDriver.idle();
        assertEquals(2, post.getCommentNum());
        detail.findViewById(R.id.ivLeft).performClick(); // ◀ leaves the post
        assertTrue(detail.isFinishing());
    }

    /**
     * Publishes two posts so the list holds 11. It then checks, on the main list and on the
     * own-posts list, that a failed next-page load can be pulled again.
     */
    @Test
    public void aLoadOfTheNextPageThatFailsIsAskedAgain() throws Exception {
        NeighborPostActivity posts = openNeighbour();
        for (String content : new String[]{"三号楼电梯周五检修", "谁家的钥匙落在信箱上？"}) { // 11 posts: a page of 10 and one more
            Activity common = sheet(posts, R.id.tvCommon);
            type(common, R.id.etContent, content);
            publish(common, content, 1);
        }
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "谁家的钥匙落在信箱上？")));
        // Settling lets the reloads after publishing finish, so the list holds exactly its first
        // page.
        AppDriver.settle();
        View shown = find(posts.getWindow().getDecorView(), "谁家的钥匙落在信箱上？");
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        nextPageAfterAFailure(posts, (RecyclerView) shown.getParent(), "nb/basePost/post/list");
        // the same in 我的邻圈's 我的帖子
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        RecyclerView own = mine.findViewById(R.id.rvMyPost);
        // The own-posts list starts from its first page of 10.
        assertTrue(AppDriver.waitUntil(() -> own.getAdapter().getItemCount() == 10));
        AppDriver.settle();
        nextPageAfterAFailure(mine, own, "nb/basePost/owner/post");
    }

    /** The list of 10 posts pulled up: its second page fails; pulled up again, the 11th post comes. */
    private static void nextPageAfterAFailure(Activity screen, RecyclerView list, String path) {
        // Climbs from the list to its SmartRefreshLayout ancestor, which is what pullUp works
        // through.
        View pull = list;
        while (!(pull instanceof SmartRefreshLayout)) {
            pull = (View) pull.getParent();
        }
        assertEquals(10, list.getAdapter().getItemCount());
        // The backend answers the next request on this path with status 500, so only the first
        // pull fails.
        BackendServer.shared().failNext(path, 500);
        // After the failed load the list must still hold 10 items: nothing was added and nothing
        // was lost.
        assertTrue(ServiceFlow.pullUp(screen, list, (SmartRefreshLayout) pull, 10));
        // Settling lets the failed load's handling finish before the second pull, so that pull is
        // not taken as part of the first.
        AppDriver.settle();
        // Pulled again, the same page is asked for and the count reaches 11.
        assertTrue(ServiceFlow.pullUp(screen, list, (SmartRefreshLayout) pull, 11));
    }

    @Test
    public void twoNeighboursVoteAndEachSeesTheCountsWithTheirOwnChoice() throws Exception {
        // Each entry holds a phone, the option to tap, the option id expected on the post, and the
        // counts expected afterwards. For example, the second voter picks 迎新游园会 (7812) after the
        // first picked 亲子运动会, which gives 1人,1人,0人.
        String[][] voters = {{"13800000001", "亲子运动会", "7811", "1人,0人,0人"}, {"13800000002", "迎新游园会", "7812", "1人,1人,0人"}};
        for (String[] voter : voters) {
            NeighborPostActivity posts = openNeighbour(voter[0]);
            // a post of the 全部 tab's list only (the next tab's list is laid out too)
            assertTrue(AppDriver.waitUntil(() -> shows(posts, "新年快乐，给邻居们发个红包")));
            View shown = find(posts.getWindow().getDecorView(), "新年快乐，给邻居们发个红包");
            while (!(shown.getParent() instanceof RecyclerView)) {
                shown = (View) shown.getParent();
            }
            RecyclerView list = (RecyclerView) shown.getParent();
            NeighborPostAdapter adapter = (NeighborPostAdapter) list.getAdapter();
            // to each reader, 李四 shows as 业主 (his verified house in 枫林花园) on his plain post and his service post, and as 达人
            assertTrue(shown.findViewById(R.id.ivYezhu).isShown());
            int skill = 0;
            // Finds the position of seeded post 7003 so it can be scrolled into view and checked
            // for its marks.
            while (!"7003".equals(adapter.getData().get(skill).getId())) {
                skill++;
            }
            list.scrollToPosition(skill);
            AppDriver.idle();
            View row = list.getLayoutManager().findViewByPosition(skill);
            assertTrue(row.findViewById(R.id.ivYezhu).isShown() && row.findViewById(R.id.tvDaren).isShown());
            int at = 0;
            // Finds the vote post, id 7106, which the voter then answers.
            while (!"7106".equals(adapter.getData().get(at).getId())) {
                at++;
            }
            list.scrollToPosition(at);
            AppDriver.idle();
            PostListEntity.RecordsBean post = adapter.getData().get(at);
            IndexFlow.tap(find(list, voter[1]));
            // Waits for two things: the post object recording the chosen option id, and some view
            // showing 1人.
            assertTrue(AppDriver.waitUntil(() -> voter[2].equals(post.getDetailVo().getUserOptionId()) && shows(posts, "1人")));
            RecyclerView options = list.getLayoutManager().findViewByPosition(at).findViewById(R.id.rvVote);
            StringBuilder counts = new StringBuilder();
            // Reads the laid-out option rows in order and joins their counts with commas to
            // compare with the expected string.
            for (int i = 0; i < options.getChildCount(); i++) {
                counts.append(i == 0 ? "" : ",").append(((TextView) options.getChildAt(i).findViewById(R.id.tvOptionNum)).getText());
            }
            assertEquals(voter[3], counts.toString());
            AppDriver.screenshot(posts, "neighbor_vote_" + voter[0] + ".png");
        }
        assertEquals(2, BackendServer.shared().items("nb/votePost").size());

        // a third votes from the home's 邻里圈: his row shows the counts with his choice, and no toast
        AppDriver.signIn("13800000003");
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> shows(main, "亲子运动会")));
        View choice = find(main.getWindow().getDecorView(), "亲子运动会");
        // Asks for a rectangle six times the option's height, so the option and the rows below it
        // scroll into view on the home.
        choice.requestRectangleOnScreen(new Rect(0, 0, choice.getWidth(), choice.getHeight() * 6), true);
        IndexFlow.tap(choice);
        // After the third vote, 亲子运动会 reaches 2人 and another option still shows 0人.
        assertTrue(AppDriver.waitUntil(() -> shows(main, "2人") && shows(main, "0人")));
        AppDriver.screenshot(main, "neighbor_vote_home.png");
        // A null result means no toast has been shown in this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(3, BackendServer.shared().items("nb/votePost").size());
    }

    @Test
    public void secondPhoneBuysAUsedItemAndBothSeeTheOrder() throws Exception {
        NeighborPostActivity posts = openNeighbour("13800000002");
        // the second phone has no carport of its own to let
        Activity carports = sheet(posts, R.id.tvCarportLease);
        // A bounded wait. It ends when the carport row shows or after 2000 ms; its result is
        // ignored, and the next line asserts the row is absent.
        long end = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> shows(carports, "地下车库 B1-018") || System.currentTimeMillis() > end);
        assertTrue(!shows(carports, "地下车库 B1-018"));
        carports.finish();
        AppDriver.backTo(posts);
        // each kind's tab lists its seeded post, with its picture
        for (String[] tab : new String[][]{{"房屋租赁", "整租 · 枫林花园  2室"}, {"车位市场", "枫林花园  地下车位"}}) {
            assertTrue(AppDriver.waitUntil(() -> shows(posts, tab[0])));
            ((View) find(posts.getWindow().getDecorView(), tab[0]).getParent().getParent()).performClick();
            // Each tab's first post is checked for the text and for the price shown over its
            // picture.
            assertTrue(AppDriver.waitUntil(() -> shows(posts, tab[1]) && ((View) find(posts.getWindow().getDecorView(), tab[1]).getParent().getParent()).findViewById(R.id.tvMoneyAboutPic).isShown()));
            AppDriver.screenshot(posts, "neighbor_tab_" + tab[0] + ".png");
        }
        // 拨打电话 on the carport to let shows the phone that its author gave
        View carport = find(posts.getWindow().getDecorView(), "枫林花园  地下车位");
        while (!(carport.getParent() instanceof RecyclerView)) {
            carport = (View) carport.getParent();
        }
        // The call button must be visible on the carport row before it is tapped.
        assertTrue(carport.findViewById(R.id.btTell).isShown());
        carport.findViewById(R.id.btTell).performClick();
        // The dialog opened by the call button must show the author's phone number.
        assertTrue(AppDriver.waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000001") != null));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "二手交易")));
        usedItem(posts, "九成新婴儿推车").findViewById(R.id.btnBuy).performClick();

        Activity pay = AppDriver.next();
        // The second phone's balance is 0.00, below the 120.00 price.
        assertTrue(AppDriver.waitUntil(() -> shows(pay, "九成新婴儿推车") && shows(pay, "120.00") && shows(pay, "零钱（剩余0.00元）")));
        assertTrue(!pay.findViewById(R.id.btnPay).isEnabled()); // 零钱 short of the price: 去支付 waits for 微信支付
        AppDriver.screenshot(pay, "neighbor_buy_pay.png");
        pay.findViewById(R.id.cbWechat).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/userOrder").size() == 1));
        String order = String.valueOf(BackendServer.shared().items("nb/userOrder"));
        // The buyer and seller ids and payStatus 0 are read from the stored order's JSON string.
        assertTrue(order, order.contains("\"buyUserId\":\"1002\"") && order.contains("\"sellUserId\":\"1001\"") && order.contains("\"payStatus\":0"));

        for (String phone : new String[]{"13800000002", "13800000001"}) {
            AppDriver.signIn(phone);
            ARouter.getInstance().build("/neighbor/orderlist").navigation();
            Activity orders = AppDriver.next();
            // the buyer's order under 我买的宝贝, the seller's under 我卖出的宝贝, and not on the other page
            int mine = phone.endsWith("2") ? 0 : 1;
            ((View) find(orders.getWindow().getDecorView(), mine == 0 ? "我买的宝贝" : "我卖出的宝贝").getParent()).performClick();
            ViewPager pager = orders.findViewById(R.id.viewPager);
            FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
            assertTrue(AppDriver.waitUntil(() -> pager.getCurrentItem() == mine && find(pages.getItem(mine).getView(), "九成新婴儿推车") != null
                    && find(pages.getItem(mine).getView(), "120.00") != null && find(pages.getItem(mine).getView(), "售价 ¥") != null)); // the price labelled
            // The same order must not appear on the other page.
            assertTrue(find(pages.getItem(1 - mine).getView(), "九成新婴儿推车") == null);
            AppDriver.screenshot(orders, "neighbor_orders_" + phone + ".png");
            // the detail labels each field; the seller sees the buyer
            tapRow(orders, "九成新婴儿推车");
            Activity bought = AppDriver.next();
            // Pulls the order number (NB followed by digits) out of the stored record. If nothing
            // matches, replaceAll returns the whole string, and the wait below fails.
            String orderNo = String.valueOf(BackendServer.shared().items("nb/userOrder")).replaceAll("(?s).*\"orderNo\":\"(NB\\d+)\".*", "$1");
            // 买家 must show only on the seller's detail, that is when mine is 1.
            assertTrue(AppDriver.waitUntil(() -> shows(bought, orderNo) && shows(bought, "订单编号") && shows(bought, "售价 ¥") && shows(bought, "自提") && shows(bought, "买家") == (mine == 1)));
            AppDriver.screenshot(bought, "neighbor_order_detail_" + phone + ".png");
        }

        // 赵六 buys 闲置电饭煲 wholly from his 零钱 (120.00) with the pay password he sets first: paid and sold
        NeighborPostActivity third = openNeighbour("13800000003");
        Activity cooker = usedItem(third, "闲置电饭煲");
        cooker.findViewById(R.id.btnBuy).performClick();
        Activity wallet = AppDriver.next();
        // The balance of 120.00 covers the price, so the balance box comes checked.
        assertTrue(AppDriver.waitUntil(() -> shows(wallet, "零钱（剩余120.00元）") && ((CheckBox) wallet.findViewById(R.id.cbBalance)).isChecked()));
        // The first pay tap leads to setting a pay password. The second tap asks for that
        // password, and entering it completes the payment.
        wallet.findViewById(R.id.btnPay).performClick();
        WalletTest.setPasswordFirst(wallet, "135790");
        wallet.findViewById(R.id.btnPay).performClick();
        WalletTest.enterPassword("135790");
        assertTrue(AppDriver.waitUntil(() -> wallet.isFinishing() && "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        // Once paid, the item's buy button on the detail behind becomes disabled.
        assertTrue(AppDriver.waitUntil(() -> !cooker.findViewById(R.id.btnBuy).isEnabled())); // sold
        for (String phone : new String[]{"13800000003", "13800000001"}) {
            AppDriver.signIn(phone);
            ARouter.getInstance().build("/neighbor/orderlist").navigation();
            Activity orders = AppDriver.next();
            ((View) find(orders.getWindow().getDecorView(), phone.endsWith("3") ? "我买的宝贝" : "我卖出的宝贝").getParent()).performClick();
            assertTrue(AppDriver.waitUntil(() -> shows(orders, "闲置电饭煲")));
            tapRow(orders, "闲置电饭煲");
            Activity paid = AppDriver.next();
            // The payment is split as ¥80.00 from the balance and ¥0.00 from the other method, so
            // the whole price came from the balance.
            assertTrue(AppDriver.waitUntil(() -> "¥80.00".contentEquals(((TextView) paid.findViewById(R.id.tvBalancePay)).getText())
                    && "¥0.00".contentEquals(((TextView) paid.findViewById(R.id.tvWxPay)).getText())));
        }
    }

    /**
     * Publishes a post with one 3.00 packet paid from the balance. Another phone then opens the
     * seeded packet post, and finally the new packet post is opened as well.
     */
    @Test
    public void postWithARedPacketOpensItsPacket() throws Exception {
        // 李四 posts with a red packet (3.00, one) paid wholly from his 零钱, with the pay password he sets first
        NeighborPostActivity mine = openNeighbour("13800000001");
        Activity add = sheet(mine, R.id.tvCommon);
        type(add, R.id.etContent, "零钱发的红包");
        add.findViewById(R.id.ivRedPackAdd).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.etMoney)).setText("3");
        ((EditText) send.findViewById(R.id.etNum)).setText("1");
        // One packet of 3 is set, so the whole amount goes to the first person who opens it.
        send.findViewById(R.id.btnSubmit).performClick();
        add.findViewById(R.id.tvRight).performClick();
        Activity wallet = AppDriver.next();
        // The balance box comes checked, which routes the payment through the pay password steps
        // below.
        assertTrue(AppDriver.waitUntil(() -> ((CheckBox) wallet.findViewById(R.id.cbBalance)).isChecked()));
        wallet.findViewById(R.id.btnPay).performClick();
        WalletTest.setPasswordFirst(wallet, "135790");
        wallet.findViewById(R.id.btnPay).performClick();
        WalletTest.enterPassword("135790");
        // Success is shown by the add screen finishing together with the 发布成功 toast.
        assertTrue(AppDriver.waitUntil(() -> add.isFinishing() && "发布成功".equals(ShadowToast.getTextOfLatestToast())));

        NeighborPostActivity posts = openNeighbour("13800000002");
        String content = "新年快乐，给邻居们发个红包";
        assertTrue(AppDriver.waitUntil(() -> shows(posts, content)));
        // the row shows its packet and that this reader follows the author
        View row = find(posts.getWindow().getDecorView(), content);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.ivRedPackage).isShown() && find(row, "已关注") != null);
        row.performClick();
        NeighborWebViewActivity detail = (NeighborWebViewActivity) AppDriver.next();
        // Opening the packet post's detail shows the closed packet dialog by itself, without a
        // tap.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜发财，大吉大利") != null));
        Dialog open = ShadowDialog.getLatestDialog();
        screenWide(open, detail);
        assertTrue(find((View) open.findViewById(R.id.ivClose).getParent(), "关闭") != null);
        // A tap on the dialog's background opens the packet.
        open.findViewById(R.id.llBg).performClick();
        assertTrue(AppDriver.waitUntil(() -> "2.00元已存入零钱".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // the detail reloads the post after the packet is opened; until it has, the page offers the packet again
        assertTrue(AppDriver.waitUntil(() -> {
            // The bridge call is repeated until an activity has been started.
            // peekNextStartedActivity leaves that activity in place for AppDriver.next to take.
            detail.js2NShowRedBagList();
            return shadowOf(detail.getApplication()).peekNextStartedActivity() != null;
        }));
        Activity packet = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(packet, "李四的红包") && shows(packet, "已领取1/3个红包") && shows(packet, "王五") && shows(packet, "2.00元")));
        AppDriver.screenshot(packet, "neighbor_redpack.png");
        // the lists behind mark the packet opened on this post only, not on 二手交易's row at its position
        for (PostListEntity.RecordsBean post : listed(posts.getWindow().getDecorView())) {
            // isRedStatus must be true exactly for post 7002 and false for every other listed
            // post, including those in other tabs' lists.
            assertEquals(post.getContent(), "7002".equals(post.getId()), post.isRedStatus());
        }
        AppDriver.screenshot(posts, "neighbor_redpack_opened_row.png");

        // 李四's packet paid from 零钱 is opened too (what the first detail still shows closed, as leaving it does)
        AppDriver.settle();
        // Every dialog is closed before leaving, so shownWith below finds only the packet dialog
        // of the next detail.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        packet.finish();
        detail.finish();
        AppDriver.backTo(posts);
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "零钱发的红包")));
        // Opens the post published at the start of this test, as seen by the second phone.
        tapRow(posts, "零钱发的红包");
        // The started detail is consumed so later reads of the next activity start after it.
        AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shownWith(R.id.llBg) != null));
        shownWith(R.id.llBg).findViewById(R.id.llBg).performClick();
        // The single packet of 3.00 goes wholly to this reader.
        assertTrue(AppDriver.waitUntil(() -> "3.00元已存入零钱".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    /**
     * Calls two bridge methods on detail pages: a post refresh and a focus-status change. It then
     * checks what each does to the lists behind.
     */
    @Test
    public void voteAndUnfollowInADetailReachTheirPostsOnly() throws Exception {
        // the page's vote reloads the post: the lists behind take its options on that post only
        NeighborPostActivity posts = openNeighbour("13800000002");
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "元旦小区活动办哪一项？请邻居们投票")));
        tapRow(posts, "元旦小区活动办哪一项？请邻居们投票");
        NeighborWebViewActivity vote = (NeighborWebViewActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> vote.findViewById(R.id.llBottom).isShown()));
        // The bridge refresh is called directly, standing in for the page's vote.
        vote.js2NRefreshPostDetail();
        AppDriver.settle();
        for (PostListEntity.RecordsBean post : listed(posts.getWindow().getDecorView())) {
            // Only posts of type 10 may hold a non-empty option list after the refresh.
            assertEquals(post.getContent(), post.getPostType() == 10, post.getDetailVo() != null && post.getDetailVo().getOptionList() != null && !post.getDetailVo().getOptionList().isEmpty());
        }
        vote.finish();
        AppDriver.backTo(posts);

        // his own 邻圈 (no posts) stays open under 我的收藏's post, on which he stops following 李四
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        // Settling lets the own-circle screen load before 我的收藏 is tapped.
        AppDriver.settle();
        mine.findViewById(R.id.llCollection).performClick();
        Activity collections = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(collections, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        tapRow(collections, "周六上午小区广场有旧物交换，欢迎邻居们参加。");
        NeighborWebViewActivity detail = (NeighborWebViewActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
        // The bridge method is called with 1 on the collected post's detail.
        detail.js2NRefreshFocusStatus(1);
        AppDriver.settle();
        // The own-circle screen holds no posts, before or after the call.
        assertTrue(listed(mine.getWindow().getDecorView()).isEmpty());
        for (PostListEntity.RecordsBean post : listed(posts.getWindow().getDecorView())) {
            // Every post held by the lists behind must now report relatType 1.
            assertEquals(post.getContent(), 1, post.getRelatType());
        }
    }
}
