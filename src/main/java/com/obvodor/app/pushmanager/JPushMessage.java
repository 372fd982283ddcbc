/*
 * Receives JPush callbacks and turns them into app actions. A tapped notification is routed
 * through USCommUtil.routerJump using the url in its JSON extras, while an arriving notification
 * only posts a message-refresh event. Custom messages are parsed as JSON and dispatched on
 * moduleType: a red-packet query, a points event, a points toast, a plain refresh, or, for any
 * other value, a system notification built with NoticeManager. Parsing failures are caught and
 * printed rather than thrown out of the receiver.
 */
package com.obvodor.app.pushmanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.atoast.AToastCusUtils;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;

import org.simple.eventbus.EventBus;

/**
 * @description :极光推送自定义消息接收
 */
public class JPushMessage extends JPushMessageReceiver {


    /**
     * @pname onNotifyMessageOpened
     * @pdesc 推送消息Opened 处理
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        //根据接收到的数据跳转到对应页面
        String jsonData = notificationMessage.notificationExtras;
        // Assumes the extras are a JSON object that has a "url" key; otherwise parse or get
        // throws, and the url is left empty.
        String jumpUrl = null;
        try {
            JsonObject jsonObject = new JsonParser().parse(jsonData).getAsJsonObject();
            jumpUrl = jsonObject.get("url").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null from a failed parse and an empty url both fall back to the main route.
        if (TextUtils.isEmpty(jumpUrl))
            jumpUrl = "sh://main";
        Intent intent = USCommUtil.routerJump(context, jumpUrl, 1);
        // When routerJump returns null, nothing is opened and nothing is logged.
        if (intent != null) {
            // NEW_TASK is required because a receiver's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            LogUtils.i("推送消息onNotifyMessageOpened方法%s", notificationMessage.toString());
        }
    }

    /**
     * @pname onNotifyMessageArrived
     * @pdesc 推送消息到达 处理
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Base handling runs first, then listeners are told to refresh messages.
        super.onNotifyMessageArrived(context, notificationMessage);
        // The payload is an empty string; the tag alone identifies the event.
        EventBus.getDefault().post("", "extra_refresh_messssage");//刷新消息通知
        LogUtils.i("推送消息onNotifyMessageArrived方法%s", notificationMessage.toString());
    }

    /**
     * @pname onMessage
     * @pdesc 自定义消息 处理
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * These hold the notification builder and target intent of the latest plain message; each such
     * message replaces both.
     */
    private NoticeManager mNoticeManager;
    private Intent resultIntent;

    /**
     * @pname processCustomMessage
     * @pdesc 自定义消息处理
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String strMessage = customMessage.message;
        String extra = customMessage.extra;
        LogUtils.i("推送消息onMessage方法%s", customMessage.toString());
        LogUtils.i("推送消息onMessage方法%s", strMessage);

        // Posted before any check, so even an empty or malformed message triggers a refresh.
        EventBus.getDefault().post("", "extra_refresh_messssage");//刷新消息通知

        // For an empty message, the refresh above is the only effect.
        if (!TextUtils.isEmpty(strMessage)) {
            try {

                // Gson's get returns null for a missing key, so the next call throws and lands in
                // the outer catch.
                JsonObject jsonObject = new JsonParser().parse(strMessage).getAsJsonObject();
                // moduleType must read as an integer; a numeric string such as "91" gives 91,
                // while a non-numeric one throws.
                int moduleType = jsonObject.get("moduleType").getAsInt();

                // This branch requires body.positionId and body.actionId, and runs the query
                // against the current activity and the logged-in user's community id.
                if (moduleType == 91) { //红包查询
                    JsonObject bodyObj = jsonObject.get("body").getAsJsonObject();
                    String positionId = bodyObj.get("positionId").getAsString();
                    String actionId = bodyObj.get("actionId").getAsString();
                    RedPacketPresenter.INSTANCE.redPacketQuery(AppManager.getAppManager().getCurrentActivity(), actionId, positionId, LoginInfoManager.INSTANCE.getCommunityId());
                } else if (moduleType == 92) {
                    //积分变动提示
                    String body = jsonObject.get("title").getAsString();
                    // Only title is required here; extend and score are optional and leave the
                    // score empty.
                    String integral = "";
                    if (jsonObject.has("extend")) {
                        JsonObject extendObj = jsonObject.get("extend").getAsJsonObject();
                        if (extendObj.has("score")) {
                            integral = extendObj.get("score").getAsString();
                        }
                    }
                    // Example: title "Daily check-in" with extend.score "5" posts "Daily
                    // check-in,+5积分"; without a score it posts "Daily check-in,+积分".
                    EventBus.getDefault().post(body + "," + "+" + integral + "积分", "extra_refresh_balance_toast");//刷新积分

                } else if (moduleType == 93) {
                    //积分提示弹窗
                    String body = "";
                    // Unlike the branch above, body is optional too, so the toast can show empty
                    // text.
                    if (jsonObject.has("body")) {
                        body = jsonObject.get("body").getAsString();
                    }
                    String integral = "";
                    if (jsonObject.has("extend")) {
                        JsonObject extendObj = jsonObject.get("extend").getAsJsonObject();
                        if (extendObj.has("score")) {
                            integral = extendObj.get("score").getAsString();
                        }
                    }
                    AToastCusUtils.showText(body, 1, integral);

                } else if (moduleType == 94) {
                    if (jsonObject.has("extend")) {
                        JsonObject extendObj = jsonObject.get("extend").getAsJsonObject();
                        if (extendObj.has("type")) {
                            extendObj.get("type").getAsString();
                        }
                    }
                    // This is the second refresh post for this message; the first went out at the
                    // top.
                    EventBus.getDefault().post("", "extra_refresh_messssage");//刷新消息通知

                } else {
                    // Any other moduleType needs both body and title, or no notification is shown.
                    String body = jsonObject.get("body").getAsString();
                    String title = jsonObject.get("title").getAsString();

                    // extend.url is optional; an empty url makes the notification open
                    // MainActivity.
                    String url = "";
                    if (jsonObject.has("extend")) {
                        JsonObject extendObj = jsonObject.get("extend").getAsJsonObject();
                        if (extendObj.has("url")) {
                            url = extendObj.get("url").getAsString();
                        }
                    }
                    try {

                        // A new NoticeManager per message keeps an earlier message's settings from
                        // leaking in.
                        mNoticeManager = new NoticeManager();
                        // The title doubles as the ticker text.
                        mNoticeManager
                                .setTitle(title)
                                .setContent(body)
                                .setTicker(title);
                        if (TextUtils.isEmpty(url)) {
                            resultIntent = new Intent();
                            resultIntent.setClass(context, MainActivity.class);
                        } else {
                            // If routerJump returns null, NoticeManager.show falls back to the top
                            // activity or SplashActivity.
                            resultIntent = USCommUtil.routerJump(context, url, 1);
                        }

                        mNoticeManager.setIntent(resultIntent).show(context);

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @pname onMultiActionClicked
     * @pdesc 用户点击了通知栏按钮
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

        LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮未定义111");
        // Reads the action extra attached to a notification button.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extras 来区分不同的点击，比如: 跳转页面，启动意图等
        if (null == nActionExtra) {
            // With no extra the click cannot be told apart, so it is only logged.
            LogUtils.i("推送消息onMultiActionClicked方法%s", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known value is only logged; no screen is opened.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮三");
        } else {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮未定义");
        }
    }
}
