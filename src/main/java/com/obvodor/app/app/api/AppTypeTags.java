package com.obvodor.app.app.api;

import com.obvodor.app.R;

/**
 * Shared integer and string codes that must match the values the server sends and expects; several
 * groups reuse the same numbers, so a value only has meaning together with the field it is
 * compared against.
 */
public interface AppTypeTags {
    String APP_PRICATY = "app_privacy";//首次登陆提示接口
    String CERTIFICATION_JUMP_TYPE = "certification_jump_type";//认证跳转页面标志

    int BANNER_INDEX = 0;//首页
    int BANNER_NEIGHBOR_INDEX = 1;//邻居首页
    int BANNER_NEIGHBOR_COMMUNITY = 2;//社区Bannar

    /**
     * Flags passed where a method takes a boolean for whether all cities are included.
     */
    final static boolean IS_ALLCITTY = true;
    final static boolean NOT_ALLCITY = false;

    int APP_REGISTER_NO = 0;//未注册
    int APP_REGISTER_YES = 1;//已注册

    /**
     * Account type flag: 0 is the B side, 1 an ordinary C side user, 2 a guest on the C side.
     */
    int APP_TYPE_FLAG_B = 0;//B端
    int APP_TYPE_FLAG_C = 1;//普通  c端
    int APP_TYPE_FLAG_GUEST = 2;//游客  c端
    /**
     * All three complaint types share one comment, but only 1 complaint, 2 suggestion and 3 a
     * published item are kept apart.
     */
    int COMPLAINT_TYPE_COMPLAINT = 1;//投诉建议
    int COMPLAINT_TYPE_SUGGESTION = 2;//投诉建议
    int COMPLAINT_TYPE_PUBLIS = 3;//投诉建议

    int COMPLAINT_PENDING = 1;    //待处理
    int COMPLAINT_PROCESSING = 2; //处理中
    int COMPLAINT_PROCESSED = 3;  //已处理

    int COMPLAINT_ONLY_TEXT = 1; //投诉建议纯文本类型
    int COMPLAINT_TEXT_AND_PIC = 2; //投诉建议图文类型

    /**
     * 审核  1 待提交  2 审核中 3 不通过  4 认证通过
     */
    int TALENT_AUDIT_STATUS_NO_SUBMIT = 1;     //未提交
    int TALENT_AUDIT_STATUS_TO_BE_REVIEWED = 2; //待审核
    int TALENT_AUDIT_STATUS_REVIEWED_FAIL = 3;  //审核不通过
    int TALENT_AUDIT_STATUS_REVIEWED_SUCCESS = 4;  //审核通过


    int POST_DICT_COMMON = 1;//普通创建  常规发帖
    int POST_DICT_HOUSE = 2;//房源创建


    /**
     * Post type codes are not contiguous: 4 means viewing a user and 10 a vote, so do not loop
     * over a range to cover all types.
     */
    int POST_TYPE_ALL = 0;//查询 所有类型
    int POST_TYPE_COMMON = 1; // 常规
    int POST_TYPE_HOUSE = 2; // 房源
    int POST_TYPE_CARPORT = 3; // 车位
    int POST_TYPE_TALENT = 5; // 人才
    int POST_TYPE_VOTE = 10; // 投票
    int POST_TYPE_USER = 4; // 查看用户
    /**
     * 房源-出租（申请出租）--------房客-出租---------1
     * <p>
     * 房源-求租（申请求租）--------房客-求租---------2
     * <p>
     * 车位-出租（申请出租）--------车主-出租---------3
     * <p>
     * 车位-求租（申请求租）--------车主-求租---------4
     * <p>
     * C端-二手闲置-出售------------求职创业--------5
     * <p>
     * C端-二手闲置-想要------------装修经验--------6
     * <p>
     * C端-车位-出售----------------投资理财--------7
     * <p>
     * C端-车位-求售----------------生活妙招--------8
     */
    String POST_TAGCODE_HOUSE_RENT = "1";//房源-出租（申请出租）--------房客-出租
    String POST_TAGCODE_HOUSE_WANED = "2";//房源-求租（申请求租）--------房客-求租
    String POST_TAGCODE_CARPORT_RENT = "3";//车位-出租（申请出租）--------车主-出租
    String POST_TAGCODE_CARPORT_WANED = "4";//车位-求租（申请求租）--------车主-求租
    String POST_TAGCODE_USED_SELL = "5";//C端-二手闲置-出售------------求职创业
    String POST_TAGCODE_USED_WANTTED = "6";//C端-二手闲置-想要------------装修经验
    String POST_TAGCODE_CARPORT_SELL = "7";//C端-车位-出售----------------投资理财
    String POST_TAGCODE_CARPOT_WANTED_SELL = "8";//C端-车位-求售----------------生活妙招


    String CARPORT_APPLY_DATA = "applycarportdata"; //租车位申请信息
    String HOUSE_APPLY_DATA = "applyhousedata"; //租房申请信息

    int PAY_FROMTYPE_SMALLCHANGEWITHDRAWAL = 1;//零钱提现
    int PAY_FROMTYPE_WEBVIEW = 2;//webview

    int PAY_PASSWORD_PAY = 2;//支付密码支付
    int PAY_PASSWORD_PAY_BALANCE = 3;//余额支付
    int PAY_PASSWORD_WIHTDRAAWAL = 1;//提现支付

    /**
     * Balance record types; the same number can appear in several groups below, e.g. 1 is both a
     * new task and a red packet payout, and 3 both a second hand payment and a daily task.
     */
    int BALANCE_ELECTRIC_CARD = 10;//电卡缴纳
    int BALANCE_GARBAGE_COLLECTION = 15;//垃圾清运费
    int BALANCE_REPAIR_FEE = 18;//维修基金
    int BALANCE_REPAIR_FEE_RETURNED = 20;//退维修基金
    int BALANCE_RESERVE_FEE = 17;//专用基金
    int BALANCE_RESERVE_FEE_RETURNED = 19;//退专用基金
    int BALANCE_WATER_CARD = 9;////水卡缴纳
    int BALANCE_WX_WITHDRAWAL = 5;//提现到微信，支付宝
    int BALANCE_SECOND_HAND_TRANSACTION_PAYMENT = 3;//二手交易，支付
    int BALANCE_SECOND_HAND_TRANSACTION_COLLECTION = 4;//二手交易，成交
    int BALANCE_SECOND_HAND_TRANSACTION_TUI = 8;//二手成交积分支出退款
    int BALANCE_CONTRACT_COMMISSION = 16;//电子合同

    int BALANCE_TASK_NEW = 1;//新增任务

    int BALANCE_RED_HAND_OUT = 1;//红包发放
    int BALANCE_RED_RECEIVE = 2;//红包接收
    int BALANCE_RED_PACKAGE_TUI = 6;//红包失效退回
    int BALANCE_WITHDRAWAL_TUI = 7;//提现退回


    int BALANCE_TASK_DAILY = 3;//新增日常任务
    int BALANCE_DAILY_SIGN = 100;//每日签到
    int BALANCE_DAILY_SHARE_TASK_APP = 500;//分享app
    int BALANCE_DAILY_SHARE_TASK_BROOWSE_USED_POST = 204;//浏览二手帖子60s后
    int BALANCE_DAILY_SHARE_TASK_NEIGHBOR = 202;//分享邻社一次
    int BALANCE_DAILY_TASK_NOTICE = 400;//浏览公告

    int BALANCE_REMIT = 21;//充值

    int BALANCE_SYSTEM_RECHARGE = 25;//系统充值
    int BALANCE_USER_RECHARGE = 26;//用户充值


    /**
     * Image resize suffix appended to image links; p_30 scales the image to 30 percent.
     */
    String NEIGHBOR_PIC_SUFFIX = "?x-oss-process=image/resize,p_30";//?x-oss-process=image/resize,p_30 图片按30%缩放
    /**
     * Video snapshot suffix taking a frame at t_1 as the cover image.
     */
    String NEIGHBOR_VIDEO_SUFFIX = "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";//视频截帧作为封面

    int BILL_PAY_TYPE = 1;//维修基金

    /**
     * permission
     */
    int PERMISSION_LOCATION = 100;

    /**
     * 更新类型
     */
    int UPDATE_TYPE_NO = 1;
    /**
     * Update type, where 1 means no update, 2 a suggested update and 3 a forced update.
     */
    int UPDATE_TYPE_RECOMMENT = 2;
    int UPDATE_TYPE_FORCE = 3;

    String TAG_MAIN = "首页";
    String TAG_PUSH = "推送";

    /**
     * Dialog theme resource ids; these are read from R, so they are not compile time constants in
     * a library module.
     */
    int mCurrentDialogStyle = R.style.DialogTheme;
    int mCurrent2DialogStyle = R.style.DialogTheme2;


    /**
     * 资讯图片样式  1 无图模式
     */
    int INFORMATION_NO_PICTURE = 1;//无图模式
    int INFORMATION_LEFT_PICTURE = 2;//图片在左边
    int INFORMATION_TOP_PICTURE = 3;//图片在顶部
    int INFORMATION_THREE_PICTURE = 4;//三张图片


    /**
     * requestCode
     */
    int SCAN_RESULT_CODE = 1001;
    int REQUEST_CODE_SAVE_PIC_OR_VIDEO_PERMISSION = 17;//保存图片或视频的权限请求


    String STR_NEXT_SHOW_MILLI = "str_next_show_milli_safehome";


    int VERIFY_CODE_TYPE = 4;

    // 跳转类型 1 推送跳转 2 普通跳转
    int JUMP_PUSH = 1;

    int JUMP_ORDINARY = 2;
    // 规则页面跳转类型 1 时间顺序 2 地理位置
    int ORDER_RULE_TIME = 1;
    int ORDER_RULE_LOCATION = 2;

    /**
     * Guard review status is a string: "0" pending, "2" passed, "3" failed; there is no "1" here.
     */
    String GUARD_PASSINGING = "0";//审核中
    String GUARD_PASSING_SUCCESS = "2";//审核通过

    String GUARD_PASSING_FAIL = "3";//审核未通过

    int CERTIFICATION_SELF = 1;//本人认证
    int CERTIFICATION_GUARD = 2;//守护认证
    int CERTIFICATION_HOUSE = 3;//租客验证


    int CARPORT_AND_HOUSE_PIC = 5;//车位和房源图片标识

    int NEIGHBOR_MY_POST = 1;
}
