package com.obvodor.app.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceSucActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * With both sides of the identity card and a face photo taken, submitting the certification
 * uploads the three pictures and sends the certification, which the backend then holds.
 */
@RunWith(AppTestRunner.class)
public class CertificationSubmitTest {

    @Test
    public void submittedCertificationIsStored() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        RealNameAutnentication realName = new RealNameAutnentication();
        realName.setName("李四");
        realName.setIdNo("130102199001011234");
        realName.setValidityEnd("2036.01.01");
        realName.setIdCardPath1(picture(context, "face.jpg"));
        realName.setIdCardPath2(picture(context, "back.jpg"));
        realName.setImgUrlPath(picture(context, "photo.jpg"));
        CertificationFaceSucActivity suc = AppDriver.open(new Intent(context, CertificationFaceSucActivity.class)
                .putExtra("realName", realName)
                .putExtra("phone", phone)
                .putExtra("isSef", true)
                .putExtra("certification_jump_type", 2));
        suc.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppDriver.waitUntil(suc::isFinishing));

        // The server's items come from the test's class loader, so they are read as text.
        List<?> stored = BackendServer.shared().items("uc/user-verify");
        assertEquals(1, stored.size());
        String item = String.valueOf(stored.get(0));
        assertTrue(item.contains("\"idNo\":\"130102199001011234\""));
        assertTrue(item.contains("file/files/"));
    }

    private static String picture(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }
}
