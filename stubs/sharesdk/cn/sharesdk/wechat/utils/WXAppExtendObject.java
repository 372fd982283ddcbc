// Stand-in for the share SDK's WXAppExtendObject (the SDK is not served): app data carried in a
// WXMediaMessage.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
}
