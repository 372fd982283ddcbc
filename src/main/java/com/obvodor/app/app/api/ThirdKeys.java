/*
 * Holds credentials and ids for outside services as string constants, grouped by service, which
 * the compiler copies into every class that reads them. Besides keys, it holds two Android package
 * names and one base URL.
 */
package com.obvodor.app.app.api;

public interface ThirdKeys {

    /**
     * 阿里云
     */
    String ALI_APPCODE = "YOUR_ALI_APPCODE";
    String ALI_APPKEY = "YOUR_ALI_APPKEY";
    String ALI_APPSECRET = "YOUR_ALI_APPSECRET";
    String ALI_ONCE_LOGIN = "YOUR_ALI_ONCE_LOGIN_SECRET";

    /**
     * E签宝
     */
    String ESIGN_LICENSE = "YOUR_ESIGN_LICENSE";
    String ESIGN_KEY = "YOUR_ESIGN_KEY";

    /**
     * 腾讯广告
     */
    String TENCENT_AD_APP_ID = "YOUR_TENCENT_AD_APP_ID";
    String TENCENT_AD_SPLASH_POSITION_ID = "YOUR_TENCENT_AD_SPLASH_POSITION_ID";

    /**
     * Id declared on its own, between the ad group and the analytics group.
     */
    String KD_CHARGE_PLATFORM_ID = "YOUR_KD_CHARGE_PLATFORM_ID";

    /**
     * 友盟
     */
    String UMENG_KEY = "YOUR_UMENG_KEY";

    /**
     * 微信
     */
    String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Android package names rather than credentials; these are fixed app identifiers.
     */
    String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";
    String GAODE_PACKAGE_NAME = "com.autonavi.minimap";

    /**
     * 高德地图
     */
    String GAODEI_API = "YOUR_GAODE_API_KEY";

    /**
     * finclip
     */
    String FLIP_API_SERVICE = "https://api.finclip.com";
    /**
     * These four values go with the service base URL above.
     */
    String FLIP_APPID = "YOUR_FINCLIP_APPID";
    String FLIP_SDK_SECRET = "YOUR_FINCLIP_SDK_SECRET";
    String FLIP_SDK_KEY = "YOUR_FINCLIP_SDK_KEY";
    String FLIP_APPID_GROUP = "YOUR_FINCLIP_APPID_GROUP";

    /**
     * Secret, key and platform id for one more service, declared without a group comment.
     */
    String TUANYOU_APP_SECRET = "YOUR_TUANYOU_APP_SECRET";
    String TUANYOU_APP_KEY = "YOUR_TUANYOU_APP_KEY";
    String TUANYOU_PLATFORMID = "YOUR_TUANYOU_PLATFORMID";
}
