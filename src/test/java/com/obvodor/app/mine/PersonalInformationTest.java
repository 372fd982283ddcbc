/*
 * Exercises the personal-information screens against the backend: nickname edits, a gallery-picked
 * avatar, and the account-binding screen for two users. The gallery and the scanner-like result
 * are simulated by answering the pending start intent through Robolectric's shadow. stored reads
 * the first user-info record, which the assertions check for the saved nickname and avatar. Later
 * sign-ins reuse the same MainActivity, so its header view is checked again for each user.
 */
package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.ui.activity.ModifyNickeNameActivity;
import com.obvodor.app.mine.mvp.ui.activity.PersonalInformationActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * From the Mine tab the user opens 个人资料, changes the nickname twice (an empty one is refused)
 * and sets an avatar picked in the gallery; the stand-in stores both, and the Mine tab then shows
 * the picture (a new phone's user none). 账号绑定 shows his WeChat unbound, and 赵六's bound; 赵六 unbinds it and 个人资料 says so at once.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalInformationTest {

    @Test
    public void nicknameTwiceAndAvatar() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "李四")));
        main.findViewById(R.id.llLogin).performClick();
        PersonalInformationActivity info = (PersonalInformationActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(info, "未认证")));

        // The empty name comes first so the refusal is checked before any name is saved; the two
        // real names then show that a second save replaces the first.
        for (String name : new String[]{"", "王小明", "王大明"}) {
            MineFlow.tap(info, "昵称");
            ModifyNickeNameActivity modify = (ModifyNickeNameActivity) AppDriver.next();
            ((EditText) modify.findViewById(R.id.etName)).setText(name);
            MineFlow.tap(modify, "保存");
            // An empty name is refused with a toast, and the edit screen stays open until the test
            // finishes it.
            if (name.isEmpty()) {
                assertEquals("请输入昵称", MineFlow.toast());
                modify.finish();
                continue;
            }
            assertTrue(AppDriver.waitUntil(modify::isFinishing));
            assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(info, name)));
        }
        assertTrue(stored().contains("\"nickname\":\"王大明\""));

        // 账号绑定: WeChat, not bound; binding asks WeChat, which is not here
        MineFlow.tap(info, "账号绑定");
        Activity social = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(social); return IndexFlow.shows(social, "微信账号") && IndexFlow.shows(social, "未绑定"); }));
        MineFlow.tap(social, "微信账号");
        // No WeChat client is present, so the authorisation fails and shows this toast.
        assertEquals("授权失败", MineFlow.toast());
        social.finish();

        // The gallery (no device here) hands back one picture, as PictureSelector does.
        MineFlow.tap(info, "头像");
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        File picture = new File(info.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A tiny 8×8 JPEG is written to the cache directory so that the path handed back
            // points to a real file that can be uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // PictureSelector.putIntentResult builds the same result extras the picker returns; the
        // media is flagged as compressed, with its compress path set, so that this file is the one
        // used for the upload.
        Intent result = PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media)));
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, result);
        // 未知错误 would show if the upload failed.
        assertTrue(AppDriver.waitUntil(() -> !IndexFlow.shows(info, "未知错误")));
        // The stored avatar is a run of digits, a hyphen and the picked file's name, which shows
        // the upload was saved under a new name.
        assertTrue(AppDriver.waitUntil(() -> stored().matches(".*\"avatar\":\"\\d+-avatar\\.jpg\".*")));

        // back on the Mine tab the picture shows, not the default head
        info.finish();
        AppDriver.backTo(main);
        ImageView header = main.findViewById(R.id.llLogin).findViewById(R.id.ivHeader);
        // The header must hold a drawable other than the default head resource, which means the
        // uploaded picture was loaded.
        assertTrue(AppDriver.waitUntil(() -> header.getDrawable() != null
                && shadowOf(header.getDrawable()).getCreatedFromResId() != R.mipmap.mine_default_header));

        // Clears the gallery's pending start so it does not get in the way of later activity
        // starts.
        shadowOf(info.getApplication()).clearNextStartedActivities(); // the gallery's start, answered above
        // a new phone's user has no picture yet, not 李四's
        AppDriver.signIn("13800000009");
        AppDriver.backTo(main);
        // The header falls back to the default head for a user with no avatar, so the previous
        // user's picture does not carry over.
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "13800000009") && shadowOf(header.getDrawable()).getCreatedFromResId() == R.mipmap.mine_default_header));
        // 赵六's WeChat, bound in his user record, is bound in 账号绑定 too
        AppDriver.signIn("13800000003");
        main.findViewById(R.id.llLogin).performClick();
        Activity his = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(his, "已绑定微信")));
        MineFlow.tap(his, "账号绑定");
        Activity bound = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(bound); return IndexFlow.shows(bound, "赵六的微信"); }));
        // The bound account's row shows the WeChat name in place of 未绑定.
        assertTrue(!IndexFlow.shows(bound, "未绑定"));
        AppDriver.screenshot(bound, "mine-bound-accounts.png");
        // unbound there, it is no longer 已绑定 in 个人资料 on coming back
        MineFlow.tap(bound, "赵六的微信");
        // Tapping the bound row unbinds it, and the row goes back to 未绑定.
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(bound); return IndexFlow.shows(bound, "未绑定"); }));
        bound.finish();
        AppDriver.backTo(his);
        // 个人资料 updates as soon as it is back in front, with no reopening needed.
        assertTrue(!IndexFlow.shows(his, "已绑定微信"));
    }

    private static String stored() {
        // Reads the first user-info record as text so the tests can match fields inside it as JSON
        // fragments.
        return String.valueOf(BackendServer.shared().items("uc/userinfo").get(0));
    }
}
