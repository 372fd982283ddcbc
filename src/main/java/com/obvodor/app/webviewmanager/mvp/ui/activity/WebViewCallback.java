/*
 * Callback interface with a single method, onPageFinishedNotify, that takes no arguments.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

public interface WebViewCallback {
    void onPageFinishedNotify();
}
