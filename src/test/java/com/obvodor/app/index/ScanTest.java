/*
 * A single test drives ScanActivity by calling onScanQRCodeSuccess directly. It checks each
 * outcome through a toast, the finishing state, the next started activity or a shown dialog. The
 * same scanner stays open after the plain-text and unknown-coupon refusals. A fresh scanner is
 * opened from ivScan after the link and after the redemption, because each of those finishes the
 * scanner. couponDialog finds the coupon confirmation by the text of its tvContent view.
 */
package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;
import com.obvodor.app.mine.mvp.ui.activity.ScanResultActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The home's scan button opens the scanner (its flashlight worded): a text that is no link is refused with a message and
 * the scanner stays; a web link opens in the web view; a gift coupon's code is redeemed once (an
 * unknown code is refused, a second scan finds it used), and the back arrow closes the scanner. The camera is a stand-in that recognises
 * nothing, so the scanner's success callback is called here as the scanner view would call it.
 */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Test
    public void scanOpensAReadLink() throws Exception {
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.ivScan).performClick();
        ScanActivity scan = (ScanActivity) AppDriver.next();
        assertTrue(IndexFlow.shows(scan, "轻触点亮")); // the flashlight's word

        // A text with no link must be refused and leave the scanner running.
        scan.onScanQRCodeSuccess("门禁卡 42");
        AppDriver.idle();
        // The toast's text is read from the android.R.id.message view inside the toast's own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("识别内容格式不正确", toast.getText().toString());
        assertFalse(scan.isFinishing());

        // A link under ENVApi.H5_URL is treated as a web page: the scanner finishes itself and
        // TBSWebViewActivity starts.
        String page = ENVApi.H5_URL + "notice/list";
        scan.onScanQRCodeSuccess(page);
        assertTrue(scan.isFinishing());
        assertTrue(AppDriver.next() instanceof TBSWebViewActivity);

        // a gift coupon's code: an unknown one is refused; a user's coupon is redeemed once
        main.findViewById(R.id.ivScan).performClick();
        ScanActivity coupons = (ScanActivity) AppDriver.next();
        // GC0 uses the coupon form but matches no coupon, so the backend refuses it and the same
        // scanner stays open for the next scan.
        coupons.onScanQRCodeSuccess("sh://goodsgoupon/GC0");
        assertTrue(AppDriver.waitUntil(() -> "礼品券不存在".equals(ShadowToast.getTextOfLatestToast())));
        coupons.onScanQRCodeSuccess("sh://goodsgoupon/GC202612010001");
        assertTrue(AppDriver.waitUntil(() -> couponDialog("礼品名称：东北大米 5kg\n请与用户确认兑换礼品是否准确！") != null));
        IndexFlow.tap(IndexFlow.find(couponDialog("").getWindow().getDecorView(), "确定"));
        Activity result = AppDriver.next();
        // Success is checked twice, once by the result text being present and once by 联系客服 being
        // absent.
        assertTrue(result instanceof ScanResultActivity && IndexFlow.shows(result, "使用结果：兑换成功") && !IndexFlow.shows(result, "联系客服"));
        assertTrue(coupons.isFinishing());
        main.findViewById(R.id.ivScan).performClick();
        ScanActivity again = (ScanActivity) AppDriver.next();
        again.onScanQRCodeSuccess("sh://goodsgoupon/GC202612010001");
        // The second scan of the same code must report it already redeemed rather than redeem it
        // again.
        assertTrue(AppDriver.waitUntil(() -> couponDialog("已兑换过") != null));
        ArrayList<View> back = new ArrayList<>();
        // The back arrow is found inside the toolbar by its content description, not by an id.
        again.findViewById(R.id.toolbar).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(again.isFinishing());
    }

    /** The shown coupon dialog whose text holds the words, or null. */
    private static android.app.Dialog couponDialog(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // instanceof is false for null, so dialogs without a tvContent view are skipped before
            // the cast.
            if (dialog.isShowing() && dialog.findViewById(R.id.tvContent) instanceof TextView
                    && ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains(text)) {
                return dialog;
            }
        }
        return null;
    }
}
