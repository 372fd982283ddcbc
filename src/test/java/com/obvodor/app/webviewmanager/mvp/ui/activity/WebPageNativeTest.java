package com.obvodor.app.webviewmanager.mvp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.certification.CertificationSubmitTest;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.shadows.ShadowFaceCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A page opened from the Mine tab (我的 → 我的收藏): its web view shows 请检查网络 when the network
 * goes and reloads when it comes back; the title that the page gives keeps after the page's 扫一扫 and the
 * scanner's ◀; the page's real-name call opens certification and, once
 * that is submitted, answers the page with the certification.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFaceCamera.class)
public class WebPageNativeTest {

    @Test
    public void networkStateAndRealNameCall() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        TBSWebViewActivity<?> page = starPage();
        android.webkit.WebView engine = engine(page.webView);
        ShadowWebView web = shadowOf(engine);
        String first = page.webView.getUrl(); // a link in the page opens a second one (the shadow's history); ◀ goes back, the screen stays
        web.pushEntryToHistory(first);
        web.pushEntryToHistory(first + "&page=2");
        AppDriver.screenshot(page, "web-back.png");
        page.ivLeft.performClick();
        assertTrue(web.getGoBackInvocations() == 1 && first.equals(page.webView.getUrl()) && !page.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppDriver.waitUntil(() -> shows(page.getWindow().getDecorView(), "请检查网络")));
        AppDriver.screenshot(page, "web-offline.png");
        int reloads = web.getReloadInvocations();
        shadowOf(cm).setActiveNetworkInfo(wifi != null ? wifi : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppDriver.waitUntil(() -> web.getReloadInvocations() > reloads && !shows(page.getWindow().getDecorView(), "请检查网络")));

        // the page has loaded
        web.getWebViewClient().onPageFinished(engine, web.getLastLoadedUrl());
        Object nativeSide = web.getJavascriptInterface("__TbsBridge");
        Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // it names itself (the stand-in's page: its path) and opens 扫一扫; back from the scanner's ◀, it keeps its name
        web.getWebChromeClient().onReceivedTitle(engine, "nb-h5/myCollection");
        send.invoke(nativeSide, "nativeListener", "{\"action\":\"jsNQRCode\"}", "cb_0");
        Activity scan = AppDriver.next();
        Instrumentation covered = InstrumentationRegistry.getInstrumentation(); // the scanner covers the page: stopped, then started again
        covered.callActivityOnPause(page);
        covered.callActivityOnStop(page);
        ArrayList<View> back = new ArrayList<>();
        scan.findViewById(R.id.toolbar).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        covered.callActivityOnRestart(page);
        covered.callActivityOnStart(page);
        covered.callActivityOnResume(page);
        assertTrue(scan.isFinishing() && "nb-h5/myCollection".contentEquals(page.toolbar_title.getText()));
        AppDriver.screenshot(page, "web-title.png");
        // it calls the app: {"action":"jsNRealNameAuth"}
        send.invoke(nativeSide, "nativeListener", "{\"action\":\"jsNRealNameAuth\"}", "cb_1");
        Activity done = CertificationSubmitTest.certify(AppDriver.next(), "李四", "130102199001011234", false);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("cb_1")));
        String answer = web.getLastEvaluatedJavascript().replace("\\", ""); // the JSON's escaped slashes
        assertTrue(answer, answer.contains("\"realNameAuth\":\"1\"") && answer.contains("李四") && answer.contains("realNameId") && answer.contains("file/files/"));
        assertTrue(done instanceof com.obvodor.app.certification.mvp.ui.activity.CertificationCompleteActivity);
    }

    /** The account that the user grants a page's site is not handed without asking to another site's page that a link opens. */
    @Test
    public void tokenGrantStaysWithItsSite() throws Exception {
        TBSWebViewActivity<?> page = starPage();
        android.webkit.WebView engine = engine(page.webView);
        ShadowWebView web = shadowOf(engine);
        web.getWebViewClient().onPageFinished(engine, web.getLastLoadedUrl());
        Object nativeSide = web.getJavascriptInterface("__TbsBridge");
        Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(nativeSide, "nativeListener", "{\"action\":\"jsNGetToken\",\"parameter\":{\"business\":\"我的收藏\"}}", "cb_0");
        AppDriver.idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.tvConfirm).performClick(); // 确定
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("cb_0")));
        web.pushEntryToHistory("https://oil.example/station"); // a link opens another site's page, which asks too
        send.invoke(nativeSide, "nativeListener", "{\"action\":\"jsNGetToken\",\"parameter\":{\"business\":\"加油\"}}", "cb_1");
        AppDriver.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != asked && again.isShowing() && !String.valueOf(web.getLastEvaluatedJavascript()).contains("cb_1"));
    }

    /** 我的收藏's web page, opened from 我的 by a signed-in user. */
    private static TBSWebViewActivity<?> starPage() {
        MainActivity main = CertificationSubmitTest.main();
        AppDriver.signIn("13800000001");
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.llStar).performClick();
        return (TBSWebViewActivity<?>) AppDriver.next();
    }

    /** The system web view that the page's X5 web view shows through. */
    private static android.webkit.WebView engine(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = engine(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
