/*
 * Drives the neighbour-circle screens of the seed users against the shared test backend, and
 * checks both what the screens show and what the backend stores record. Each test opens the
 * neighbour list through NeighborPostTest.openNeighbour, moves between screens with AppDriver.next
 * and backTo, and checks stores through their string forms. The private helpers hold steps used by
 * several tests: openRow climbs from a shown text to its RecyclerView row and opens the post, star
 * toggles a collection and waits for the store's size to change, and takeDown runs 管理 → 下架 with
 * its confirmation. The fixed w360dp-h640dp-xhdpi screen and native graphics give views real pixel
 * sizes, which the size checks and screenshots depend on.
 */
package com.obvodor.app.neighbor;

import static com.obvodor.app.index.IndexFlow.find;
import static com.obvodor.app.index.IndexFlow.shows;
import static com.obvodor.app.index.IndexFlow.unreadable;
import static com.obvodor.app.neighbor.NeighborPostTest.openNeighbour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborWebViewActivity;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyCollectionAdapter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The neighbour screens around a user: their own circle (posts, comments, follows, collections),
 * another author's page with its follow button, and the message centre's comments, likes and fans.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NeighborMineTest {

    @Before
    public void setUp() throws Exception {
        USSPUtil.clear();
    }

    @Test
    public void myCircleShowsCommentsFollowsAndCollections() throws Exception {
        // Opens the neighbour list signed in as the second seed user. The 房屋租赁 tab's text is
        // clickable only two parents up, so that ancestor is clicked.
        NeighborPostActivity posts = openNeighbour("13800000002");
        // a comment on the house to let, from the 房屋租赁 tab
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "房屋租赁")));
        ((View) find(posts.getWindow().getDecorView(), "房屋租赁").getParent().getParent()).performClick();
        // Waits until the rent tab's list shows the post's title row, then taps it to open the
        // post's detail.
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "整租 · 枫林花园  2室")));
        IndexFlow.tap(find(posts.getWindow().getDecorView(), "整租 · 枫林花园  2室"));
        Activity rent = AppDriver.next();
        // llBottom showing means the detail has loaded, so the comment button in it acts on the
        // loaded post.
        assertTrue(AppDriver.waitUntil(() -> rent.findViewById(R.id.llBottom).isShown()));
        rent.findViewById(R.id.llComment).performClick();
        // The comment input lives in the newest dialog, so the wait holds until that dialog has
        // its etContent.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etContent) != null));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("几号能看房？");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSend).performClick();
        // The typed text appearing in the nb/postComment store confirms the send reached the
        // backend.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("nb/postComment")).contains("几号能看房？")));
        // ivRight on the detail toggles collecting. The store growing to 2 entries means this post
        // joined the one collection already seeded.
        rent.findViewById(R.id.ivRight).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/postCollection").size() == 2));
        AppDriver.settle(); // the detail has its answer before the screens it tells of the change open
        rent.finish();
        AppDriver.backTo(posts);
        posts.findViewById(R.id.ivMyCircle).performClick();
        final Activity mine;
        synchronized (BackendServer.shared()) { // its data not answered yet, the bar names the screen, not the app
            mine = AppDriver.next();
            assertEquals("邻圈", ((TextView) mine.findViewById(R.id.toolbar_title)).getText().toString());
        }
        // 我的邻圈 with the user's name means the circle screen's data has arrived. The follow count
        // then reads 1.
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "我的邻圈") && shows(mine, "王五")));
        assertEquals("1", ((TextView) mine.findViewById(R.id.tvFollowNum)).getText().toString());

        // 我的服务 holds the user's own talent posts only: none for this user.
        mine.findViewById(R.id.tvMyTalent).performClick();
        // An empty state on 我的服务, without the other user's service text, shows the tab filters by
        // the signed-in user.
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "这里还没有内容")));
        assertTrue(!shows(mine, "空调清洗、洗衣机维修，上门服务"));

        // Switches 我的邻圈 to its comments tab. Each comment row shows the post it was left on.
        mine.findViewById(R.id.tvMyComment).performClick();
        // each comment with the post it is on
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "我周六带几本书过去。") && shows(mine, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        // the rent post's row shows its picture, rooms and price whole
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "几号能看房？")));
        // Climbs from the comment text to the view whose parent is the RecyclerView, which is the
        // whole row. The lookups below then stay inside this one row.
        View rentRow = find(mine.getWindow().getDecorView(), "几号能看房？");
        while (!(rentRow.getParent() instanceof RecyclerView)) {
            rentRow = (View) rentRow.getParent();
        }
        // At xhdpi one dp is two pixels, so a height over 100 px is over 50 dp. That tells a
        // laid-out picture from a collapsed one, and the chips' 20 px is 10 dp.
        assertTrue(rentRow.findViewById(R.id.ivPic).getHeight() > 100);
        for (String chip : new String[]{"整租 · 枫林花园", "2室", "2800元/月"}) {
            View shown = find(rentRow, chip);
            // getGlobalVisibleRect returns true only when some part of the chip is on screen.
            // Together with the height, this shows the chip is neither clipped away nor collapsed.
            assertTrue(chip, shown != null && shown.getGlobalVisibleRect(new Rect()) && shown.getHeight() > 20);
        }
        ImageView daren = rentRow.findViewById(R.id.tvDaren); // its author 李四 is a 达人: the mark shows its picture
        assertTrue(daren.isShown() && daren.getDrawable() != null && daren.getWidth() > 0);
        AppDriver.screenshot(mine, "neighbor_my_comments.png");

        // Opens the follow list from the circle's 关注 count. The other seed user being listed shows
        // the follow stored for this user.
        mine.findViewById(R.id.llAttention).performClick();
        Activity follows = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(follows, "李四")));
        AppDriver.screenshot(follows, "neighbor_follows.png");

        // Opens 我的收藏, which must list both the seed's collected post and the rent post collected
        // above.
        mine.findViewById(R.id.llCollection).performClick();
        Activity collections = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(collections, "周六上午小区广场有旧物交换，欢迎邻居们参加。") && shows(collections, "2800元/月")));
        // the rent post's row shows its picture whole, and no empty band of the vote and talent rows' views
        View collected = find(collections.getWindow().getDecorView(), "2800元/月");
        // This climb stops at the row whose parent is the rvPostCollection list itself, found by
        // id, and not at any RecyclerView.
        while (collected.getParent() != collections.findViewById(R.id.rvPostCollection)) {
            collected = (View) collected.getParent();
        }
        // tvMoney being absent from the row shows the rent row's layout holds none of the vote and
        // talent rows' views.
        assertTrue(collected.findViewById(R.id.ivPic).getHeight() > 100 && collected.findViewById(R.id.tvMoney) == null);
        AppDriver.screenshot(collections, "neighbor_collections.png");
    }

    @Test
    public void collectionsListWhatIsCollectedAfterAChangeOfMind() throws Exception {
        NeighborPostActivity posts = openNeighbour("13800000002"); // 王五, the seed's one collection
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "我的邻圈")));
        mine.findViewById(R.id.llCollection).performClick();
        Activity collections = AppDriver.next();
        RecyclerView rows = collections.findViewById(R.id.rvPostCollection);
        // listsCollected sorts the adapter's post ids and compares them with the postIds taken
        // from each collection record's string form by the regex, also sorted. Equal lists mean
        // the screen shows exactly what is stored, in any order. isShown also requires the list
        // itself to be visible.
        BooleanSupplier listsCollected = () -> rows.isShown() && ((MyCollectionAdapter) rows.getAdapter()).getData().stream().map(p -> p.getId()).sorted().collect(Collectors.toList())
                .equals(((java.util.List<?>) BackendServer.shared().items("nb/postCollection")).stream().map(c -> String.valueOf(c).replaceAll(".*\"postId\":\"(\\d+)\".*", "$1")).sorted().collect(Collectors.toList()));
        // with one row, then with three: a post opened from 我的收藏 taken back (☆) and collected again
        for (String content : new String[]{"周六上午小区广场有旧物交换，欢迎邻居们参加。", "新年快乐，给邻居们发个红包"}) {
            NeighborWebViewActivity detail = openRow(collections, content);
            // Two stars in a row: the first takes the post out of the collections and the second
            // puts it back, so the store ends as it began for this post.
            star(detail);
            star(detail);
            assertTrue(AppDriver.waitUntil(listsCollected));
            if (content.startsWith("周六")) { // from the author's page (the page's link), two more collected, one with its red packet opened
                // Calls the page's bridge method with author id 1001 directly, as the page's link
                // would, and the author's page starts next.
                detail.js2NShowUserHomePage("1001");
                Activity author = AppDriver.next();
                NeighborWebViewActivity packet = openRow(author, "新年快乐，给邻居们发个红包");
                // Opening the red packet post shows its packet dialog, and the wait holds until
                // the dialog's greeting text is found.
                assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜发财，大吉大利") != null));
                ShadowDialog.getLatestDialog().findViewById(R.id.llBg).performClick();
                // Tapping llBg opens the packet, and the toast reports the amount paid into the
                // small-change wallet.
                assertTrue(AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("元已存入零钱")));
                AppDriver.settle();
                // Collects the red packet post, the first of the two additions.
                star(packet);
                packet.finish();
                AppDriver.backTo(author);
                author.findViewById(R.id.tvMyTalent).performClick();
                // tvMyTalent switches the author's page to services. The service row is opened and
                // collected, the second addition.
                star(openRow(author, "空调清洗、洗衣机维修，上门服务"));
                author.finish();
            }
            detail.finish();
            AppDriver.backTo(collections);
            // Back on 我的收藏 after the detail closes, the list must match the store again with the
            // new collections.
            assertTrue(AppDriver.waitUntil(listsCollected));
        }
        // Three rows: the post collected again, the red packet post and the service.
        assertEquals(3, rows.getAdapter().getItemCount());
        AppDriver.screenshot(collections, "neighbor_collections_again.png");
    }

    @Test
    public void postsTakenOffOrDeletedLeaveTheListsBehind() throws Exception {
        NeighborPostActivity posts = openNeighbour("13800000001");
        NeighborWebViewActivity first = openRow(posts, "周六上午小区广场有旧物交换，欢迎邻居们参加。");
        // Collects the first post as its author, so it shows in 我的收藏 later, where it is deleted.
        star(first);
        first.findViewById(R.id.llComment).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etContent) != null));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("几点开始？");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSend).performClick();
        // The store reaching 2 entries means this comment was saved next to the one already there.
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/postComment").size() == 2));
        first.finish();
        AppDriver.backTo(posts);
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        // 下架 on the rice cooker (管理 in 我的帖子) and on the service (我的服务): 邻里圈's tabs behind drop them
        RecyclerView list = mine.findViewById(R.id.rvMyPost);
        // 我的帖子 is complete at 9 rows. takeDown finds rows by adapter position, so every row must
        // be loaded first.
        assertTrue(AppDriver.waitUntil(() -> ((NeighborPostAdapter) list.getAdapter()).getData().size() == 9));
        takeDown(list, "7102");
        // Lets the take-down's request and the lists that reload after it settle before the tab is
        // switched.
        AppDriver.settle();
        mine.findViewById(R.id.tvMyTalent).performClick();
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "下架")));
        find(mine.getWindow().getDecorView(), "下架").performClick();
        // Confirms 下架 on the one service shown under 我的服务.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // NeighborPostTest.listed reads the posts in the neighbour list behind 我的邻圈. Neither the
        // taken-down item 7102 nor the service 7003 may remain there.
        assertTrue(AppDriver.waitUntil(() -> NeighborPostTest.listed(posts.getWindow().getDecorView()).stream().noneMatch(p -> p.getId().equals("7102") || p.getId().equals("7003"))));

        // the collected post deleted on its detail opened from 我的收藏: gone from 我的收藏 and its count; 我的评论 tells of it
        mine.findViewById(R.id.llCollection).performClick();
        Activity collections = AppDriver.next();
        NeighborWebViewActivity detail = openRow(collections, "周六上午小区广场有旧物交换，欢迎邻居们参加。");
        // Waits for the detail's 管理 button before tapping it. idle then lets its menu dialog
        // appear.
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llManage).isShown()));
        detail.findViewById(R.id.llManage).performClick();
        AppDriver.idle();
        IndexFlow.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Confirming 删除 finishes the detail on its own. Waiting for that keeps the next step from
        // running while the detail is still in front.
        assertTrue(AppDriver.waitUntil(detail::isFinishing));
        AppDriver.settle(); // the lists behind have their answers before 我的收藏 comes back
        AppDriver.backTo(collections);
        // An empty 我的收藏 shows its empty text and hides the list, so both are required.
        assertTrue(AppDriver.waitUntil(() -> shows(collections, "这里还没有内容") && !collections.findViewById(R.id.rvPostCollection).isShown()));
        collections.finish();
        AppDriver.backTo(mine);
        // The collection count on 我的邻圈 drops to 0 once the circle screen reloads.
        assertTrue(AppDriver.waitUntil(() -> "0".contentEquals(((TextView) mine.findViewById(R.id.tvCollectionNum)).getText())));
        mine.findViewById(R.id.tvMyComment).performClick();
        // The user's comment stays on 我的评论, and its row marks the post as deleted.
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "几点开始？") && shows(mine, "该帖子已被删除")));
        View comment = find(mine.getWindow().getDecorView(), "几点开始？");
        while (!(comment.getParent() instanceof RecyclerView)) {
            comment = (View) comment.getParent();
        }
        // A long click on the comment's row offers to delete the comment. Confirming it leaves the
        // tab with its empty state.
        comment.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "这里还没有内容")));
        AppDriver.screenshot(mine, "neighbor_my_comments_none.png");
    }

    /** Opens the post that the list's row showing the text stands for. */
    private static NeighborWebViewActivity openRow(Activity list, String text) {
        // Waits for the text, then climbs to the row just under the RecyclerView so the click
        // reaches the row's own listener. The cast fails if the row opens anything but a post
        // detail.
        assertTrue(AppDriver.waitUntil(() -> shows(list, text)));
        View row = find(list.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return (NeighborWebViewActivity) AppDriver.next();
    }

    /** Taps the post's ☆ and lets its answer land. */
    private static void star(NeighborWebViewActivity detail) {
        // Takes the store's size as a baseline. Collecting adds a record and uncollecting removes
        // one, so the size differs either way once the answer lands. settle then lets the screen
        // take that answer.
        int had = BackendServer.shared().items("nb/postCollection").size();
        // The ☆ is tapped only once the detail's bottom bar shows, which means the post has
        // loaded.
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
        detail.findViewById(R.id.ivRight).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("nb/postCollection").size() != had));
        AppDriver.settle();
    }

    @Test
    public void authorsPageTakesAFollowBackAndForth() throws Exception {
        NeighborPostActivity posts = openNeighbour("13800000002");
        assertTrue(AppDriver.waitUntil(() -> shows(posts, "李四")));
        // Tapping the author's name on a post opens that author's page.
        find(posts.getWindow().getDecorView(), "李四").performClick();
        Activity author = AppDriver.next();
        // The page's title and 已关注 show that the seeded follow of this author is in force.
        assertTrue(AppDriver.waitUntil(() -> shows(author, "李四邻圈") && shows(author, "已关注")));
        assertTrue(AppDriver.waitUntil(() -> shows(author, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        AppDriver.screenshot(author, "neighbor_author.png");

        // Unfollowing asks first; following again is sent at once.
        author.findViewById(R.id.tvFollow).performClick();
        // The confirm dialog shows right after the tap with no wait, so getLatestDialog is read at
        // once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(find(confirm.getWindow().getDecorView(), "确认不再关注？") != null);
        confirm.findViewById(R.id.tvConfirm).performClick();
        TextView follow = author.findViewById(R.id.tvFollow);
        assertTrue(AppDriver.waitUntil(() -> "关注".contentEquals(follow.getText())));
        // An empty relation store after unfollowing means the seeded follow was the only relation.
        assertTrue(BackendServer.shared().items("nb/fanFollowRelation").isEmpty());
        follow.performClick();
        assertTrue(AppDriver.waitUntil(() -> "已关注".contentEquals(follow.getText())));
        // Following again sends at once, with no dialog, and stores a single relation naming
        // author 1001.
        assertEquals(1, BackendServer.shared().items("nb/fanFollowRelation").size());
        assertTrue(String.valueOf(BackendServer.shared().items("nb/fanFollowRelation")).contains("\"followUserId\":\"1001\""));
    }

    @Test
    public void messageCentreShowsCommentsLikesAndFans() throws Exception {
        AppDriver.signIn("13800000001");
        Activity screen = AppDriver.launch();
        // Launching may pass through screens before the main one. Each is tapped through until
        // MainActivity comes next.
        while (!(screen instanceof MainActivity)) {
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        Activity main = screen;
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        // flNotice on the Mine tab opens the message centre. idle first lets the tab switch
        // finish.
        main.findViewById(R.id.flNotice).performClick();
        Activity centre = AppDriver.next();

        // Each entry of the centre starts its own list, and the centre stays underneath, so its
        // next entry can be tapped without going back.
        centre.findViewById(R.id.rlComment).performClick();
        Activity comments = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(comments, "我周六带几本书过去。")));
        AppDriver.screenshot(comments, "neighbor_msg_comments.png");

        centre.findViewById(R.id.rlZan).performClick();
        Activity likes = AppDriver.next();
        // The likes list names the user who liked, with its fixed 赞了你的帖子 line.
        assertTrue(AppDriver.waitUntil(() -> shows(likes, "王五") && shows(likes, "赞了你的帖子")));
        AppDriver.screenshot(likes, "neighbor_msg_likes.png");

        centre.findViewById(R.id.rlFans).performClick();
        Activity fans = AppDriver.next();
        // The fans list shows the other seed user, whose follow makes them a fan.
        assertTrue(AppDriver.waitUntil(() -> shows(fans, "王五")));
        AppDriver.screenshot(fans, "neighbor_msg_fans.png");
    }

    /** A picture on the phone, as the gallery hands it over. */
    static LocalMedia photo(String name) throws Exception {
        // Writes an 8×8 single-colour JPEG under target, so the picker result points at a real
        // file. Path and real path both name it.
        File file = new File("target", name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(93, 213, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        return media;
    }

    @Test
    public void newUserAppliesToBeATalent() throws Exception {
        NeighborPostActivity posts = openNeighbour("13800000002");
        posts.findViewById(R.id.ivPublishPost).performClick();
        // 发布 shows a sheet. The wait holds until the newest dialog has its tvTalent entry.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvTalent) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTalent).performClick();
        // A user who is not yet a talent gets this notice. Its confirm starts the tag screen.
        assertTrue(AppDriver.waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成为社区达人后才能发布达人服务") != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();

        Activity tag = AppDriver.next();
        assertTrue(shows(tag, "家电维修") && shows(tag, "作业辅导"));
        tag.findViewById(R.id.btnNext).performClick();
        // 下一步 with no tag chosen stays on the screen and shows this toast.
        assertEquals("请选择达人标签", ShadowToast.getTextOfLatestToast());
        find(tag.getWindow().getDecorView(), "作业辅导").performClick();
        ((EditText) tag.findViewById(R.id.etContent)).setText("小学数学作业辅导，周末可约");
        AppDriver.screenshot(tag, "neighbor_talent_tag.png");
        tag.findViewById(R.id.btnNext).performClick();

        Activity auth = AppDriver.next();
        auth.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传资质证明", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.ivPic).performClick();
        // Tapping the picture starts the picker for a result. The test answers that intent itself
        // with PictureSelector's result extras holding one photo, as the picker would.
        Intent picker = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo("certificate.jpg")))));
        AppDriver.screenshot(auth, "neighbor_talent_auth.png");
        auth.findViewById(R.id.btnSubmit).performClick();
        // Submitting with a picture finishes the screen, and the toast is read after that.
        assertTrue(AppDriver.waitUntil(auth::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String stored = String.valueOf(BackendServer.shared().items("nb/skillUser"));
        // The stored application must name this user, the chosen tag's code and the audit status
        // the submit stores.
        assertTrue(stored, stored.contains("\"userId\":\"1002\"") && stored.contains("\"tagCode\":\"202\"") && stored.contains("\"auditStatus\":2"));

        // Applied, 成为达人 shows the application waiting for its audit.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet from the first tap is kept aside, so the wait below accepts only a newly shown
        // sheet.
        posts.findViewById(R.id.ivPublishPost).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.tvTalent) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTalent).performClick();
        assertTrue(AppDriver.waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成为社区达人后才能发布达人服务") != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        final Activity result;
        synchronized (BackendServer.shared()) { // its data not answered yet, the bar names the screen, not the app
            result = AppDriver.next();
            assertEquals("审核结果", ((TextView) result.findViewById(R.id.toolbar_title)).getText().toString());
            assertTrue(!shows(result, "修改资料") && !shows(result, "达人认证信息")); // the cards that its status shows
        }
        // Once the answer arrives the status reads 审核中: the certification card shows and the edit
        // card does not.
        assertTrue(AppDriver.waitUntil(() -> shows(result, "审核中")) && shows(result, "达人认证信息") && !shows(result, "修改资料"));
        assertFalse(unreadable(result.findViewById(R.id.tvThree)));
        AppDriver.screenshot(result, "neighbor_talent_waiting.png");
    }

    @Test
    public void talentSeesTheirPostsAndTakesAServiceOff() throws Exception {
        // Signs in as the seed talent. Their 我的帖子 lists all nine of their posts.
        NeighborPostActivity posts = openNeighbour("13800000001");
        posts.findViewById(R.id.ivMyCircle).performClick();
        Activity mine = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "周六上午小区广场有旧物交换，欢迎邻居们参加。") && shows(mine, "新年快乐，给邻居们发个红包")));
        AppDriver.screenshot(mine, "neighbor_my_posts.png");
        // a post's #tag# opens its community's list of the tag: the house to let's (titled by the talent words, none for it) and the talent's
        for (String[] tag : new String[][]{{"7104", null}, {"7003", "家电维修"}}) {
            // Each pair holds a post id and the title its tag list must carry, or null where the
            // title is not checked. The list is looked up again every pass because it reloads.
            RecyclerView rows = mine.findViewById(R.id.rvMyPost);
            assertTrue(AppDriver.waitUntil(() -> ((NeighborPostAdapter) rows.getAdapter()).getData().size() == 9));
            // indexOf gives the post's adapter position. Scrolling there and idling binds the row,
            // so findViewByPosition returns it.
            int at = ((NeighborPostAdapter) rows.getAdapter()).getData().stream().map(p -> p.getId()).collect(Collectors.toList()).indexOf(tag[0]);
            rows.scrollToPosition(at);
            AppDriver.idle();
            rows.getLayoutManager().findViewByPosition(at).findViewById(R.id.tvMoneyAboutTag).performClick();
            Activity tagged = AppDriver.next();
            // The tag list must hold exactly that one post and no other.
            assertTrue(AppDriver.waitUntil(() -> NeighborPostTest.listed(tagged.getWindow().getDecorView()).stream().map(p -> p.getId()).collect(Collectors.toList()).equals(Arrays.asList(tag[0]))));
            AppDriver.screenshot(tagged, "neighbor_my_post_tag_" + tag[0] + ".png");
            assertTrue(tag[1] == null || tag[1].equals(((TextView) tagged.findViewById(R.id.toolbar_title)).getText().toString()));
            tagged.finish();
            AppDriver.backTo(mine);
            // Scrolls back to the top, so every pass starts from the same list state.
            rows.scrollToPosition(0);
            AppDriver.idle();
        }
        // 管理 on a used item for sale takes it down, stored on the post
        View shown = find(mine.getWindow().getDecorView(), "新年快乐，给邻居们发个红包");
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        // The RecyclerView is reached through the row found by its text, and not looked up by id.
        RecyclerView list = (RecyclerView) shown.getParent();
        takeDown(list, "7103");
        // (?s) lets . match across lines, and [^{}]* cannot cross a brace, so status 2 must follow
        // id 7103 inside the same JSON object.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("nb/basePost")).matches("(?s).*\"id\":\"7103\"[^{}]*\"status\":2.*")));
        // 分享 on a used item on show opens the share sheet; on the one taken off it does not
        assertTrue(AppDriver.waitUntil(() -> ((NeighborPostAdapter) list.getAdapter()).getData().stream().anyMatch(p -> p.getId().equals("7103") && p.getStatus() == 2)));
        // NeighborPostTest.shares reports whether 分享 opens the share sheet for a post. It must for
        // 7101 on show and must not for 7103 taken down.
        assertTrue(NeighborPostTest.shares(list, "7101") && !NeighborPostTest.shares(list, "7103"));
        // 管理 → 修改 on the house to let, the pram and the car space to let opens the form filled (choices and prices in words), and the new price shows in the list in the post's own unit
        for (String[] edit : new String[][]{{"7104", "2800", "3/6 整租 两室 13800000001 月租金 联系电话", "3000", "¥3000 元/月"}, {"7101", "120", "399 九成新婴儿推车 原价 售价 联系电话", "150", "¥150"},
                {"7102", "80", "闲置电饭煲 199 原价 售价", "90", "¥90"},
                {"7105", "300", "地下车库B1-020车位出租 13800000001 月租金 联系电话 车库名称 车位号", "350", "¥350 元/月"}}) {
            // Each row holds the post id, the price the form opens with, the words the form must
            // show (split on spaces), the new price, and how the list shows it. For example, 7104
            // opens at 2800, is set to 3000 and reads ¥3000 元/月.
            int at = 0;
            while (!edit[0].equals(((NeighborPostAdapter) list.getAdapter()).getData().get(at).getId())) {
                at++;
            }
            list.scrollToPosition(at);
            AppDriver.idle();
            list.getLayoutManager().findViewByPosition(at).findViewById(R.id.llManage).performClick();
            AppDriver.idle();
            IndexFlow.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改"));
            Activity form = AppDriver.next();
            // Forms name the price box etPrice or etRental, so the line below picks whichever
            // exists.
            assertTrue(AppDriver.waitUntil(() -> shows(form, edit[1]) && Arrays.stream(edit[2].split(" ")).allMatch(word -> shows(form, word))));
            AppDriver.screenshot(form, "neighbor_edit_" + edit[0] + ".png");
            ((EditText) form.findViewById(form.findViewById(R.id.etPrice) != null ? R.id.etPrice : R.id.etRental)).setText(edit[3]);
            // tvRight saves the form, which then finishes on its own.
            form.findViewById(R.id.tvRight).performClick();
            assertTrue(AppDriver.waitUntil(form::isFinishing));
            assertTrue(AppDriver.waitUntil(() -> {
                // the reloaded list, scrolled to the changed post
                int changed = 0;
                // The search stops at the last index, so a reload still in progress scrolls to the
                // end instead of past it, and the poll tries again.
                while (changed < list.getAdapter().getItemCount() - 1 && !edit[0].equals(((NeighborPostAdapter) list.getAdapter()).getData().get(changed).getId())) {
                    changed++;
                }
                list.scrollToPosition(changed);
                AppDriver.idle();
                return shows(mine, edit[4]);
            }));
        }
        // the car space's garage and number, and the rice cooker's 送货上门, which the 修改 did not touch, are kept
        assertTrue(((java.util.List<?>) BackendServer.shared().items("nb/basePost")).stream().map(String::valueOf)
                .anyMatch(p -> p.contains("\"id\":\"7105\"") && p.contains("\"garageName\":\"地下车库\"") && p.contains("\"spaceName\":\"B1-020\"")));
        // The checked fields were not on the form's changed inputs, so they must survive the save
        // in the stored records.
        assertTrue(((java.util.List<?>) BackendServer.shared().items("nb/basePost")).stream().map(String::valueOf)
                .anyMatch(p -> p.contains("\"id\":\"7102\"") && p.contains("\"deliveryMethod\":2")));

        mine.findViewById(R.id.tvMyTalent).performClick();
        // The service row shows 下架 while it is on show. It has no picture, so its ivVideo must not
        // be shown.
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "空调清洗、洗衣机维修，上门服务") && shows(mine, "下架")));
        // a service without a picture shows none (the picture sits in the frame that the row hides)
        assertTrue(!((View) find(mine.getWindow().getDecorView(), "空调清洗、洗衣机维修，上门服务").getParent()).findViewById(R.id.ivVideo).isShown());
        // its community's name opens that community's services, this one among them
        ((View) find(mine.getWindow().getDecorView(), "空调清洗、洗衣机维修，上门服务").getParent()).findViewById(R.id.tvXiaoquName).performClick();
        Activity services = AppDriver.next();
        // The community name opens that community's service list, which must include this service.
        assertTrue(AppDriver.waitUntil(() -> services != null && shows(services, "枫林花园") && shows(services, "空调清洗、洗衣机维修，上门服务")));
        AppDriver.screenshot(services, "neighbor_community_services.png");
        services.finish();
        AppDriver.backTo(mine);
        find(mine.getWindow().getDecorView(), "下架").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Confirmed 下架 turns the row's button into 上架, and the store records status 2 inside the
        // same object as 7003.
        assertTrue(AppDriver.waitUntil(() -> shows(mine, "上架")));
        String stored = String.valueOf(BackendServer.shared().items("nb/basePost"));
        assertTrue(stored, stored.matches("(?s).*\"id\":\"7003\"[^{}]*\"status\":2.*"));
        AppDriver.screenshot(mine, "neighbor_my_services.png");

        // on 李四's page a second phone sees his posts on show, not the item he took down
        NeighborPostActivity other = openNeighbour("13800000002");
        // Opens the list again signed in as the second user, then opens the talent's author page
        // from their name.
        assertTrue(AppDriver.waitUntil(() -> shows(other, "李四")));
        find(other.getWindow().getDecorView(), "李四").performClick();
        Activity author = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> shows(author, "周六上午小区广场有旧物交换，欢迎邻居们参加。")));
        View row = find(author.getWindow().getDecorView(), "周六上午小区广场有旧物交换，欢迎邻居们参加。");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Collects the ids the author page's adapter holds. 7104 is on show there, and 7103, which
        // was taken down, must be absent.
        String listed = String.valueOf(((NeighborPostAdapter) ((RecyclerView) row.getParent()).getAdapter()).getData().stream().map(p -> p.getId()).collect(java.util.stream.Collectors.toList()));
        assertTrue(listed, listed.contains("7104") && !listed.contains("7103"));
    }

    /** 管理 → 下架 (confirmed) on the list's row of the post. */
    private static void takeDown(RecyclerView list, String id) {
        // Finds the post's row by its position in the adapter's data, scrolls there and binds it,
        // then taps its 管理. In the dialog, 下架 needs a confirm.
        int at = ((NeighborPostAdapter) list.getAdapter()).getData().stream().map(p -> p.getId()).collect(Collectors.toList()).indexOf(id);
        list.scrollToPosition(at);
        AppDriver.idle();
        list.getLayoutManager().findViewByPosition(at).findViewById(R.id.llManage).performClick();
        AppDriver.idle();
        IndexFlow.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下架"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }
}
