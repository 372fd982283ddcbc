package com.obvodor.app.guard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
 * certification it asks for one (实名认证); once the user is certified it lists the community's
 * doors.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuardStatusTest {

    @Test
    public void asksForCertificationThenListsTheDoors() throws Exception {
        USSPUtil.clear();
        BackendServer server = BackendServer.shared();
        server.reset();
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(main, "访客通行")));
        USCommUtil.routerJump(main, "sh://access", 2);
        Activity guard = AppDriver.next();
        assertTrue(String.valueOf(guard), guard instanceof GuardActivity);
        assertTrue(AppDriver.waitUntil(() -> ServiceFlow.shows(guard, "你还不是认证用户") && ServiceFlow.shows(guard, "实名认证")));
        assertTrue(!ServiceFlow.shows(guard, "东门"));
        guard.finish();

        // the user certifies (the certification screens' own request; that job has its own test)
        String card = "{\"name\":\"李四\",\"idNo\":\"130102199001011234\",\"phone\":\"13800000001\",\"validityBegin\":\"2020.01.01\",\"validityEnd\":\"2040.01.01\"}";
        ArmsUtils.obtainAppComponentFromContext(ApplicationProvider.getApplicationContext()).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .realNameAuthentication(RequestBody.create(MediaType.parse("application/json"), card)).blockingFirst();

        USCommUtil.routerJump(main, "sh://access", 2);
        Activity doors = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> { ServiceFlow.layout(doors); return ServiceFlow.shows(doors, "枫林花园") && ServiceFlow.shows(doors, "东门")
                && ServiceFlow.shows(doors, "1号楼单元门"); }));
        AppDriver.screenshot(doors, "i16-doors.png");
    }
}
