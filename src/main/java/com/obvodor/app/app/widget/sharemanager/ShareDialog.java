/*
 * Shows a bottom-anchored sharing sheet whose buttons pass one set of share fields to a
 * ShareManager and then close the sheet. Every convenience constructor funnels into the
 * eleven-argument constructor, which stores the fields and builds the ShareManager at once, so a
 * success callback can be attached before the dialog is shown. Views are inflated only when
 * onCreate runs init. Init fills empty fields with defaults, then wires either the general panel
 * or the post panel, chosen by isPost. Each click handler reads the fields when it fires, so
 * changes made after construction still reach the share call.
 */
package com.obvodor.app.app.widget.sharemanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.ShareSDK;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.jess.arms.mvp.IView;

import java.util.HashMap;

public class ShareDialog extends AlertDialog {


    private USBaseActivity context;
    private String shareTitle;
    private String shareUrl;
    private String shareText;
    private String shareImage;
    /**
     * Public and read at click time, so a caller can change it after construction and before the
     * user picks a platform.
     */
    public String shareType;
    public String shareSourceId = "";
    private boolean isWeChat;
    private boolean isPost;
    /**
     * Default share image for every convenience constructor except the one that takes an explicit
     * shareImage.
     */
    public static final String logoUrl = "https://cdn.example/appico/app_logo.png";

    /**
     * Like the three following constructors, this passes -1 as the manager type when no IView is
     * given, and never enables the post panel.
     */
    public ShareDialog(USBaseActivity context, String shareUrl, String shareText, boolean isWeChat) {
        this(null, context, -1, "", shareUrl, shareText, logoUrl, "", "", isWeChat, false);
    }

    public ShareDialog(IView mainView, USBaseActivity activity, int type, String shareUrl, String shareText, boolean isWeChat) {
        this(mainView, activity, type, "", shareUrl, shareText, logoUrl, "", "", isWeChat, false);
    }

    /**
     * The title comes last here but is passed first to the full constructor, so argument order
     * differs from the five-argument variant below.
     */
    public ShareDialog(IView mainView, USBaseActivity activity, int type, String shareUrl, String shareText, String shareTitle, boolean isWeChat) {
        this(mainView, activity, type, shareTitle, shareUrl, shareText, logoUrl, "", "", isWeChat, false);
    }

    public ShareDialog(USBaseActivity context, String shareUrl, String shareText, String shareTitle, boolean isWeChat) {
        this(null, context, -1, shareTitle, shareUrl, shareText, logoUrl, "", "", isWeChat, false);
    }

    /**
     * The only short form that takes an image and type; it turns off both the WeChat-only mode and
     * the post panel.
     */
    public ShareDialog(USBaseActivity context, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType) {
        this(null, context, -1, shareTitle, shareUrl, shareText, shareImage, shareType, "", false, false);
    }

    public ShareDialog(IView mainView, USBaseActivity context, int managerType, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType, String shareSourceId, boolean isWeChat, boolean isPost) {
        super(context);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.shareType = shareType;
        this.shareSourceId = shareSourceId;
        this.isWeChat = isWeChat;
        this.isPost = isPost;
        // Created here rather than in init so setShareSuccessCallback works even before the dialog
        // is shown.
        shareManager = new ShareManager(mainView, context, managerType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and listeners are built here, so no view field is set until the dialog is first
        // shown.
        init();
    }

    public void setShareSuccessCallback(ShareManager.ShareSuccessCallback shareSuccessCallback) {
        // Always true after construction; the callback is held by the manager, not by the dialog.
        if (shareManager != null) {
            shareManager.setShareSuccessCallback(shareSuccessCallback);
        }
    }

    private void init() {
        RelativeLayout dialog = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.share_item_dialog, null);
        Window w = getWindow();
        // A transparent window background plus bottom gravity and full display width make the
        // inflated layout sit as a full-width sheet at the bottom of the screen.
        w.setBackgroundDrawableResource(android.R.color.transparent);
        w.setGravity(Gravity.BOTTOM);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = w.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度
        // The attributes must be applied before setContentView so the width takes effect for the
        // inflated layout.
        getWindow().setAttributes(p);
        getWindow().setContentView(dialog);
        // Defaults are filled in at show time, so a null or empty title, text or URL is replaced
        // before any click handler reads it; for example, a null shareTitle becomes the app name
        // resource.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(shareText)) {
            shareText = "我已入驻未来星球，你想来吗？";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "http://static.example/logo/applogo_new.png";
        }
        // A new map is created on each init and the same instance is passed to every share call.
        map = new HashMap<String, Object>();
        if (map.size() != 0) {
            map.clear();
        }
        DialogShare = dialog.findViewById(R.id.DialogShare);
        DialogSharePost = dialog.findViewById(R.id.DialogSharePost);
        // Both panels live in one layout; only one is made visible and only its buttons get
        // listeners.
        if (isPost) {
            initSharePostListener(dialog);
        } else {
            initShareListener(dialog);
        }

    }

    private void initShareListener(RelativeLayout dialog) {
        DialogShare.setVisibility(View.VISIBLE);
        DialogSharePost.setVisibility(View.GONE);
        share_cancel = dialog.findViewById(R.id.share_cancel);
        share_qqFriend = dialog.findViewById(R.id.Share_LinearLayout_qqfriend);
        share_wxFriend = dialog.findViewById(R.id.Share_LinearLayout_weixin);
        share_weixincircle = dialog.findViewById(R.id.Share_LinearLayout_weixincircle);
        share_qqkongjian = dialog.findViewById(R.id.Share_LinearLayout_qqkongjian);
        // WeChat-only mode hides QQ friend, moments and Qzone, leaving WeChat friend and cancel;
        // otherwise only moments is forced visible and the other entries keep their layout
        // visibility.
        if (isWeChat) {
            share_qqFriend.setVisibility(View.GONE);
            share_weixincircle.setVisibility(View.GONE);
            share_qqkongjian.setVisibility(View.GONE);
        } else {
            share_weixincircle.setVisibility(View.VISIBLE);
        }
        share_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records an event with code 2 through ShareSDK before closing.
                ShareSDK.logDemoEvent(2, null);
                dismiss();
            }
        });
        share_wxFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each platform handler hands the same field set and map to its ShareManager
                // method, then dismisses whether or not the share succeeds.
                shareManager.share_WxFriend(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
        share_weixincircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareManager.share_CircleFriend(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
        share_qqFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareManager.share_QQFriend(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
        share_qqkongjian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareManager.share_Qzone(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
    }

    /**
     * Post mode offers WeChat friend, moments, cancel and one extra entry that opens another
     * screen instead of sharing.
     */
    private void initSharePostListener(RelativeLayout dialog) {
        DialogShare.setVisibility(View.GONE);
        DialogSharePost.setVisibility(View.VISIBLE);
        sharePostCancle = dialog.findViewById(R.id.sharePostCancle);
        sharePostWeChat = dialog.findViewById(R.id.sharePostWeChat);
        sharePostCircle = dialog.findViewById(R.id.sharePostCircle);
        shareLingQu = dialog.findViewById(R.id.Share_LinearLayout_lingqu);
        sharePostCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareSDK.logDemoEvent(2, null);
                dismiss();
            }
        });
        sharePostWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.share_WxFriend(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
        sharePostCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareManager.share_CircleFriend(map, shareTitle, shareUrl, shareText, shareImage, shareType, shareSourceId);
                dismiss();
            }
        });
        shareLingQu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The image, title and URL are sent as bundle extras under the keys imgurl, title
                // and shareurl, so any receiving screen must read those exact keys.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("imgurl", shareImage);
                bundle.putString("title", shareTitle);
                bundle.putString("shareurl", shareUrl);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * View fields stay null until init runs, and only the fields of the chosen panel are assigned.
     */
    private HashMap<String, Object> map;
    private View DialogShare;
    private View DialogSharePost;
    private Button share_cancel;
    private LinearLayout share_qqFriend;
    private LinearLayout share_wxFriend;
    private LinearLayout share_weixincircle;
    private LinearLayout share_qqkongjian;
    private Button sharePostCancle;
    private LinearLayout sharePostWeChat;
    private LinearLayout sharePostCircle;
    private LinearLayout shareLingQu;
    /**
     * Final and non-null from construction onward; it performs the actual sharing for every
     * platform button.
     */
    private ShareManager shareManager;
}
