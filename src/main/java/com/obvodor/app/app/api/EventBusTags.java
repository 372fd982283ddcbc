/*
 * Declares the string tags that name app-wide events as constants: mostly refresh requests after
 * likes, payments, logins, messages and list changes. Interface fields are implicitly public,
 * static and final. Because each is set from a literal, it is a compile-time constant copied into
 * every class that reads it, so changing a value means rebuilding those classes. Every value in
 * this interface is distinct. Keep new ones unique, since two tags with equal text could not be
 * told apart.
 */
package com.obvodor.app.app.api;

public interface EventBusTags {


    /*点赞或取消点赞*/
    String EXTRA_NEIGHBOR_REFRESH_LIKED = "extra_neighbor_refresh_liked";
    /*收藏或取消收藏*/
    String EXTRA_NEIGHBOR_REFRESH_COLLECTION = "extra_neighbor_refresh_collecion";
    /*关注、取消关注*/
    String EXTRA_NEIGHBOR_REFRESH_RELATE = "extra_neighbor_refresh_relate";
    /*刷新帖子列表*/
    String EXTRA_NEIGHBOR_REFRESH_POSTLIST = "extra_neighbor_refresh_postlist";
    /* 发帖 */
    String EXTRA_NEIGHBOR_REFRESH_PUBLISH = "extra_neighbor_refresh_publish";
    /* 发帖 失败*/
    String EXTRA_NEIGHBOR_PUBLISH_FAIL = "extra_neighbor_publish_fail";
    /*刷新社区界面*/
    String EXTRA_NEIGHBOR_REFRESH_COMMUNITTY = "extra_neighbor_refresh_community";
    /*刷新评论界面*/
    String EXTRA_NEIGHBOR_REFRESH_COMMENT = "extra_neighbor_refresh_comment";
    /*刷新领取拼红包界面*/
    String EXTRA_NEIGHBOR_REFRESH_REDPACK = "extra_neighbor_refresh_redpack";
    /*参与投票界面*/
    String EXTRA_NEIGHBOR_REFRESH_VOTE = "extra_neighbor_refresh_vote";
    /**
     * Tag for refreshing a payment detail. Like most tags here, its value is its name in lower
     * case.
     */
    String EXTRA_NEIGHBOR_PAY_REFRESH_DETAIL = "extra_neighbor_pay_refresh_detail";

    /*微信支付*/
    String EXTRA_NEIGHBOR_WXPAY = "extra_neighbor_wxpay";
    /*微信支付成功*/
    String EXTRA_NEIGHBOR_WXPAY_SUCCESS = "extra_neighbor_wxpay_success";
    /*微信支付失败*/
    String EXTRA_NEIGHBOR_WXPAY_FAIL = "extra_neighbor_wxpay_fail";
    /*微信支付取消*/
    String EXTRA_NEIGHBOR_WXPAY_CANCEL = "extra_neighbor_wxpay_cancel";

    /*设置支付密码完成*/
    String EXTRA_NEIGHBOR_SET_PAY_PASSWORD_FINISH = "extra_neighbor_set_password_finish";

    /*邻居缴费*/
    String EXTRA_NEIGHBOR_PAY = "extra_neighbor_pay";
    /**
     * Unlike the two tags below it, this value keeps the extra_neighbor_ prefix of the earlier
     * payment tags.
     */
    String EXTRA_NEIGHBOR_PAY_JUMP_LIST = "extra_neighbor_pay_jump_list";
    /**
     * The payment list tags drop the neighbor part from both name and value.
     */
    String EXTRA_PAY_REFRESH_LIST = "extra_pay_refresh_list";
    String EXTRA_PAY_LIST_REQUEST = "extra_pay_list_request";
    /*我的消息*/
    String EXTRA_REFRESH_MESSAGELIST = "extra_refresh_messssage";
    /*我的消息通知*/
    String EXTRA_UN_READ_MESSAGE = "extra_un_read_message";
    /*我的消息- 一键已读通知*/
    String EXTRA_READ_ALL_MESSAGE = "extra_read_all_message";


    /*邻居 列表 点一条数据刷新一条*/
    String EXTRA_FANSLIST_FOLLOW = "extra_neighbor_fanslist_follow";
    /*信息详情 刷新 收藏点赞详情*/
    String EXTRA_INFORMATION_REFRESH_LIKED = "extra_information_refresh_liked";
    /**
     * Companion to the information liked tag above; only its last word differs.
     */
    String EXTRA_INFORMATION_REFRESH_COMMENT = "extra_information_refresh_comment";
    /*我的页面 刷新*/
    String EXTRA_MINE_REFRESH = "extra_mine_refresh";
    /*刷新昵称*/
    String EXTRA_REFRESH_NICKNAME = "extra_refresh_nickname";
    /*虚位以待界面 杀死认证页面*/
    String EXTRA_CERTIFICATION_KILL_COLLECTIONFACE = "extra_certification_kill_collectionface";
    /*拍卖爽页面点赞等 刷新数字*/
    String EXTRA_REFRRESH_AUCTION_STAR = "extra_refresh_auction_star";


    /*首页-登陆成功，回退到首页，刷新页面，刷新资产，跳转个人信息页面*/
    String EXTRA_LOGIN_SUCCESS_TO_PERSONALINFO = "extra_login_success_to_personalinfo";
    /**
     * The value is extra_index_home_jump rather than the constant name in lower case, so a text
     * search for one will not find the other.
     */
    String EXTRA_HOME_LOGIN_JUMP = "extra_index_home_jump";

    /**
     * Tag for a successful card exchange; no other constant here shares its extra_card_ prefix.
     */
    String EXTRA_CARD_EXCHANGE_SUCCESS = "extra_card_exchange_success";

    /**
     * Two balance tags: the first asks for a balance refresh, and the second's value ends in
     * _toast.
     */
    String EXTRA_REFRESH_INDEX_BALANCE = "extra_refresh_index_balance";
    String EXTRA_REFRESH_BALANCE_TOAST = "extra_refresh_balance_toast";

    /**
     * Withdrawal refresh tag. It puts refresh last, where the index balance tag puts it first.
     */
    String EXTRA_BALANCE_WITHDRAWAL_REFRESH = "extra_balance_withdrawal_refresh";
    /*app 登录成功后是否需要刷新*/
    String EXTRA_APP_LOGIN_SUCCESS_REFRESH = "extra_app_login_success_refresh";

    /*来客刷新列表*/
    String EXTRA_GUEST_REFRESH_LIST = "extra_guest_refresh_list";

    /*车位刷新列表*/
    String EXTRA_CARPORT_REFRESH_MYCARLIST = "extra_carport_refresh_mycarlist";

    /*车位刷新列表*/
    String EXTRA_CARPORT_REFRESH_LOCK_LIST = "extra_carport_refresh_lock_list";

    /*车位刷新列表*/
    String EXTRA_CARPORT_REFRESH_LIST = "extra_carport_refresh_list";

    /*房源刷新列表*/
    String EXTRA_HOUSE_REFRESH_LIST = "extra_house_refresh_list";

    /*添加投诉反馈，刷新列表*/
    String EXTRA_COMPLAINT_LIST = "extra_complaint_list";
    /*房源详情刷新*/
    String EXTRA_HOUSE_REFRESH_DETAIL = "extra_house_refresh_detail";

    /*车位详情刷新*/
    String EXTRA_CARPORT_REFRESH_DETAIL = "extra_carport_refresh_detail";

    /*车位发布单车位页面刷新列表*/
    String EXTRA_CARPORT_REFRESH_SEARCH_LIST = "extra_carport_refresh_search_list";

    /**
     * Last tag; its value ends in _finish, like the set-pay-password tag.
     */
    String EXTRA_TALENT_SUBMIT_FINISH = "extra_talent_submit_finish";


}
