// Stand-in for the share SDK's WechatClientNotExistException (the SDK is not served): the error
// a chat-app platform reports when the chat client is not installed, which here is always.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super("chat client is not installed");
    }
}
