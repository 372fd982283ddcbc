package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The scan screen opened for a result (type 2) hands what the scanner read back to its caller.
 * The camera is a stand-in that recognises nothing, so the scanner's success callback is called
 * here as the scanner view would call it.
 */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Test
    public void scanReportsTheReadText() {
        MainActivity main = IndexFlow.main();
        ARouter.getInstance().build("/index/scan").withInt("type", 2).navigation(main);
        ScanActivity scan = (ScanActivity) AppDriver.next();

        scan.onScanQRCodeSuccess("sh://visitor?id=42");

        assertTrue(scan.isFinishing());
        assertEquals(1001, shadowOf(scan).getResultCode());
        assertEquals("sh://visitor?id=42", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }
}
