// Stand-in for the share SDK's WXMediaMessage (the SDK is not served): a message passed between
// the chat app and this app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
