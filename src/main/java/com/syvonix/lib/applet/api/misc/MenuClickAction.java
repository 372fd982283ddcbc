/*
 * Runs when the host invokes the onRegisteredMoreMenuItemClicked handler. It packages the
 * mini-app's identity and the menu params as JSON and forwards them, with the optional icon,
 * through RemoteAppletApi.sendMenuClick. The caller's callback is answered as soon as the send
 * returns. The remote outcome goes to a MenuItemCallback, which brings the activity back to the
 * front.
 */
package com.syvonix.lib.applet.api.misc;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.RemoteAppletApi;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

class MenuClickAction implements Function1<RemoteAppletApi, Object> {
    final FinAppInfo info;
    final JSONObject params;
    final ICallback callback;
    final Bitmap bitmap;
    final FinAppHomeActivity activity;

    /**
     * activity is kept package-visible so MenuItemCallback can reach it.
     */
    MenuClickAction(MenuButtonListApi menuButtonListApi, FinAppInfo info, JSONObject param, ICallback callback, Bitmap bitmap, FinAppHomeActivity activity) {

        this.info = info;
        this.params = param;
        this.callback = callback;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public Object invoke(RemoteAppletApi remoteAppletApi) {
        try {
            String appId = info.getAppId();
            String menuId = params.optString("menuId");
            String path = params.optString("path");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appTitle", info.getAppTitle());
                jsonObject.put("appAvatar", info.getAppAvatar());
                jsonObject.put("appId", appId);
                jsonObject.put("userId", info.getUserId());
                // The whole original param object is nested under params, including menuId and
                // path, which are also passed separately.
                jsonObject.put("params", params);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFail();
                return null;
            }

            // bitmap is null when the menu's imageUrl was a network address.
            remoteAppletApi.sendMenuClick(appId, path, menuId, jsonObject.toString(), bitmap, new MenuItemCallback(this));

            // Success here only means the call was delivered; the menu item's own result arrives
            // later through MenuItemCallback.
            callback.onSuccess(null);
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.onFail();
        }
        return null;
    }
}
