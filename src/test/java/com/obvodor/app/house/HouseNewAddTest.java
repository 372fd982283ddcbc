/*
 * Walks an ownership application through its whole life. The form is opened from the house list, a
 * room is chosen by moving the room wheel, and two photos are attached by answering the picker's
 * intent. A submit without an owner name is refused before the real submit opens the audit detail.
 * The same list activity then shows the application; withdrawing it stores the withdrawn status
 * and reopens the form with its room and owner, and deleting the withdrawn application empties the
 * stored audits and removes it from the list.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseNewAddActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Mine → 房产管理 → 添加房间号: the form asks for what 枫林花园's config names (the certificate and
 * 其它证件); after the owner's name was missing once the application is stored and its audit opens;
 * the list shows it, its withdrawal is stored and listed (re-editing keeps its room), and deleting
 * it removes it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseNewAddTest {

    @Test
    public void addsWithdrawsAndDeletesAnApplication() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "添加房间号")));
        HouseFlow.tap(list, "添加房间号");
        Activity form = AppDriver.next();
        assertTrue(form instanceof HouseNewAddActivity);
        // The room field shows its hint while it is empty, and find matches that hint.
        HouseFlow.tap(form, "请选择房间号");
        // Waits until the latest dialog is the room tree, recognized by its room wheel.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wvRoom) != null));
        Dialog tree = ShadowDialog.getLatestDialog();
        ((WheelView) tree.findViewById(R.id.wvRoom)).setSelectedIndex(1);
        tree.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(form, "1号楼1单元1层02室") && HouseFlow.shows(form, "其它证件：")));
        // Fields that the config does not ask for must stay hidden.
        assertFalse(HouseFlow.shows(form, "房产所有人身份证") || HouseFlow.shows(form, "购买收据"));
        photo(form, R.id.rvAgreementPic);
        // Each photo list is filled separately, and photo first waits for the list to be visible
        // with only its add tile.
        photo(form, R.id.rvOthersPic);
        AppDriver.screenshot(form, "house_new_add.png");
        form.findViewById(R.id.tvRelationSure).performClick();
        // The first submit is refused for the empty owner name, before anything is stored.
        assertEquals("请输入房产所有人", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.evHousePeopleName)).setText("李四");
        form.findViewById(R.id.tvRelationSure).performClick();
        Activity audit = AppDriver.next();
        assertTrue(audit instanceof HouseDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(audit, "1号楼1单元102") && HouseFlow.shows(audit, "撤销审核")));
        // The other-documents list must hold exactly one URL containing other, the prefix that
        // photo gives that list's file.
        assertTrue(String.valueOf(BackendServer.shared().items("es/estate_audit")).matches(".*\"othersUrlList\":\\[\"[^\"]*other[^\"]*\"].*"));

        // the list finds the application; withdrawing it is stored and listed, deleting it removes it
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元102")));
        AppDriver.screenshot(list, "house_list_apply.png");
        HouseFlow.tap(list, "1号楼1单元102");
        Activity waiting = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(waiting, "撤销审核")));
        HouseFlow.tap(waiting, "撤销审核");
        // The withdrawal's confirmation dialog is answered directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "撤销审核成功".equals(ShadowToast.getTextOfLatestToast())));
        Activity again = AppDriver.next();
        assertTrue(again instanceof HouseNewAddActivity);
        // The reopened form keeps the room, shown here in its short code form, and the owner name.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(again, "1-1-1-02") && HouseFlow.shows(again, "李四")));
        AppDriver.screenshot(again, "house_reedit.png");
        // Status 4 is the value this test expects for a withdrawn audit.
        assertTrue(String.valueOf(BackendServer.shared().items("es/estate_audit")).contains("\"auditStatus\":4"));
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "重新提交")));
        HouseFlow.tap(list, "1号楼1单元102");
        Activity withdrawn = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(withdrawn, "删除")));
        HouseFlow.tap(withdrawn, "删除");
        // Confirms the delete, after which the store must hold no audit at all.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().items("es/estate_audit").isEmpty()));
        // The application row disappears while the other house stays, showing that only that row
        // was removed.
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(list, "1号楼1单元102") && HouseFlow.shows(list, "1号楼1单元101")));
    }

    /** Taps the photo list's add tile and answers the picker with one photo. */
    private static void photo(Activity form, int listId) throws Exception {
        RecyclerView photos = form.findViewById(listId);
        // The list must be shown and hold just the add tile, so child 0 below is that tile.
        assertTrue(AppDriver.waitUntil(() -> photos.isShown() && photos.getChildCount() == 1));
        // the picker takes no second tap within its double-tap guard (800 ms)
        Thread.sleep(1000);
        photos.getChildAt(0).performClick();
        // The picker's intent is taken from the application's started activities, so its result
        // can be returned to the form.
        Intent picker = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // The prefix follows the list, so each stored URL can be traced back to its list.
        File photo = File.createTempFile(listId == R.id.rvOthersPic ? "other" : "deed", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Two items after the pick: the photo and the add tile.
        assertTrue(AppDriver.waitUntil(() -> photos.getAdapter().getItemCount() == 2));
    }
}
