/*
 * Exercises house authentication from the Mine tab's house list. The first test picks the default
 * room from the building-tree dialog and attaches one photo by answering the picker's intent
 * directly. It submits twice, once without an owner name, then checks both the audit detail and
 * the stored audit record. The second test changes the community's authentication config on the
 * backend before opening the list, so the form shows only the ID-card field, and a submit with no
 * photo is refused with a toast.
 */
package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;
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

/**
 * A user authenticates a house in the community that asks for one: picks the room from the
 * building tree, adds the ownership certificate's photo and, after the owner's name was missing
 * once, submits; the request stores the photo as the certificate and the audit shows the room.
 * Where the community asks for the ID card instead, a submit before any photo asks for it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseAuthenticateTest {

    @Test
    public void authenticatesAHouse() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "请选择房间号")));

        HouseFlow.tap(list, "请选择房间号");
        // At first the latest dialog may be absent or not yet the tree, so the wait checks for its
        // confirm button before the dialog is used.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null));
        Dialog tree = ShadowDialog.getLatestDialog();
        // Confirming without moving the wheels takes the tree's initial room, which the following
        // wait expects to see.
        tree.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "3号楼2单元5层01室")));

        // the certificate's add tile opens the picker; the picker answers one photo
        View row = HouseFlow.find(list.getWindow().getDecorView(), "3号楼2单元5层01室");
        // Climbing to the RecyclerView's direct child scopes the later findViewById calls to this
        // one form row, instead of the first match in the whole activity.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View form = row;
        RecyclerView photos = form.findViewById(R.id.rvAgreementPic);
        // Child 0 is the add tile while the photo list is still empty.
        photos.getChildAt(0).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // The picker's intent is captured so that receiveResult can answer exactly that request.
        Intent picker = shadowOf(app).getNextStartedActivity();
        // The deed prefix lets the stored certificate URL be matched by name later.
        File photo = File.createTempFile("deed", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // The result is delivered to the list activity because the form lives inside it.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Two items means the picked photo plus the add tile.
        assertTrue(AppDriver.waitUntil(() -> photos.getAdapter().getItemCount() == 2));

        form.findViewById(R.id.tvRelationSure).performClick();
        // The first submit is refused because the owner name field is still empty.
        assertEquals("请输入房产所有人", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.evHousePeopleName)).setText("张三");
        form.findViewById(R.id.tvRelationSure).performClick();

        Activity audit = AppDriver.next();
        assertTrue(audit instanceof HouseDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(audit, "3号楼2单元501")));
        String stored = String.valueOf(BackendServer.shared().items("es/estate_audit"));
        // The certificate list must hold exactly one URL whose text contains deed.
        assertTrue(stored.matches(".*\"ownershipCertificateUrlList\":\\[\"[^\"]*deed[^\"]*\"].*"));
        assertTrue(stored.contains("\"idCardUrl\":\"\""));
        assertTrue(stored.contains("\"ownerName\":\"张三\""));
    }

    @Test
    public void asksForTheIdCardBeforeAnyPhoto() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        // 松涛苑 asks for the owner's ID card and no certificate
        IndexFlow.post("es/app/authenticate_config/update?id=5301&isOwnershipCertificate=0&isIdCard=1");
        main.findViewById(R.id.llMyHouse).performClick();
        Activity list = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "请选择房间号")));
        HouseFlow.tap(list, "请选择房间号");
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The wait checks that the ID card label is shown and the certificate label is not,
        // confirming that the form follows the changed config.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "3号楼2单元5层01室") && HouseFlow.shows(list, "房产所有人身份证：")
                && !HouseFlow.shows(list, "房产证/购买合同：")));
        HouseFlow.tap(list, "提交");
        assertEquals("请上传房产所有人身份证", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
