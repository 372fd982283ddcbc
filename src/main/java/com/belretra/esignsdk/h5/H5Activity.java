/*
 * Hosts a WebView for one URL and ends itself with RESULT_OK when a CloseEvent is posted on the
 * default EventBus; it listens from its registration in onCreate until its removal in onDestroy.
 */
package com.belretra.esignsdk.h5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belretra.esignsdk.data.CloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the e-sign H5 page given in the "url" extra; closes when a CloseEvent is posted.
 */
public class H5Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Registering before loadUrl means a close event posted as soon as the page starts loading
        // still reaches this activity.
        EventBus.getDefault().register(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * MAIN delivers the event on the UI thread, so finish runs there whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseEvent event) {
        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the bus from holding the destroyed activity and delivering
        // further events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
