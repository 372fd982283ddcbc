package com.obvodor.app.webviewmanager.mvp.jsbridge;

import com.obvodor.app.mine.mvp.ui.activity.MyBalancesActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.hjhrq1991.library.tbs.CallBackFunction;

/**
 * ================================================
 * 该类：提供简健通H5调用接口位置
 * ================================================
 */
public interface IJsNBridge {
    /**
     * 获取App信息
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNGetAppInfo(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 关闭弹出窗口
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNNavigationClose(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 设置导航栏
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNNavigationUI(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 展示读取失败效果
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNShowLoadFailed(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 隐藏读取失败效果
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNShowContent(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 显示无网络效果
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNShowNoNetwork(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 选择照片
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNImagesPick(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 获取当前登陆用户token
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNGetToken(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 打开实名认证
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNRealNameAuth(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 分享网页
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNShareWeb(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 隐藏loading
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNDismissLoading(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 显示loading
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNShowLoading(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 处理登陆失效后的登录页面
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNInvalidLogin(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 调用微信小程序
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNCallWeChatMiniProgram(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 获取证件信息
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNGetIDCard(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 获取照片
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNGetPhoto(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 播放视频
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNPlayVideo(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 调用拨号盘
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNCallTel(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 充值记录页面刷新积分余额
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNIntegralUI(MyBalancesActivity activity, String data, CallBackFunction function);

    /**
     * 调用系统二维码扫描
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNQRCode(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 调用支付密码输入
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNPayPassword(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * 调用系统外部打开指定资源
     *
     * @param activity
     * @param data
     * @param function
     */
    void jsNOpenPage(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * Reads the device contacts for the page; like the other handlers it gets the activity, the
     * raw data string and the callback for the reply.
     */
    void jsNGetCNContact(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * Downloads a resource named in the page's data string and reports through the callback.
     */
    void jsNDownloadResource(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * Opens a resource from the page's data string for preview.
     */
    void jsNPreviewResource(TBSWebViewActivity activity, String data, CallBackFunction function);
}
