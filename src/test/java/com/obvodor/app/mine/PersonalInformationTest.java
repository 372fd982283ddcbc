package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.mine.mvp.ui.activity.PersonalInformationActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * After signing in, the personal information screen shows the user's nickname and, once the
 * user info is read again, the certification state.
 */
@RunWith(AppTestRunner.class)
public class PersonalInformationTest {

    @Test
    public void showsSignedInUser() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        PersonalInformationActivity info = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), PersonalInformationActivity.class));
        assertEquals("李四", ((TextView) info.findViewById(R.id.tvNickeName)).getText().toString());
        TextView tvCertification = info.findViewById(R.id.tvCertification);
        assertTrue(AppDriver.waitUntil(() -> "未认证".equals(tvCertification.getText().toString())));
    }
}
