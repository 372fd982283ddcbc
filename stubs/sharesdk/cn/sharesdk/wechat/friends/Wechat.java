// Stand-in for the share SDK's Wechat platform (the SDK is not served); its requests report
// "not available" (see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }
}
