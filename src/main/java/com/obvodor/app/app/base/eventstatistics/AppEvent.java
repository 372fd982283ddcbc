/*
 * String ids for click events, held as interface constants, which are implicitly public static
 * final, and grouped by screen under the inline comments. Each value is its constant's name in
 * lower case.
 */
package com.obvodor.app.app.base.eventstatistics;

public interface AppEvent {
    //登录页
    String CLICK_BY_LOGIN = "click_by_login";
    String CLICK_BY_LOGIN_PWD = "click_by_login_pwd";
    String CLICK_BY_LOGIN_CODE = "click_by_login_code";
    String CLICK_BY_LODE_PWD = "click_by_lode_pwd";
    //首页
    String CLICK_BY_PARKPARKING = "click_by_parkparking";
    String CLICK_BY_ROADPARKING = "click_by_roadparking";
    String CLICK_BY_MYORDER = "click_by_myorder";
    String CLICK_BY_CARMANAGER = "click_by_carmanager";
    String CLICK_BY_RENT = "click_by_rent";
    String CLICK_BY_RENT_CALL = "click_by_rent_call";
    String CLICK_BY_SEE_SHARE = "click_by_see_share";
    String CLICK_BY_SEE_SHARE_ORDER = "click_by_see_share_order";
}
