/*
 * Checks the door-access screen (智能门禁) before and after a real-name certification: first it must
 * ask for certification, then it must list the doors of the user's own community with their
 * status. A second user, certified but with no house, must see no doors. `certify` sends the
 * certification through the app's own Retrofit service instead of driving the certification
 * screens, so each certification is stored before the access screen is opened again.
 */
package com.obvodor.app.guard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 智能门禁 (the sh://access link) for the user with a verified house: without a real-name
 * certification it asks for one (实名认证); once the user is certified it lists the doors of the
 * user's community with their status. A certified user without a house sees no door.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuardStatusTest {

    @Test
    public void asksForCertificationThenListsTheDoors() throws Exception {
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        // The backend is reset so the first user starts uncertified.
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        // Waiting for the home menu's 访客通行 ensures the home data has loaded before the access link
        // is opened.
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(main, "访客通行")));
        USCommUtil.routerJump(main, "sh://access", 2);
        Activity guard = AppDriver.next();
        assertTrue(String.valueOf(guard), guard instanceof GuardActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(guard, "你还不是认证用户") && ServiceFlow.shows(guard, "实名认证")));
        assertTrue(!ServiceFlow.shows(guard, "东门"));
        // The refusal screen is finished so it does not stay under the screens that follow.
        guard.finish();

        certify("李四", "13800000001");
        USCommUtil.routerJump(main, "sh://access", 2);
        Activity doors = AppDriver.next();
        // the doors of the user's own community (not 松涛苑's), waiting for a face photo
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(doors); return ServiceFlow.shows(doors, "枫林花园") && ServiceFlow.shows(doors, "东门")
                && ServiceFlow.shows(doors, "1号楼单元门") && ServiceFlow.shows(doors, "待下发"); }));
        // Another community's doors must not leak into this user's list.
        assertFalse(ServiceFlow.shows(doors, "松涛苑") || ServiceFlow.shows(doors, "南门"));
        ServiceFlow.layout(doors);
        AppDriver.screenshot(doors, "guard-doors.png");
        doors.finish();

        // a second phone: a certified user without a house, who opens the sh://access link, sees no door
        AppDriver.signIn("13800000002");
        // The second user is certified too, so the empty list comes from having no house, not from
        // a missing certification.
        certify("李小花", "13800000002");
        Activity none = AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse("sh://access")));
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(none); return ServiceFlow.shows(none, "暂无可通行门禁"); }));
        assertFalse(ServiceFlow.shows(none, "东门") || ServiceFlow.shows(none, "南门"));
    }

    /** The user certifies (the certification screens' own request; that job has its own test). */
    private static void certify(String name, String phone) {
        // Only the name and phone vary between calls; both users send the same ID number and
        // validity dates.
        String card = "{\"name\":\"" + name + "\",\"idNo\":\"130102199001011234\",\"phone\":\"" + phone + "\",\"validityBegin\":\"2020.01.01\",\"validityEnd\":\"2040.01.01\"}";
        // `blockingFirst` waits for the response, so the certification is stored before the access
        // screen is opened.
        ArmsUtils.obtainAppComponentFromContext(ApplicationProvider.getApplicationContext()).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .realNameAuthentication(RequestBody.create(MediaType.parse("application/json"), card)).blockingFirst();
    }
}
