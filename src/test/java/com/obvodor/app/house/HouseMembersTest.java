/*
 * Runs the owner's member actions on one house detail in order, since each step changes the
 * backend store that the next step sees. Each action goes through the row's own button, the exact
 * confirmation question and the toast, and then checks the stored shares. The helpers row and
 * confirm locate a member's row by its shown text and answer the latest dialog.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner manages the house's members: releases the family member's share, asks the tenant in
 * lease to end the share, extends that lease, and deletes the tenant whose lease ended; each is
 * stored and shown. (Certifying a member is HouseVerifyCodeTest.)
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseMembersTest {

    @Test
    public void ownerManagesMembers() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元101")));
        HouseFlow.tap(list, "1号楼1单元101");
        Activity owner = AppDriver.next();
        // All three members must be loaded, since each one is acted on below.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(owner, "李小花") && HouseFlow.shows(owner, "陈七") && HouseFlow.shows(owner, "孙十")));

        row(owner, "李小花").findViewById(R.id.tvDelete).performClick();
        confirm("是否确认解除共享？");
        assertTrue(AppDriver.waitUntil(() -> "解除共享成功".equals(ShadowToast.getTextOfLatestToast())));
        // The released member must be gone from the stored shares, not just from the screen.
        assertFalse(String.valueOf(BackendServer.shared().items("es/estate_share")).contains("李小花"));
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(owner, "李小花")));

        row(owner, "陈七").findViewById(R.id.tvDelete).performClick();
        // This tenant's lease has not ended, so the delete asks for a release request rather than
        // releasing the share.
        confirm("租期未到期，解除共享需经过此租户确认，是否发起解除共享申请？");
        assertTrue(AppDriver.waitUntil(() -> "发起申请成功".equals(ShadowToast.getTextOfLatestToast())));
        // The share with id 5402 stays stored with its release status set to 1; [^}]* keeps both
        // fields within that one object.
        assertTrue(String.valueOf(BackendServer.shared().items("es/estate_share")).matches(".*\"id\":\"5402\"[^}]*\"releaseTenancyStatus\":1.*"));

        row(owner, "陈七").findViewById(R.id.tvExtend).performClick();
        // Idling lets the extend picker appear before 保存 is searched for, and tap also looks for
        // it in open dialogs.
        AppDriver.idle();
        HouseFlow.tap(owner, "保存");
        assertTrue(AppDriver.waitUntil(() -> "延长成功".equals(ShadowToast.getTextOfLatestToast())));
        // The stored end time of the same share is checked, again within one object.
        assertTrue(String.valueOf(BackendServer.shared().items("es/estate_share")).matches(".*\"id\":\"5402\"[^}]*\"tenancyEndTime\":\"2027.06.30\".*"));

        row(owner, "孙十").findViewById(R.id.tvDelete).performClick();
        // A tenant whose lease has ended is deleted after a plain confirmation.
        confirm("是否确认删除？");
        assertTrue(AppDriver.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(String.valueOf(BackendServer.shared().items("es/estate_share")).contains("孙十"));
        // The other tenant must still be listed, so only the deleted row went away.
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(owner, "孙十") && HouseFlow.shows(owner, "陈七")));
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View row(Activity activity, String text) {
        View view = HouseFlow.find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to the RecyclerView's direct child; if the text is missing,
        // this fails with a NullPointerException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Reads the shown dialog's question and taps its confirm button. */
    private static void confirm(String question) {
        // Idling first lets the dialog be shown before it is read.
        AppDriver.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The question is compared exactly, so each action's branch is told apart by its wording.
        assertEquals(question, String.valueOf(((android.widget.TextView) dialog.findViewById(R.id.tvContent)).getText()));
        dialog.findViewById(R.id.tvConfirm).performClick();
    }
}
