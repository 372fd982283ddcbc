/*
 * Shares a web page through ShareSDK to one of four targets (WeChat chat, WeChat Moments, QQ or
 * QZone) and receives the SDK's result callbacks on this same object. Each share_ method first
 * stores the URL, share type, source id and a target code in fields. It then calls share() to
 * report the daily share task, builds ShareParams and hands them to the platform with this object
 * as listener. The complete, error and cancel callbacks each post a Message through UIHandler back
 * to handleMessage. Only completion also fires the optional ShareSuccessCallback.
 */
package com.obvodor.app.app.widget.sharemanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.mine.mvp.presenter.BalanceSharePresenter;
import com.jess.arms.mvp.IView;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareManager implements PlatformActionListener, Handler.Callback {
    private String share_url;
    public String share_type;
    public String share_sourceid = "";
    /**
     * Target code set by each share_ method: "1" WeChat chat, "2" Moments, "3" QQ, "4" QZone.
     */
    private String shareto_type;


    /**
     * Stays -1 unless the three-argument constructor sets it, and at -1 share() reports nothing.
     */
    private int adType = -1;

    private Activity context;
    private IView mRootView;

    public interface ShareSuccessCallback{
        void shareSuccess();
    }

    ShareSuccessCallback shareSuccessCallback;

    /**
     * Leaves mRootView null and adType at -1, so shares made through this instance never trigger
     * the daily report.
     */
    public ShareManager(Activity context) {
        this.context = context;
    }
    public ShareManager(IView view,Activity context,int adType) {
        mRootView=view;
        this.context = context;
        this.adType=adType;
    }

    public void share_WxFriend(HashMap<String, Object> shareData, String title,
                               String url, String text, String img_url,
                               String share_type_, String share_sourceid_) {
        share_url = url;
        this.share_type = share_type_;
        this.share_sourceid = share_sourceid_;
        shareto_type = "1";
        // The report runs before the SDK is asked to share, so it happens whatever the share's
        // later outcome.
        share();
        final Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Only the WeChat chat share falls back to the app name when the title is null or empty;
        // the other three pass the title through as given.
        if (title != null && title.length() > 0) {
            mShareParams.setTitle(title);
        } else {
            mShareParams.setTitle(context.getResources().getString(
                    R.string.app_name));
        }
        mShareParams.setText(text);
        mShareParams.setImageUrl(img_url);
        mShareParams.setUrl(url);
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(mShareParams);
    }


    public void share_CircleFriend(HashMap<String, Object> shareData,
                                   String title, String url, String text, String img_url,
                                   String share_type_, String share_sourceid_) {
        this.share_url = url;
        this.share_type = share_type_;
        this.share_sourceid = share_sourceid_;
        shareto_type = "2";
        share();
        final Platform.ShareParams wechatMomentsPara = new Platform.ShareParams();
        wechatMomentsPara.setShareType(Platform.SHARE_WEBPAGE);
        wechatMomentsPara.setTitle(title);
        wechatMomentsPara.setText(text);
        wechatMomentsPara.setImageUrl(img_url);
        wechatMomentsPara.setUrl(url);
        final Platform wechatMoments = ShareSDK
                .getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(this); // 设置分享事件回调
        wechatMoments.share(wechatMomentsPara);
    }

    public void share_QQFriend(HashMap<String, Object> shareData, String title,
                               String url, String text, String img_url, String share_type_,
                               String share_sourceid_) {
        share_url = url;
        this.share_type = share_type_;
        this.share_sourceid = share_sourceid_;
        shareto_type = "3";
        share();

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        // QQ and QZone carry the link through setTitleUrl, while the two WeChat targets use
        // setUrl.
        shareParams.setTitleUrl(url);
        // text must be non-null here because length() is called on it; an empty text is sent as
        // two spaces instead.
        if (text.length() <= 0) {
            shareParams.setText("  ");
        } else {
            shareParams.setText(text);
        }
        shareParams.setImageUrl(img_url);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        qq.share(shareParams);
    }

    public void share_Qzone(HashMap<String, Object> shareData, String title,
                            String url, String text, String img_url, String share_type_,
                            String share_sourceid_) {
        this.share_url = url;
        this.share_type = share_type_;
        this.share_sourceid = share_sourceid_;
        shareto_type = "4";
        share();

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setTitleUrl(url);
        shareParams.setText(text);
        shareParams.setImageUrl(img_url);
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(this);
        // 执行图文分享
        qZone.share(shareParams);
    }

    // Reports the daily share action for the two ad types that reward it
    private void share() {
        // Only the app share (500) and neighbour share (202) ad types trigger the report. Any other
        // value, including the default -1, does nothing.
        if (adType==AppTypeTags.BALANCE_DAILY_SHARE_TASK_APP || adType==AppTypeTags.BALANCE_DAILY_SHARE_TASK_NEIGHBOR){
            // mRootView is null when the one-argument constructor was used, but that path never
            // reaches this call because adType is then -1.
            BalanceSharePresenter.INSTANCE.dailyAction(mRootView,context,adType);
        }
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> hashMap) {
        Message msg = new Message();
        // arg1 marks the outcome (1 complete, 2 error, 3 cancel) and arg2 carries the SDK action
        // code that handleMessage reads.
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        // The success callback runs directly inside onComplete, not through the posted message,
        // and is skipped when none was set.
        if(shareSuccessCallback!=null){
            shareSuccessCallback.shareSuccess();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        // Unlike the complete and cancel paths, no platform is attached to the error message.
        msg.arg1 = 2;
        msg.arg2 = action;
        UIHandler.sendMessage(msg, this);
        // Only a missing WeChat client produces a user-facing toast; every other error only prints
        // its stack trace.
        if (throwable instanceof WechatClientNotExistException) {
            ToastUtils.showShort("请先安装微信");
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        actionToString(msg.arg2);

        return false;
    }

    public void setShareSuccessCallback(ShareSuccessCallback shareSuccessCallback) {
        this.shareSuccessCallback = shareSuccessCallback;
    }

    /**
     * Maps a Platform action constant to its name, e.g. Platform.ACTION_SHARE gives
     * "ACTION_SHARE", and any value not listed gives "UNKNOWN".
     */
    public static String actionToString(int action) {
        switch (action) {
            case Platform.ACTION_AUTHORIZING:
                return "ACTION_AUTHORIZING";
            case Platform.ACTION_GETTING_FRIEND_LIST:
                return "ACTION_GETTING_FRIEND_LIST";
            case Platform.ACTION_FOLLOWING_USER:
                return "ACTION_FOLLOWING_USER";
            case Platform.ACTION_SENDING_DIRECT_MESSAGE:
                return "ACTION_SENDING_DIRECT_MESSAGE";
            case Platform.ACTION_TIMELINE:
                return "ACTION_TIMELINE";
            case Platform.ACTION_USER_INFOR:
                return "ACTION_USER_INFOR";
            case Platform.ACTION_SHARE:
                return "ACTION_SHARE";
            default: {
                return "UNKNOWN";
            }
        }
    }
}
