/*
 * Declares what the TBS web view screen's View must handle: sharing, refresh, toolbar and
 * share-button visibility, and closing. It also covers actions driven by JSON payloads, such as
 * opening pages, playing video, payment password entry and resource download or preview. The Model
 * is empty.
 */
package com.obvodor.app.webviewmanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import org.json.JSONObject;

/**
 * ================================================
 * 该类是用来编写TBSWebViewActivity页面的接口
 * 可以很方便的理清页面所要实现的动作, 方便查看与后期维护
 * ================================================
 */
public interface TBSWebViewContract {
    interface View extends IView {
        void share();

        void refresh();

        void refreshNativeUI(JSONObject data);

        void shareJsN(JSONObject data);

        void getNQRCode();

        void payPassword(JSONObject data);

        void openPage(JSONObject data);

        void playVideo(JSONObject data);

        void getCNContact();

        void downloadResourec(JSONObject data);

        void previewResource(JSONObject data);

        void closeActivity();

        void showToolBar();

        void hideToolBar();

        void showShare();

        void hideShare();
    }

    /**
     * Adds nothing beyond IModel; TBSWebViewModule binds it to TBSWebViewModel.
     */
    interface Model extends IModel {
    }
}
