/*
 * Applies for a new parking space through the form reached from the mine page, then walks the
 * application through submit, withdraw, resubmit and delete. The form is filled through its own
 * pickers: a room dialog, a garage popup, and a photo picker whose result is delivered by hand
 * with a real JPEG file. After each step the test reads both the screen and the server's stored
 * record, which stored() finds by the space name. Row visibility of ivState and ivDelet shows the
 * audit state on the list, and row() finds the row that holds a given text.
 */
package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.carport.mvp.ui.activity.NewParkingSpaceActivity;
import com.obvodor.app.house.HouseFlow;
import com.obvodor.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 车位管理 → 新增车位: an application without a name is refused; with the user's own room, a name, a garage, the
 * purchase contract's photo and the buyer it is stored, its audit page opens, and the list shows
 * it beside the two spaces as waiting for the audit (not as an unsent one, which offers delete);
 * withdrawn there, it is listed as not submitted; reopened and sent again unchanged it keeps its room; withdrawn
 * again, its 删除 removes it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportNewSpaceTest {

    @Test
    public void appliesForANewSpace() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        // Waiting for an existing space confirms the list has loaded before 新增车位 is tapped.
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "B1-018")));
        HouseFlow.tap(list, "新增车位");
        Activity form = AppDriver.next();
        assertTrue(form instanceof NewParkingSpaceActivity);
        // The form is submitted empty first. String.valueOf turns a missing toast into "null", so
        // the check fails instead of throwing.
        form.findViewById(R.id.tvRelationSure).performClick();
        assertEquals("请输入车位名称", String.valueOf(ShadowToast.getTextOfLatestToast()));

        HouseFlow.tap(form, "请选择房间号");
        // the room picker offers the user's own house (1-1-1-01), picked as 1-1-101
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wvBuilding) != null));
        // The wheel is confirmed as it first shows, so the room is the picker's default selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(form, "1-1-101")));
        ((EditText) form.findViewById(R.id.etCarName)).setText("B2-101");
        HouseFlow.tap(form, "请选择车库");
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The garage list is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow garages = shadowOf(app).getLatestPopupWindow();
        RecyclerView garageList = garages.getContentView().findViewById(R.id.rvGarage);
        // Idling lets the popup's list lay out its rows; without it getChildAt would find no
        // child.
        AppDriver.idle();
        // The second row is picked, and the stored record below names it 地下二层车库.
        garageList.getChildAt(1).performClick();

        RecyclerView photos = form.findViewById(R.id.rvAgreementPic);
        // Before any photo, the grid holds a single item.
        assertTrue(AppDriver.waitUntil(() -> photos.isShown() && photos.getChildCount() == 1));
        photos.getChildAt(0).performClick();
        // The click on that item starts the picker; its intent is taken so a result can be
        // answered to it.
        Intent picker = shadowOf(app).getNextStartedActivity();
        // A real small JPEG is written because the form is given a file path; the "contract"
        // prefix is what the regex at the contractMaterial check looks for.
        File photo = File.createTempFile("contract", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(93, 213, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        // The result is delivered as if the picker had returned, carrying one LocalMedia in
        // PictureSelector's own result extras.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The added photo takes the grid from one item to two.
        assertTrue(AppDriver.waitUntil(() -> photos.getAdapter().getItemCount() == 2));
        ((EditText) form.findViewById(R.id.evGaragePeopleName)).setText("李四");
        AppDriver.screenshot(form, "carport_new_space.png");
        form.findViewById(R.id.tvRelationSure).performClick();

        Activity audit = AppDriver.next();
        assertTrue(audit instanceof CarportDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(audit, "B2-101")));
        assertTrue(stored("B2-101").contains("\"garageName\":\"地下二层车库\"") && stored("B2-101").contains("\"applyName\":\"李四\"") && stored("B2-101").contains("\"houseNum\":\"1-1-101\""));
        // The regex needs contractMaterial to be a value containing "contract", which here comes
        // from the temp file's name.
        assertTrue(stored("B2-101").matches(".*\"contractMaterial\":\"[^\"]*contract[^\"]*\".*"));
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "B2-101") && HouseFlow.shows(list, "B1-019")));
        // An auditStatus of "2" is the waiting-for-audit state. Below, ivState is shown and
        // ivDelet is hidden for that row.
        assertTrue(stored("B2-101").contains("\"auditStatus\":\"2\""));
        assertTrue(row(list, "B2-101").findViewById(R.id.ivState).isShown() && !row(list, "B2-101").findViewById(R.id.ivDelet).isShown());
        AppDriver.screenshot(list, "carport_list_apply.png");

        // withdrawn on its audit page, it is listed as not submitted (which offers delete)
        AppDriver.screenshot(audit, "carport_audit.png");
        HouseFlow.tap(audit, "撤回申请");
        // A withdrawal both finishes the audit page and shows its success toast; both are awaited
        // together.
        assertTrue(AppDriver.waitUntil(() -> audit.isFinishing() && "操作成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(AppDriver.waitUntil(() -> row(list, "B2-101").findViewById(R.id.ivDelet).isShown()));
        // After the withdrawal the stored auditStatus is "1", the state whose row offers ivDelet.
        assertTrue(stored("B2-101").contains("\"auditStatus\":\"1\""));
        AppDriver.screenshot(list, "carport_list_recalled.png");
        // reopened and sent again as it is, it keeps its room; withdrawn once more, it offers delete again
        HouseFlow.tap(list, "B2-101");
        Activity reopened = AppDriver.next();
        assertTrue(reopened instanceof NewParkingSpaceActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(reopened, "1-1-101") && HouseFlow.shows(reopened, "李四")));
        reopened.findViewById(R.id.tvRelationSure).performClick();
        Activity again = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> stored("B2-101").contains("\"auditStatus\":\"2\"") && HouseFlow.shows(again, "撤回申请")));
        // The stored record is the failure message, so a failing run prints it.
        assertTrue(stored("B2-101"), stored("B2-101").contains("\"houseNum\":\"1-1-101\""));
        HouseFlow.tap(again, "撤回申请");
        assertTrue(AppDriver.waitUntil(() -> again.isFinishing() && row(list, "B2-101").findViewById(R.id.ivDelet).isShown()));
        row(list, "B2-101").findViewById(R.id.ivDelet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // stored() returns "" when no record matches, so an empty result means the server's record
        // is gone.
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(list, "B2-101") && stored("B2-101").isEmpty()));
    }

    /** The stored application for the space name. */
    private static String stored(String name) {
        // the store's records come from the server's class loader: read as text
        for (Object apply : (java.util.List<?>) BackendServer.shared().items("park/spaceApply")) {
            // The first record whose text contains the name is returned, so the name must be
            // unique among the stored applications.
            if (apply.toString().contains(name)) {
                return apply.toString();
            }
        }
        // An empty string, rather than null, lets callers use contains and isEmpty without a null
        // check.
        return "";
    }

    /** The list row showing the text. */
    private static android.view.View row(Activity list, String text) {
        // The search starts from the text view and climbs parents until the parent is the
        // RecyclerView. That leaves the whole item view, so ivState and ivDelet are looked up in
        // that row only.
        android.view.View row = HouseFlow.find(list.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }
}
