// Stand-in for the share SDK's WechatMoments platform (the SDK is not served); its requests report
// "not available" (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }
}
