/*
 * WeChat handler activity that reacts to requests coming from WeChat. A launch request opens this
 * app's launcher activity and shows no screen of its own. A show-message request displays the
 * extInfo carried by an app-extend media object as a toast.
 */
package com.obvodor.app.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.obvodor.app.app.utils.toast.ToasCustUtils;

public class WXEntryActivity extends WechatHandlerActivity {

    // 若从微信打开App，则执行这里的逻辑：不显示界面直接打开App主界面
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage == null) {
            return;
        }
        // The launch intent is resolved from the package manager, so the app's declared launcher
        // activity starts, whatever the content of the message.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage == null || wxMediaMessage.mediaObject == null) {
            return;
        }
        // 显示微信传来的附加信息
        if (wxMediaMessage.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject appdata = (WXAppExtendObject) wxMediaMessage.mediaObject;
            ToasCustUtils.showText(appdata.extInfo, 3);
        }
    }
}
