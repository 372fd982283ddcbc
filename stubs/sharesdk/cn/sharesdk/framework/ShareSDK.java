// Stand-in for the share SDK's ShareSDK entry class (the SDK is not served). It hands out the
// platforms the app names; their requests all report "not available" (see Platform).
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /** The platform with this name, or null for a name the SDK does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        return null;
    }

    /** Statistics event; there is no statistics service here. */
    public static void logDemoEvent(int event, Platform platform) {
    }
}
