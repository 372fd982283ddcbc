/*
 * Gathers the app's page route paths in one place, grouped under marker comments. Each value has
 * the form /group/page, and ARouter takes the first segment as the route group, so the group comes
 * from the path itself and not from the heading above it. A page is registered and opened by the
 * same string, so each value must be unique and match exactly, case included. As interface
 * constants, the values are compile-time constants and are copied into each class that uses them,
 * so a changed value needs those classes rebuilt.
 */
package com.obvodor.app.app.api;

/**
 * 功能简介：存放组件化的路径 <br>
 * <p>
 * 内容摘要：组件：跳转路径前缀 <br>
 * app : /app/ <br>
 * login : /loginRegister/ <br>
 * webview : /webview/ <br>
 * mine : /mine/ <br>
 * laboratory : /laboratory/ <br>
 * <p>
 */
public interface ARouterPaths {


    //======================/app/========================================
    String AROUTER_APP_REDPACKET = "/app/redpacket";
    //显示大图
    String AROUTER_APP_ENLARGEPIC = "/app/enlargepic";

    //======================/loginRegister/========================================
    //登陆界面
    String AROUTER_LOGIN_LOGIN = "/loginRegister/login";


    //======================/mine/========================================
    String AROUTER_ADDRESS_MANAGER = "/address/manager";
    /**
     * Both address routes sit under the mine heading, yet they start with /address/, so they
     * belong to the address group.
     */
    String AROUTER_ADDRESS_ADD = "/address/add";
    //修改昵称
    String AROUTER_MINE_MODIFY_NICKENAME = "/mine/modifynickname";
    /**
     * The routes below all share the /mine/ group; a new page placed here must use the same prefix
     * to join that group.
     */
    String AROUTER_MINE_PERSONAL_INFORMATION = "/mine/personalinformation";
    String AROUTER_MINE_MESSAGESET = "/mine/messageset";
    String AROUTER_MINE_COLLECTION_INDEX = "/mine/collectionindex";
    String AROUTER_MINE_NOTICE = "/mine/notice";
    String AROUTER_MINE_FEEDBACK = "/mine/feedback";
    String AROUTER_MINE_ABOUTUS = "/mine/aboutus";
    String AROUTER_MINE_SET = "/mine/set";
    String AROUTER_MINE_BIND_CARD = "/mine/bindcard";
    String AROUTER_MINE_MY_BALANCE = "/mine/mybalance";
    String AROUTER_MINE_RECHARGE = "/mine/recharge";
    String AROUTER_MINE_ACCOUNT_DETAIL = "/mine/accountdetail";
    String AROUTER_MIINE_TALENT_EXAMINE_RESULT = "/mine/talentexamineresult";
    String AROUTER_MINE_SMALL_CHANGE = "/mine/mysmallchange";
    /**
     * These routes share the mysmallchange text only by prefix. Each is its own complete path, and
     * matching compares whole strings, so one never opens another.
     */
    String AROUTER_MINE_SMALL_CHANGE_DETAILED = "/mine/mysmallchangedetailed";
    String AROUTER_MINE_SMALL_CHANGE_WITHDRAWAL = "/mine/smallchangewithdrawal";
    /**
     * The scan result page is in the /mine/ group, while the scan page itself is /index/scan in a
     * different group.
     */
    String AROUTER_MINE_SCAN_RESULT = "/mine/scanresult";
    String AROUTER_MINE_BIND_SOUCIAL = "/mine/bindsocialaccount";
    String AROUTER_MINE_PAY_PASSWORD_PHONE = "/mine/paypasswordphone";
    String AROUTER_MINE_SET_PAY_PASSWORD = "/mine/setpaypassword";
    String AROUTER_MINE_RE_SET_PAY_PASSWORD = "/mine/resetpaypassword";

    //======================/laboratory/========================================
    //实验室界面laboratoryactivity
    String AROUTER_LABORATORY_LABORATORY = "/laboratory/laboratoryactivity";
    //实验室界面LOG测试
    String ARPUTER_LABORATORY_LOGTEST = "/laboratory/logtest";
    //实验室虚拟支付测试
    String ARPUTER_LABORATORY_PAYTEST = "/laboratory/paytest";
    //系统权限检测
    String ARPUTER_LABORATORY_SYSTEMAUTHORITY = "/laboratory/systemauthority";
    //系统权限检测详情
    String ARPUTER_LABORATORY_SYSTEMAUTHORITYDETAIL = "/laboratory/systemauthoritydetail";
    //applink测试
    String ARPUTER_LABORATORY_APPLINK = "/laboratory/applink";
    //APP环境切换界面
    String ARPUTER_LABORATORY_ENVIONMENTSWICH = "/laboratory/envionmentswich";
    //测试用户列表
    String AROUTER_LABORATORY_USERTEST = "/laboratory/usertest";
    //webview测试界面
    String AROUTER_LABORATORY_WEBVIEWTEST = "/laboratory/webviewtestactivity";

    //======================/webview/========================================
    //物业webview
    String AROUTER_WEBVIEW_PAWEBVIEW = "/webview/pawebview";
    //团油webview
    String AROUTER_WEBVIEW_TUANYOU = "/webview/tuanyouwebview";
    //webiew
    String AROUTER_WEBVIEW_USWEBVIEW = "/webview/uswebview";


    //======================/index/========================================
    String AROUTER_INDEX_MAIN = "/index/main";
    //扫一扫
    String ROUTER_INDEX_SCAN = "/index/scan";
    //全部服务
    String AROUTER_INDEX_ALLSERVICE = "/index/allservice";
    /**
     * The neighbor, community and city pages use the /index/ group even though a separate
     * /neighbor/ group exists further down.
     */
    String AROUTER_INDEX_NEIGHBOR = "/index/neighbor";
    /**
     * The two selection routes, like the scan route, use the ROUTER_ name prefix instead of
     * AROUTER_, which matters when searching for them.
     */
    String ROUTER_INDEX_SELECT_COMMUNITY = "/index/selectcommunity";
    String ROUTER_INDEX_SELECT_CITY = "/index/selectcity";

    //------------------ /house/ -------------------------------------------
    String AROUTER_HOUSE_MANAGER = "/house/manager";
    String AROUTER_HOUSE_DETAIL = "/house/detail";
    String AROUTER_HOUSE_VERIFY_CODE = "/house/verifycode";
    String AROUTER_HOUSE_HOUSECONTRACT = "/house/housecontract";
    String AROUTER_HOUSE_HOUSESERVICECHARGE = "/house/houseservicecharge";
    /**
     * Add share and its confirmation are two distinct paths; the confirm path is not treated as a
     * child of addshare.
     */
    String AROUTER_HOUSE_ADD_SHARE = "/house/addshare";
    String AROUTER_HOUSE_ADD_SHARE_CONFIRM = "/house/addshareconfirm";
    String AROUTER_HOUSE_NEW_ADD = "/house/newadd";
    //------------------ /carport/ -------------------------------------------
    String AROUTER_CARPORT_MANAGER = "/carport/manager";
    /**
     * Each carport management route keeps the /carport/ prefix. Carport listing, getting and
     * renting in the neighbor module use their own /neighbor/ paths instead.
     */
    String AROUTER_CARPORT_ADD_MANAGER = "/carport/addmanager";
    String AROUTER_CARPORT_AUTO_PAY_OPEN = "/carport/autopayopen";
    String AROUTER_CARPORT_DETAIL = "/carport/detail";
    String AROUTER_CARPORT_AUTO_PAY_DETAIL = "/carport/autopaydetail";
    String AROUTER_CARPORT_SEARCH_CAR = "/carport/searchcar";
    String AROUTER_CARPORT_MY_CAR_LIST = "/carport/mycarlist";
    String AROUTER_CARPORT_BIND_CAR = "/carport/bindcar";
    String AROUTER_CARPORT_BRAND_LIST = "/carport/brandlist";
    String AROUTER_CARPORT_NEW_PARKING_SPACE = "/carport/newparkingspace";
    String AROUTER_CARPORT_RENT_AUTHORIZE = "/carport/rentauthorize";
    String AROUTER_CARPORT_TIMING_LOCK_LIST = "/carport/timinglocklist";
    String AROUTER_CARPORT_TIMING_LOCK_SETTING = "/carport/timinglocksetting";
    //------------------ /auction/ -------------------------------------------
    String AROUTER_AUCTION_AUCTION = "/auction/auction";
    /**
     * Unlike most routes here, the auction page names are camel case, as in /auction/auctionStar;
     * a caller writing /auction/auctionstar would not match.
     */
    String AROUTER_AUCTION_AUCTION_STAR = "/auction/auctionStar";
    String AROUTER_AUCTION_AUCTION_OFFER = "/auction/auctionOffer";
    String AROUTER_AUCTION_AUCTION_ORDER = "/auction/auctionOrder";
    String AROUTER_AUCTION_AUCTION_ORDER_DETAIL = "/auction/auctionOrderDetail";
    String AROUTER_AUCTION_DETAIL = "/auction/auctionDetail";
    /**
     * Pay bond belongs to the auction group and is separate from the /pay/ routes listed further
     * down.
     */
    String AROUTER_AUCTION_PAYBOND = "/auction/payBond";
//------------------ /certification/ -------------------------------------------
    String AROUTER_CERTIFICATION_DETAIL = "/certification/detail";
    /**
     * The face, facesuccess, collectionface and onlyface paths are four separate pages; sharing
     * the word face does not link them in routing.
     */
    String AROUTER_CERTIFICATION_COMPLETE = "/certification/complete";
    String AROUTER_CERTIFICATION_FACE = "/certification/face";
    String AROUTER_CERTIFICATION_FACE_SUCCESS = "/certification/facesuccess";
    String AROUTER_CERTIFICATION_COLLECTION_FACE = "/certification/collectionface";
    String AROUTER_CERTIFICATION_CHECK_INFOMATION = "/certification/checkinfomation";
    String AROUTER_CERTIFICATION_ONLY_FACE = "/certification/onlyface";
//------------------ /guest/ -------------------------------------------
    String AROUTER_GUEST_LIST = "/guest/list";
    /**
     * The guest list, generate and detail pages all share the /guest/ group.
     */
    String AROUTER_GUEST_GENERATE = "/guest/generate";
    String AROUTER_GUEST_DETAIL = "/guest/detail";
//------------------ /guard/ -------------------------------------------
    String AROUTER_GUARD_INDEX = "/guard/index";
/**
 * 消息
 */
    String AROUTER_MESSAGE_DETAIL = "/message/detail";
    //点赞列表
    String AROUTER_MESSAGE_ZANLIST = "/message/zanlist";
    //粉丝列表
    String AROUTER_MESSAGE_FANSLIST= "/message/fanslist";
    //评论列表
    String AROUTER_MESSAGE_COMMENTLIST= "/message/commentlist";
/**
 * 资讯
 */
    //公告列表
    String AROUTER_INFORMATION_ALL = "/information/all";
    //通知详情
    String AROUTER_INFORMATION_DETAIL = "/information/detail";
/**
 * 支付
 */
    //支付待处理列表
    String AROUTER_PAY_PENDING_LIST = "/pay/pendinglist";
    //支付待处理详情
    String AROUTER_PAY_PENDING_DETAIL = "/pay/pendingdetail";
    //支付记录列表
    String AROUTER_PAY_RECORD_LIST = "/pay/recordlist";
    //支付记录详情
    String AROUTER_PAY_RECORD_DETAIL = "/pay/recorddetail";
    //------------------ /complaint/ -------------------------------------------
    String AROUTER_COMPLAINT_LIST = "/complaint/list";
    /**
     * The complaint list and detail share the /complaint/ group, which is separate from the
     * /notice/ group that follows.
     */
    String AROUTER_COMPLAINT_DETAIL = "/complaint/detail";
    //------------------ /notice/ -------------------------------------------
    String AROUTER_NOTICE_LIST = "/notice/list";
    //------------------ /neighbor/ -------------------------------------------
    String AROUTER_NEIGHBOR_REDPACK = "/neighbor/redpack";
    String AROUTER_NEIGHBOR_COMMON_ADD = "/neighbor/commonadd";
    String AROUTER_NEIGHBOR_FANCELIST = "/neighbor/fancelist";
    String AROUTER_NEIGHBOR_MYCOLLECTION = "/neighbor/mycollection";
    String AROUTER_NEIGHBOR_MYPUBLISH = "/neighbor/mypublish";
    String AROUTER_NEIGHBOR_USED_BUY = "/neighbor/usedbuy";
    String AROUTER_NEIGHBOR_USED_SELL = "/neighbor/usedsell";
    /**
     * /neighbor/talent and the /talent/ routes below are different strings, so they resolve to
     * separate route entries despite the shared word.
     */
    String AROUTER_NEIGHBOR_TALENT= "/neighbor/talent";
    String AROUTER_NEIGHBOR_TAGCODE= "/neighbor/tagcode";
    String AROUTER_NEIGHBOR_WEBVIEW= "/neighbor/webview";
    String AROUTER_NEIGHBOR_ORDER_LIST= "/neighbor/orderlist";
    String AROUTER_NEIGHBOR_ORDER_DETAIL= "/neighbor/orderdetail";
    String AROUTER_NEIGHBOR_PAY = "/neighbor/pay";
    String AROUTER_NEIGHBOR_PAY_RESULT = "/neighbor/payresult";

    /**
     * Neighbor carport and house pages each come as list, get and rent paths, separate from the
     * /carport/ and /house/ management routes above.
     */
    String AROUTER_NEIGHBOR_CARPORT_LIST = "/neighbor/carportlist";
    String AROUTER_NEIGHBOR_CARPORT_GET = "/neighbor/carportget";
    String AROUTER_NEIGHBOR_CARPORT_RENT = "/neighbor/carportrent";
    String AROUTER_NEIGHBOR_HOUSE_LIST = "/neighbor/houselist";
    String AROUTER_NEIGHBOR_HOUSE_GET = "/neighbor/houseget";
    String AROUTER_NEIGHBOR_HOUSE_RENT = "/neighbor/houserent";
    //------------------ /talent/ -------------------------------------------
    String AROUTER_TALENT_INTRO = "/talent/intro";
    /**
     * The talent group holds three pages, intro, auth and tag, all under /talent/.
     */
    String AROUTER_TALENT_AUTH= "/talent/auth";
    String AROUTER_TALENT_TAG= "/talent/tag";

}
