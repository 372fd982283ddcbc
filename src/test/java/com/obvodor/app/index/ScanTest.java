package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The home's scan button opens the scanner: a text that is no link is refused with a message and
 * the scanner stays; a web link opens in the web view. The camera is a stand-in that recognises
 * nothing, so the scanner's success callback is called here as the scanner view would call it.
 */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Test
    public void scanOpensAReadLink() {
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.ivScan).performClick();
        ScanActivity scan = (ScanActivity) AppDriver.next();

        scan.onScanQRCodeSuccess("门禁卡 42");
        AppDriver.idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("识别内容格式不正确", toast.getText().toString());
        assertFalse(scan.isFinishing());

        String page = ENVApi.H5_URL + "notice/list";
        scan.onScanQRCodeSuccess(page);
        assertTrue(scan.isFinishing());
        assertTrue(AppDriver.next() instanceof TBSWebViewActivity);
    }
}
