/*
 * Covers the house list and the owner's detail. The first test checks the list's content and
 * layout, forces the detail's first load to fail and retries it, and opens and dismisses the
 * release confirmation. It then flips the invite form between tenant and family member and invites
 * a member whose name appears on the same detail. The second test empties the backend's house and
 * share collections by reflection, sees a failed pull and then an empty list after the retry,
 * restores the collections and triggers a reload through the event bus.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.google.gson.JsonObject;
import com.obvodor.server.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Mine → 房产管理 lists the user's houses (owner, family member, tenant) and the community that
 * still asks for one; the owner's house (its first load failing, retried) shows its family member and tenant, and releasing the
 * family member's share asks for confirmation; after a family member is invited the detail shows
 * one owner view, with the new member; once all his houses are gone a pull (failing, then retried)
 * shows 暂无房产信息 alone, and the list, alone, when they are back.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseListTest {

    @Test
    public void ownerManagesMembers() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(list instanceof HouseManagerListActivity);
        // Both an owned house and the community's invitation banner must be loaded before the
        // checks below.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元301") && HouseFlow.shows(list, "松涛苑诚恳邀请业主关联房产")));
        AppDriver.screenshot(list, "house_list.png");
        // the add animation's views stay hidden with it, not as an empty band above the list
        assertTrue(!list.findViewById(R.id.ivAnim).isShown() && list.findViewById(R.id.ivLeft).getParent() == list.findViewById(R.id.toolbar));

        BackendServer.shared().failNext("es/app/estate/info/owner", 500); // its first load fails; 重试 loads it
        HouseFlow.tap(list, "1号楼1单元101");
        Activity owner = AppDriver.next();
        assertTrue(owner instanceof HouseDetailActivity);
        // The forced 500 makes the detail show its retry prompt instead of the members.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(owner, "加载失败，点击重试")));
        HouseFlow.tap(owner, "加载失败，点击重试");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(owner, "李小花") && HouseFlow.shows(owner, "陈七")));
        AppDriver.screenshot(owner, "house_owner.png");
        // After the retry, the load animation is hidden and the tips view is absent from this
        // layout.
        assertTrue(!owner.findViewById(R.id.ivAnim).isShown() && owner.findViewById(R.id.tvTips) == null);

        // releasing the family member's share asks first
        HouseFlow.tap(owner, "解除共享");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(HouseFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确认解除共享？") != null);
        // Dismissing without confirming leaves the share in place for the rest of the test.
        ShadowDialog.getLatestDialog().dismiss();

        HouseFlow.tap(owner, "添加家属");
        Activity invite = AppDriver.next();
        invite.findViewById(R.id.rbLessee).performClick(); // a tenant's dates, each with its word
        assertTrue(HouseFlow.shows(invite, "开始时间") && HouseFlow.shows(invite, "到期时间"));
        // Switching back to family member hides the dates again before the form is filled.
        invite.findViewById(R.id.rbFamily).performClick();
        AppDriver.idle();
        ((EditText) invite.findViewById(R.id.etPhone)).setText("13800000009");
        ((EditText) invite.findViewById(R.id.etName)).setText("周九");
        invite.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(owner, "周九")));
        // A single child means the reload after the invitation replaced the owner's view instead
        // of adding a second one.
        assertEquals(1, ((ViewGroup) owner.findViewById(R.id.fragmentContainer)).getChildCount());
        AppDriver.screenshot(owner, "house_owner_invited.png");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listFollowsHousesGoneAndBack() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元301") && HouseFlow.shows(list, "松涛苑")));
        // the office takes all his houses off (as its admin would) and he pulls; then it gives them back
        Field field = BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Map<String, List<JsonObject>> store = (Map<String, List<JsonObject>>) field.get(BackendServer.shared());
        // These lists, taken before the clear, are what is added back later.
        List<JsonObject> houses = BackendServer.shared().items("es/estate"), shares = BackendServer.shared().items("es/estate_share");
        // Clearing under the server's monitor keeps any server code synchronized on the same
        // object from reading a half-changed store.
        synchronized (BackendServer.shared()) {
            store.get("es/estate").clear();
            store.get("es/estate_share").clear();
        }
        BackendServer.shared().failNext("es/app/estate/list", 500); // the pull fails; 加载失败，点击重试 asks again
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // The failed pull must show the retry prompt and no longer show the old house.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "加载失败，点击重试") && !HouseFlow.shows(list, "1号楼1单元301")));
        HouseFlow.tap(list, "加载失败，点击重试");
        // The retry runs against the emptied store, so only the empty state is shown.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "暂无房产信息") && !HouseFlow.shows(list, "加载失败，点击重试")));
        AppDriver.screenshot(list, "house_list_empty.png");
        synchronized (BackendServer.shared()) {
            store.get("es/estate").addAll(houses);
            store.get("es/estate_share").addAll(shares);
        }
        EventBus.getDefault().post("", "extra_house_refresh_list"); // as 新增房产 posts once a house is added (the empty screen hides the pull)
        // The restored houses must come back and the empty state must be gone.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元301") && HouseFlow.shows(list, "松涛苑") && !HouseFlow.shows(list, "暂无房产信息")));
    }
}
