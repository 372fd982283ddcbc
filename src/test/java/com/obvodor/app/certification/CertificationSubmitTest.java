/*
 * Drives the real-name certification screens end to end for two signed-in users, from the Mine tab
 * through the ID card photos, the face capture and the submit, then checks what the backend keeps.
 * The test method walks the screens with the static helpers: `main` reaches the home screen, and
 * `certify` takes a detail screen through both card sides to the face screen. `face` fires the
 * preview surface, and `photograph` hands a PNG from `picture` back as the picture selector's
 * result. The helpers rely on each tap being followed by `AppDriver.next` to pick up the screen it
 * started, so their calls must keep that order.
 */
package com.obvodor.app.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.shadows.ShadowFaceCamera;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Two people certify from the Mine tab (我的 → 个人信息 → 实名认证): the ID card's two sides are
 * photographed (recognition reads the name and number that the picture carries; a picture of no
 * card is refused), then the face; submitted, the backend holds each certification and the
 * complete screen shows it valid, and 个人资料 says 已认证; its 采集人脸 takes the face again; 重新认证 takes his own name and number only, once.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFaceCamera.class)
public class CertificationSubmitTest {

    /**
     * Each person certifies, has the certification checked on the info and complete screens,
     * retakes the face, then tries 重新认证 first with the other person's details and then with his
     * own; after the loop the backend must hold exactly one certification per person.
     */
    @Test
    public void twoPeopleCertifyFromCardAndFace() throws Exception {
        MainActivity main = main();
        // Each row is phone, name and ID number, read below as person[0], person[1] and person[2];
        // the two ID numbers differ, so `storedFace` and the final check can tell the stored
        // entries apart.
        String[][] people = {{"13800000001", "李四", "130102199001011234"}, {"13800000002", "王芳", "130102199203034567"}};
        for (String[] person : people) {
            AppDriver.signIn(person[0]);
            main.findViewById(R.id.llMine).performClick();
            AppDriver.idle();
            main.findViewById(R.id.llLogin).performClick();
            Activity info = AppDriver.next();
            info.findViewById(R.id.rlCerificaion).performClick();
            // Reference comparison with people[0] means only the first person's run sends a
            // card-less picture first, so the refusal dialog is checked once.
            Activity complete = certify(AppDriver.next(), person[1], person[2], person == people[0]);
            assertTrue(AppDriver.waitUntil(() -> shows(complete, R.id.tvCertification, "认证成功")));
            AppDriver.screenshot(complete, "certification-complete.png");
            AppDriver.backTo(info); // 个人信息 reads the user again: his certification holds
            assertTrue(AppDriver.waitUntil(() -> shows(info, R.id.tvCertification, "已认证")));
            info.findViewById(R.id.rlCerificaion).performClick();
            Activity shown = AppDriver.next(); // 采集人脸 takes his face again: the stand-in holds the new picture
            assertTrue(AppDriver.waitUntil(() -> shows(shown, R.id.tvCertification, "认证成功") && shown.findViewById(R.id.tvCollection).isShown() && shows(shown, R.id.tvCollection, "采集人脸")));
            // The image URL stored before the retake, compared after it to prove the retake
            // replaced the stored face rather than leaving it.
            String before = storedFace(person[2]);
            shown.findViewById(R.id.tvCollection).performClick();
            Activity again = face((CertificationFaceActivity) AppDriver.next());
            assertTrue(AppDriver.waitUntil(() -> shows(again, R.id.tvCertification, "认证成功")));
            assertTrue(before + " " + storedFace(person[2]), storedFace(person[2]).contains("file/files/") && !storedFace(person[2]).equals(before));
            // 重新认证 takes his own certified name and number only, not the other person's
            again.findViewById(R.id.tvRefreshYear).performClick();
            // The 重新认证 tap opens a dialog; its 去重新认证 button is found in the newest dialog's view
            // tree and tapped to reach the name and number check.
            com.obvodor.app.index.IndexFlow.tap(com.obvodor.app.index.IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去重新认证"));
            Activity check = AppDriver.next();
            // The other person's details are a certified identity too, so the refusal toast shows
            // the check compares against this user's own certification, not against any certified
            // one.
            String[] other = person == people[0] ? people[1] : people[0];
            ((EditText) check.findViewById(R.id.etName)).setText(other[1]);
            ((EditText) check.findViewById(R.id.etNum)).setText(other[2]);
            check.findViewById(R.id.tvNext).performClick();
            assertTrue(AppDriver.waitUntil(() -> "姓名或身份证号与实名认证信息不一致".equals(ShadowToast.getTextOfLatestToast())));
            ((EditText) check.findViewById(R.id.etName)).setText(person[1]);
            ((EditText) check.findViewById(R.id.etNum)).setText(person[2]);
            check.findViewById(R.id.tvNext).performClick();
            // The renewed certification is photographed without the card-less attempt; afterwards
            // the screen must show tvCertified and hide tvRefreshYear.
            Activity renewed = certify(AppDriver.next(), person[1], person[2], false); // his one change of the year made, 重新认证 is offered no more
            assertTrue(AppDriver.waitUntil(() -> shows(renewed, R.id.tvCertification, "认证成功") && renewed.findViewById(R.id.tvCertified).isShown() && !renewed.findViewById(R.id.tvRefreshYear).isShown()));
        }
        // Both submissions land in the same list, and index i is matched to people[i], so the
        // check depends on the entries being kept in submission order; a retake must not add a
        // third entry.
        List<?> stored = BackendServer.shared().items("uc/user-verify");
        assertEquals(2, stored.size());
        for (int i = 0; i < 2; i++) {
            String item = String.valueOf(stored.get(i));
            assertTrue(item, item.contains("\"idNo\":\"" + people[i][2] + "\"") && item.contains("\"status\":1") && item.contains("file/files/"));
        }
    }

    /** From the start to the main screen, through the guide pages. */
    public static MainActivity main() {
        // Preferences are cleared first, so launching starts from the app's first screen and the
        // loop below taps through every screen that comes before MainActivity.
        USSPUtil.clear();
        Activity screen = AppDriver.launch();
        // Each pass taps through the current screen and takes the next started one; the loop only
        // ends once a MainActivity appears.
        while (!(screen instanceof MainActivity)) {
            AppDriver.tapIntoApp(screen);
            screen = AppDriver.next();
        }
        return (MainActivity) screen;
    }

    /**
     * On the certification detail screen: photographs both sides of the person's ID card (once
     * first a picture of no card, when told to), then the face, submits, and returns the screen
     * that follows the submission.
     */
    public static Activity certify(Activity detail, String name, String idNo, boolean noCardFirst) throws Exception {
        // The detail screen must offer both card sides before any photo is taken.
        assertTrue(com.obvodor.app.index.IndexFlow.shows(detail, "人像面") && com.obvodor.app.index.IndexFlow.shows(detail, "国徽面"));
        if (noCardFirst) {
            // A pause precedes each ivPeople or ivNationalEmblem tap, so no tap falls within the
            // selector's 0.8 s window after the previous one.
            pause();
            detail.findViewById(R.id.ivPeople).performClick();
            // A picture with no text chunks carries no name or number, which the screen must
            // refuse with its format-error dialog.
            photograph(detail, picture());
            // A one-element array lets the lambda below record the dialog it found, since a lambda
            // cannot assign a local variable.
            android.app.Dialog[] refused = new android.app.Dialog[1];
            assertTrue(AppDriver.waitUntil(() -> {
                for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                    // Every shown dialog is scanned and the last one still showing the refusal
                    // text is kept; a dismissed one fails `isShowing` and is skipped.
                    if (d.isShowing() && shows(d.getWindow().getDecorView(), "身份证照片格式错误，请重新上传")) {
                        refused[0] = d;
                    }
                }
                return refused[0] != null;
            }));
            // Dismissing the refusal clears it before the real front photo is taken.
            refused[0].dismiss();
        }
        pause();
        detail.findViewById(R.id.ivPeople).performClick();
        // The front-side texts, keyword then value, become iTXt chunks; the name and number must
        // then appear in etName and etNum, showing the screen fills them from the picture.
        photograph(detail, picture("name", name, "num", idNo, "sex", "男", "nationality", "汉", "birth", "19900101", "address", "示例市示例区枫林路1号"));
        assertTrue(AppDriver.waitUntil(() -> shows(detail, R.id.etName, name) && shows(detail, R.id.etNum, idNo)));
        pause();
        detail.findViewById(R.id.ivNationalEmblem).performClick();
        photograph(detail, picture("issue", "示例市公安局", "start_date", "20160101", "end_date", "20360101"));
        // The back side's end_date 20360101 must show as 2036.01.01 in tvEffective, so the screen
        // reformats the date it reads.
        assertTrue(AppDriver.waitUntil(() -> shows(detail, R.id.tvEffective, "2036.01.01")));
        AppDriver.screenshot(detail, "certification-detail.png");

        Application app = ApplicationProvider.getApplicationContext();
        // Camera and storage permissions are granted before tvNext, so the face screen that
        // follows can open its preview without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tvNext).performClick();
        return face((CertificationFaceActivity) AppDriver.next());
    }

    /** On the face screen: the face is taken and submitted; returns the screen that follows. */
    private static Activity face(CertificationFaceActivity face) {
        // the preview's surface comes up, as the phone's screen would bring it
        SurfaceView preview = face.findViewById(R.id.surfaceView);
        // Robolectric creates no real surface, so each registered callback is told by hand that
        // the surface exists, which starts the face capture.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The capture leads on to a new screen and must finish the face screen; the new screen's
        // tvSubmit sends the face, and the screen after it is returned.
        Activity faceDone = AppDriver.next();
        assertTrue(face.isFinishing());
        faceDone.findViewById(R.id.tvSubmit).performClick();
        return AppDriver.next();
    }

    /** The user waits a moment: the picture selector takes no second tap within 0.8 s. */
    private static void pause() throws InterruptedException {
        // 850 ms is 50 ms past the 0.8 s window, so the following tap counts as a fresh one.
        Thread.sleep(850);
    }

    /** The camera's picture of the card comes back to the screen, as the picture selector returns it. */
    private static void photograph(Activity screen, byte[] picture) throws Exception {
        // The selector's start is recorded both as a start for result and as a plain start; both
        // are popped so the next `photograph` sees the next start, not this one.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, as the list of plain starts holds it
        // `nanoTime` gives each picture its own file name in the cache directory, so a second
        // photo never overwrites the first.
        File file = new File(screen.getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The saved file is delivered as the result of the recorded start, with RESULT_OK, in the
        // form the picture selector itself returns.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppDriver.idle();
    }

    /** A plain PNG picture carrying the given texts (keyword, text, ...) in its iTXt chunks. */
    private static byte[] picture(String... texts) throws Exception {
        // A 320×200 bitmap of one colour is encoded as PNG; it is a valid picture, and only the
        // chunks added below carry any text.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 220, 240));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] plain = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first 33 bytes of the encoded PNG are copied unchanged, the text chunks follow, and
        // the remaining bytes close the file.
        out.write(plain, 0, 33);
        // Texts are read in pairs, keyword then value; an odd count would make texts[i + 1] throw.
        for (int i = 0; i < texts.length; i += 2) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write("iTXt".getBytes(StandardCharsets.ISO_8859_1));
            data.write(texts[i].getBytes(StandardCharsets.ISO_8859_1));
            // The keyword is Latin-1 and the value UTF-8, with five zero bytes between them.
            data.write(new byte[]{0, 0, 0, 0, 0});
            data.write(texts[i + 1].getBytes(StandardCharsets.UTF_8));
            byte[] chunk = data.toByteArray();
            CRC32 crc = new CRC32();
            crc.update(chunk);
            // The chunk bytes start with the 4-byte type, which the length excludes but the CRC
            // covers; for keyword "name" and a 6-byte UTF-8 value the chunk is 4+4+5+6 = 19 bytes
            // and the length written is 15.
            out.write(int32(chunk.length - 4));
            out.write(chunk);
            out.write(int32((int) crc.getValue()));
        }
        out.write(plain, 33, plain.length - 33);
        return out.toByteArray();
    }

    /**
     * Big-endian four bytes, most significant first: 15 becomes {0, 0, 0, 15}, and the CRC's value
     * is cast to int first so its top bit survives as the sign bit.
     */
    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static String storedFace(String idNo) {
        List<?> stored = BackendServer.shared().items("uc/user-verify"); // the stand-in's JsonObject is of another class loader
        // Takes the first stored entry whose idNo matches and extracts its imgUrl value with a
        // regex; `get` throws if no entry matches, and an entry without imgUrl comes back whole.
        return stored.stream().map(String::valueOf).filter(v -> v.contains("\"idNo\":\"" + idNo + "\"")).findFirst().get().replaceAll(".*\"imgUrl\":\"([^\"]*)\".*", "$1");
    }

    /**
     * Matching is by substring, so a longer text containing the expected one passes; a missing
     * view gives false rather than an exception.
     */
    private static boolean shows(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        return view != null && view.getText().toString().contains(text);
    }

    /**
     * Depth-first search of a view tree for a TextView containing the text, stopping at the first
     * match.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
