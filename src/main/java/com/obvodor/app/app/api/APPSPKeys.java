/*
 * Holds the string keys under which app-wide values are saved and read, such as the app's UUID,
 * the version code and test user data. A key's text must stay unchanged to reach values already
 * saved under it.
 */
package com.obvodor.app.app.api;

/**
 * 功能简介：APP层面保存到SP中的key <br>
 * <p>
 */
public interface APPSPKeys {

    //保存app的UUID到sp中
    String APP_UUID = "app_uuid";
    String STR_APP_VERSIONCODE = "str_app_versioncode";
    //服务器环境是否改变了
    String URL_ENV_CHANGED = "url_env_changed";

    String RED_PACKET_DICT = "redPacketDict";

    String SCREEN_OPEN = "screenOpen";
    String SECONND_DIFFERENT = "secondDifferent";

    String WEB_USER_INFO = "webuserinfo";

    //用于测试的用户信息
    String TEST_USER = "testuser";
    //用于测试的用户id
    String TEST_USERID = "testuserid";
    //用于测试的用户Account
    String TEST_USERACCOUNT = "testuseraccount";
}
