package com.obvodor.app.app.api;

/*APP全局用到的常量在此处设置*/
public interface AppActions {
    /**
     * 短信接收广播 action
     */
    String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * 用户登录状态改变广播 action
     */
    String USER_STATUS_CHANGE_ACTION = "com.obvodor.app.userstatuschange";
}
