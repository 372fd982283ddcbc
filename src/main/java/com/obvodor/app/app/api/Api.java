/*
 * Collects the request addresses and result codes the app uses as constant fields of one
 * interface, read as Api.NAME or by implementing it. Most service paths join a short module prefix
 * such as "uc/" or "park/" to an endpoint path, giving relative strings with no host that must be
 * joined to a base address before a request is made. Page addresses are built on base strings held
 * in ENVApi, and a few entries spell out a full host of their own. Every field is implicitly
 * public, static and final and is set once, in textual order, so a derived field must be declared
 * below every field it reads. The int result codes at the end are compile-time constants, so they
 * can serve as switch case labels.
 */
package com.obvodor.app.app.api;

import com.obvodor.app.usermanager.LoginInfoManager;

public interface Api{
    /************ 跳转H5地址 ********************/
    String AGREEMENT_URL = ENVApi.H5_URL + "property";
    /**
     * Page addresses in this group start with ENVApi.H5_URL. Whether they are compile-time
     * constants depends on how ENVApi declares that field, which decides whether callers see a new
     * base without being recompiled.
     */
    String PRIVACY_URL = ENVApi.H5_URL + "privacy";
    /**
     * Appending the empty string leaves the value equal to ENVApi.H5_URL itself, so this entry
     * opens the base page with no further path.
     */
    String PARK_RENT_URL = ENVApi.H5_URL + "";
    /**
     * From here the pages sit on the second base, ENVApi.NEIGHBOR_H5_URL, so changing that one
     * field moves every entry in this run together.
     */
    String DOWNLOAD_URL = ENVApi.NEIGHBOR_H5_URL + "download";//下载app地址
    String BALANCE_INFO = ENVApi.NEIGHBOR_H5_URL + "changeInstructions";//新手指南地址
    String INTEGRAL_URL = ENVApi.NEIGHBOR_H5_URL + "integral";//积分明细地址
    String WATER_URL = ENVApi.NEIGHBOR_H5_URL + "getWater/home";//水电费h5主页地址
    String WATER_CHARGE_URL = ENVApi.NEIGHBOR_H5_URL + "getWater/chargeInto";//水费充值地址
    /**
     * Unlike WATER_URL, this value ends in a slash, so any segment a caller appends must not begin
     * with one or the joined path gets two in a row.
     */
    String ELECTRIC_URL = ENVApi.NEIGHBOR_H5_URL + "getElectricity/home/";//电费h5主页地址
    String ELECTRIC_CHARGE_URL = ENVApi.NEIGHBOR_H5_URL + "getElectricity/chargeInto";//电费充值地址
    String WATER_RECORDS = ENVApi.NEIGHBOR_H5_URL + "getWater/getWaterRecords";//水电费记录地址
    String ELECTRIC_RECORDS = ENVApi.NEIGHBOR_H5_URL + "getElectricity/getElectricityRecords";//电费记录地址
    String TALENT_AGREEMENT_URL = ENVApi.NEIGHBOR_H5_URL + "skillUserProtocol";//技能协议
    String HOUSE_SERVICE_ORDER = ENVApi.NEIGHBOR_H5_URL + "houseServiceOrder/list";//租房服务订单
    String COLLECTION_HOUSE = ENVApi.NEIGHBOR_H5_URL + "myCollection/houseRental";//我的收藏-租房
    String HOUSE_SERVICE = ENVApi.NEIGHBOR_H5_URL + "houseService/home";//买房租房。
    /**
     * These fields copy ENVApi values under names in this interface, so code that reads only Api
     * still picks up the environment's hosts.
     */
    String APP_URL = ENVApi.APP_URL;//邻里地址
    String APP_PIC = ENVApi.APP_PIC;//邻里文件上传

    /**
     * Passed through from ENVApi unchanged, like APP_URL and APP_PIC above. NEIGHBOR_GET_POSTLIST
     * near the end appends its own path to it.
     */
    String APPURL_HTTPS = ENVApi.APPURL_HTTPS;//物业客户端地址
    String TUANYOU_URL = ENVApi.TUANYOU_URL;//推友
    /**
     * Copied from ENVApi under the same name. Nothing in this interface appends a path to it.
     */
    String TUANYOU_GETSECRETCODE_URL = ENVApi.TUANYOU_GETSECRETCODE_URL;
    // 项目接口通用前缀
    /////////////////////////////////////////////////////////////
    String PREFIX_LOGIN = "uc/";//登录模块
    /**
     * Each prefix ends in a slash and the paths joined to it start without one, so for example
     * PREFIX_OP with "systemAreaInfo/listAreaInfo" gives "op/systemAreaInfo/listAreaInfo". Because
     * these are literal constants, javac copies their values into each class that reads them, so
     * editing one requires recompiling those classes.
     */
    String PREFIX_OP = "op/";
    String PREFIX_PARK = "park/";
    String PREFIX_POST = "nb/";
    String PREFIX_MSG = "msg/";
    String PREFIX_MP = "mp/";
    /**
     * Property, certification and tenancy paths below use this prefix. NEIGHBOR_HOUSE_LIST in the
     * neighbourhood section uses it too.
     */
    String PREFIX_HOUSE = "es/";//房屋相关域名
    String PREFIX_PAY = "pay/";//支付相关域名
    String PREFIX_OPC = "opc/";//商城域名
    String PREFIX_IC = "ic/";//ic卡域名
    /**
     * Every path in the complaint and cloud-notice sections is joined to this prefix.
     */
    String PREFIX_NOTICE = "notice/";//通知域名
/////////////////////////////////////////////////////////////
    String FREE_TOKEN = "YOUR_FREE_TOKEN";
    /**
     * Unlike the literal strings, this value is the result of a method call, so it is read once,
     * when the interface is first initialized. A later login or logout does not change what this
     * field holds.
     */
    String USER_NAME = LoginInfoManager.INSTANCE.getUserName();
    /**
     * A complete address with its own host. It is used as written, not joined to a module prefix.
     */
    String SHARE_DEFAULT_IMG = "http://res.example/logo/applogo_new.png";
/////////////////////////////////////////////////////////////
    String PIC_UPLOAD = APP_PIC + "oss/files-anon"; //多图上传
/////////////////////////////////////////////////////////////
    String CHECK_USER_VERIFY = PREFIX_LOGIN + "user-verify/checkUserVerify";//校验是否实名认证
    String HOUSE_GET_VERIFY_CODE = PREFIX_LOGIN + "user-verify/get-verify-code";//获取验证码
    String HOUSE_CHECK_VERIFY_CODE = PREFIX_LOGIN + "user-verify/check-verify-code";//校验验证码
    String GET_USER_VERIFY = PREFIX_LOGIN + "user-verify/query";//查询实名认证
    String REAL_NAME_AUTHENTICATION = PREFIX_LOGIN + "user-verify/realNameAuthentication";//实名认证
    String PREAL_NAME_AUTHENTICATION = PREFIX_LOGIN + "user-verify/uPrealNameAuthentication";//修改实名认证
    /**
     * This entry stays under the same "user-verify/" sub-path as the verification calls above it.
     */
    String MODIFY_THE_AVATAR = PREFIX_LOGIN + "user-verify/modifyTheAvatar";//修改头像

    /////////////////////////////////////物业APP接口///////////////////////////////////////////
    /************ 业主认证 ********************/
    String HOUSE_MANAGER_LIST = PREFIX_HOUSE + "app/estate/list";//业主认证信息列表
    /**
     * Owner certification paths follow the pattern prefix + "app/" + resource + "/" + action, for
     * example "es/app/estate_audit/commit".
     */
    String HOUSE_ESTATE_BUILDTREE = PREFIX_HOUSE + "app/estate_building/tree";//获取楼栋信息
    String HOUSE_ESTATE_COMMIT = PREFIX_HOUSE + "app/estate_audit/commit";//提交认证材料
    String HOUSE_ESTATE_AUDIT = PREFIX_HOUSE + "app/estate_audit/info";//认证详情
    String CARPORT_USER_ESTATES = PREFIX_HOUSE + "/app/estate/user_estates";
    /**
     * Four paths share "app/estate_audit/" (commit, info, cancel, delete), while this one and the
     * info variants below use "app/estate/".
     */
    String HOUSE_ESTATE_SETREAD = PREFIX_HOUSE + "app/estate/set_read";//已读新消息
    String HOUSE_CANCEL_AUDIT = PREFIX_HOUSE + "app/estate_audit/cancel";//取消受理
    String HOUSE_AUTHENTICATE_CONFIG = PREFIX_HOUSE + "app/authenticate_config/info";//配置
    String HOUSE_DELETE_AUDIT = PREFIX_HOUSE + "app/estate_audit/delete";//删除受理
    String HOUSE_INFO_TENANT = PREFIX_HOUSE + "app/estate/info/tenant";//房屋详情租客
    String HOUSE_INFO_OWNER = PREFIX_HOUSE + "app/estate/info/owner";//房屋详情业主确认
    String HOUSE_INFO_FAMILY = PREFIX_HOUSE + "app/estate/info/family";//房屋详情家属
    /**
     * The tenant, owner, family and audit detail paths differ only in their last segment under
     * "es/app/estate/info/".
     */
    String HOUSE_INFO_AUDIT = PREFIX_HOUSE + "app/estate/info/audit";//申请记录
    /************ 房屋扩展 ********************/
    String HOUSE_RELEASE_TENANT = PREFIX_HOUSE + "app/estate_share/release/tenant";//租户发起解绑请求
    /**
     * Tenancy and family changes share "es/app/estate_share/". The release paths split by role
     * with a final segment, "release/tenant" versus "release/family".
     */
    String HOUSE_DELETE_TENANT = PREFIX_HOUSE + "app/estate_share/delete_tenant";//删除租户
    String HOUSE_EXTEND_TENANCY = PREFIX_HOUSE + "app/estate_share/extend_tenancy";//延长租期
    String HOUSE_TENANT_DELETE = PREFIX_HOUSE + "app/estate_share/tenant_delete";//租户异常逻辑删除
    String HOUSE_REJECT_RELEASE = PREFIX_HOUSE + "app/estate_share/reject_release";//业主拒绝/同意租户解绑
    String HOUSE_RELEASE_FAMILY = PREFIX_HOUSE + "app/estate_share/release/family";//解绑家属
    String HOUSE_ACCEPT_RELEASE = PREFIX_HOUSE + "app/estate_share/accept_release";//同意家属解绑
    String HOUSE_CANCEL_RELEASE = PREFIX_HOUSE + "app/estate_share/cancel_release";//取消解绑接口
    String SHARE_UPDATE_PHONE = PREFIX_HOUSE + "app/estate_share/update_phone";//家属/租客修改电话
    String HOUSE_PUSH_EXTEND = PREFIX_HOUSE + "app/estate_share/push_extend_message";//租户申请续约
    /**
     * This is the only add call in the group. The other entries here release, delete, extend or
     * cancel existing share records.
     */
    String HOUSE_ADD_SHARE = PREFIX_HOUSE + "app/estate_share/add";//新增家属租客


    /************ 合同模块 ********************/
    String HOUSE_GET_HOUSE_CONTRACT_LIST = PREFIX_OPC + "contract/page";//租赁合同列表
    /**
     * Contract paths are joined to the mall prefix "opc/", not to the property prefix "es/" used
     * by the sections above.
     */
    String HOUSE_HOUSE_CONTRACT_ORDER_GET_DETAIL = PREFIX_OPC + "contract/getOrderDetails";//租赁合同详情页
    String HOUSE_HOUSE_CONTRACT_GET_PREVIEW = PREFIX_OPC + "contract/getPreViewUrl";//租赁合同预览页
    String HOUSE_HOUSE_CONTRACT_ORDER_PAY_GOODS = PREFIX_OPC + "contract/payment";//租赁合同支付
    String HOUSE_HOUSE_CONTRACT_REFUSE = PREFIX_OPC + "contract/rejectSign";//拒绝签署
    String HOUSE_HOUSE_CONTRACT_DELETE = PREFIX_OPC + "contract/deleteContract";//删除租赁合同
    /**
     * This resolves to "opc/payOrder/pay/result", the same string as AUCTION_ORDER_PAY_RESULT, so
     * both names reach one endpoint.
     */
    String HOUSE_HOUSE_CONTRACT_ORDER_PAY_RESULT = PREFIX_OPC + "payOrder/pay/result";//支付回调


    /************ 首页邻里服务 ********************/
    String NEIGHBOR_ORDER_LIST = PREFIX_POST + "order/getBuy";//邻里服务订单列表
    /**
     * The buy and sell lists differ only in the last segment, "order/getBuy" versus
     * "order/getSell".
     */
    String NEIGHBOR_SELL_ORDER_LIST = PREFIX_POST + "order/getSell";//邻里服务卖出订单列表
    String NEIGHBOR_ORDER_DETAIL = PREFIX_POST + "order/getDetails";//邻里服务订单详情(商品详情)
    /**
     * This gives "nb/wxOrder/pay/status", the same string as MINE_PAY_STATUS further down.
     */
    String NEIGHBOR_PAY_RESULT = PREFIX_POST + "wxOrder/pay/status";//查询订单支付结果
    /**
     * Although it sits in the neighbourhood section, this path is joined to the login prefix and
     * resolves to "uc/app/banner/query-by-comm".
     */
    String NEIGHBOR_QUERY_BANNER = PREFIX_LOGIN + "app/banner/query-by-comm";//卖场轮播图


    /************ 物业缴费 ********************/
    String PAY_PENDING_LIST = PREFIX_PAY + "app/v2/bill/list";//待缴账单列表
    /**
     * The list, detail and history reads use the "app/v2/bill/" paths, while the pay, query and
     * period calls below use the unversioned "app/bill/" paths.
     */
    String PAY_BILL_DETAIL = PREFIX_PAY + "app/v2/bill/detail";//账单详情
    String PAY_RECORD_LIST = PREFIX_PAY + "app/v2/bill/history";//缴费记录
    String PAY_CREATE_ORDER = PREFIX_PAY + "app/bill/pay";//创建缴费订单
    String PAY_QUERY_ORDER = PREFIX_PAY + "app/bill/queryPay";//查询缴费订单
    String PAY_UPDATE_PERIOD = PREFIX_PAY + "app/bill/update-period-num";//修改缴费期数
    /**
     * A full address with its own host and port that ignores every prefix, so changing a base or
     * prefix field leaves it unchanged.
     */
    String PAY_REFUND_ORDER = "http://192.168.0.188:56889/refund";//退款


    /////////////////////////////////////云停车接口///////////////////////////////////////////
    String CARPORT_MANAGER_LIST = PREFIX_PARK + "parkingSpaceManager/list";//车位管理责任人列表查询
    /**
     * Cloud parking paths are joined to "park/". Some of them continue with "app/" and some go
     * straight to the resource name.
     */
    String CARPORT_GARAGE_LIST = PREFIX_PARK + "parkingSpaceApply/garageList";//获取车库列表
    String CARPORT_APPLY_INFO = PREFIX_PARK + "/parkingSpaceApply/viewApplyInfo";//审核信息
    String CARPORT_AUDIT_RECALL_APPLY = PREFIX_PARK + "parkingSpaceApply/recallApply";//撤回车位申请
    String CARPORT_SUBMIT_APPLY = PREFIX_PARK + "parkingSpaceApply/submitApply";//提交申请信息保存
    String CARPORT_GET_APPLYMATERIAL = PREFIX_PARK + "parkingSpaceApply/getGpplyMaterial";//获取申请材料
    String CARPORT_RENT_AUTHORIZE = PREFIX_PARK + "parkingSpaceLessee/rentLicense";//车位租赁授权
    String CARPORT_RECALL_APPLY = PREFIX_PARK + "parkingSpaceLessee/recallApply";//撤回车位租赁申请
    String CARPORT_RECALL_RESULT = PREFIX_PARK + "parkingSpaceLessee/recallResult";//撤回车位租赁关系
    String CARPORT_UPDATE_LEASE = PREFIX_PARK + "parkingSpaceLessee/updateLease";//更新车位租赁关系
    /**
     * Cars and managers under a leased space go through "app/userSpace/", while unbinding a car
     * goes through "app/userCar/".
     */
    String CARPORT_DELETE_CAR = PREFIX_PARK + "app/userSpace/deleteSpaceCar";//删除车位租赁关系下的车辆
    String CARPORT_UNBIND_CAR = PREFIX_PARK + "app/userCar/unbindCar";//解绑车辆
    String CARPORT_CAR_MANAGER_ADD = PREFIX_PARK + "app/userSpace/addSpaceManager";//车位租赁关系下新增责任人
    String CARPORT_CAR_MANAGER_DELETE = PREFIX_PARK + "app/userSpace/deleteSpaceManager";//删除车位责任人
    String CARPORT_CAR_LIST = PREFIX_PARK + "parkingSpaceCar/list";//查询该车位下的所有车辆
    /**
     * All the ground-lock calls share "park/app/parkingSpaceCarLock/" and differ only in the final
     * action segment.
     */
    String CARPORT_CAR_LOCK_LIST = PREFIX_PARK + "app/parkingSpaceCarLock/list";//查询地锁
    String CARPORT_COMMUNITY_LIST = PREFIX_PARK + "app/parkingSpaceCarLock/communityList";//我的小区列表
    String CARPORT_CAR_LOCK_SAVE = PREFIX_PARK + "app/parkingSpaceCarLock/saveLock";//新增地锁
    String CARPORT_CAR_LOCK_DELETE = PREFIX_PARK + "app/parkingSpaceCarLock/deleteLock";//删除地锁
    String CARPORT_CAR_LOCK_STATUS = PREFIX_PARK + "app/parkingSpaceCarLock/lockStatus";//查询车位状态
    String CARPORT_UPDATE_LOCK = PREFIX_PARK + "app/parkingSpaceCarLock/updateSingleLock";//修改地锁
    String CARPORT_OPEN_LOCK = PREFIX_PARK + "app/parkingSpaceCarLock/openLock";//开锁
    String CARPORT_TEMP_LOCK = PREFIX_PARK + "app/parkingSpaceCarLock/tempLock";//临停
    String CARPORT_BRAND_LIST = PREFIX_PARK + "carBrand/list";//品牌查询
    String CARPORT_BRAND_SERIES_LIST = PREFIX_PARK + "carSeries/list";//车系列查询
    /**
     * Brand and series lookups are joined without "app/", while this update is joined with it.
     */
    String CARPORT_UPDATE_BRAND_SERIES = PREFIX_PARK + "app/globalCar/update";//更新车牌品牌信息
    String CARPORT_DETAIL = PREFIX_PARK + "app/userSpace/spaceDetail";//我的车位详情
    String CARPORT_MY_CAR_LIST = PREFIX_PARK + "app/userCar/list";//车辆列表查询
    String CARPORT_DELET_EXPIRED_SPACE = PREFIX_PARK + "app/userSpace/deleteExpiredSpace";//删除过期车位
    String CARPORT_CREATE_CAR = PREFIX_PARK + "app/userCar/createCar";//新增车辆
    String CARPORT_NOT_RELATE_CAR_LIST = PREFIX_PARK + "app/userSpace/notRelateCarList";//查询未归属车位车辆
    String CARPORT_ADD_SPACE_CAR = PREFIX_PARK + "/app/userSpace/addSpaceCar";//车位租赁授权下新增车辆
    String CARPORT_USERSPACE_LIST = PREFIX_PARK + "app/userSpace/list";//云停车我的车位列表查询
    String CARPORT_CHANGE_SPACE_CAR = PREFIX_PARK + "/app/userSpace/updateElasticPlaN";//车位弹性方案
    /**
     * This resolves to "park/app/parkingRentRecord/nearRecord". NEIGHBOR_SPACE_LIST below uses the
     * same "app/parkingRentRecord/" sub-path.
     */
    String CARPORT_PARKINGRENTRECORD_LIST = PREFIX_PARK + "app/parkingRentRecord/nearRecord";
    /////////////////////////////////////邻里业务接口///////////////////////////////////////////
    String NEIGHBOR_HOME_BASEDATE = PREFIX_POST + "home/baseData";//邻里首页数据
    /**
     * Neighbourhood content paths are joined to "nb/", for example "nb/app/home/usedPost" for this
     * entry.
     */
    String NEIGHBOR_USED_LIST = PREFIX_POST + "app/home/usedPost";//邻里二手首页
    String NEIGHBOR_SCROLLED_LIST = PREFIX_POST + "app/home/scrolledList";//邻里推荐列表
    String NEIGHBOR_POST_LIST = PREFIX_POST + "basePost/post/list";//邻里各种列表
    String NEIGHBOOR_POST_OWNER = PREFIX_POST + "basePost/owner/post";//我的帖子列表
    String NEIGHBOOR_POST_POSTCOMMENT = PREFIX_POST + "postComment/own";//封禁用户邻里互动列表
    String NEIGHBORR_MESSAGE_COMMENT_OWN = PREFIX_POST + "postComment/msg/own";//评论消息
    String NEIGHBORR_MESSAGE_FANS_OWN = PREFIX_POST + "fanFollowRelation/msg/own";//粉丝消息
    String NEIGHBOR_MESSAGE_LIKE_OWN = PREFIX_POST + "like/msg/own";//点赞消息
    String NEIGHBOR_REDPACK_OPEN = PREFIX_POST + "receivePacket/open";//打开红包
    String NEIGHBOR_REDPACK_DETAIL = PREFIX_POST + "receivePacket/detail";//红包详情
    String NEIGHBOR_DETAIL = PREFIX_POST + "basePost/publish/postDetail";//邻里帖子详情
    /**
     * Two entries in the neighbourhood section borrow other prefixes. This one resolves under
     * "park/" and the next under "es/".
     */
    String NEIGHBOR_SPACE_LIST = PREFIX_PARK + "app/parkingRentRecord/getUserOwnerSpaceListByNb";//邻里房车位租赁方
    String NEIGHBOR_HOUSE_LIST = PREFIX_HOUSE + "app/estate/to_rent";//可出租房屋列表



    /////扩展域名
    String NEIGHBOR_CARPORT_GET = PREFIX_POST + "basePost/publish/spaceWanted";//发布人人车位求租或出售
    /**
     * Publishing uses "basePost/publish/…" and editing uses "basePost/update/…", so a post type
     * usually has a pair such as spaceRent and update/spaceRent.
     */
    String NEIGHBOR_CARPORT_RENT = PREFIX_POST + "basePost/publish/spaceRent";//发布人人车位求租或出售
    String NEIGHBOR_CARPORT_RENT_UPDATE = PREFIX_POST + "basePost/update/spaceRent";//修改车位出租求购
    String NEIGHBOR_USED_SELL_UPDATE = PREFIX_POST + "basePost/update/usedSell";//二手商品更新
    String NEIGHBOR_HOUSE_GET = PREFIX_POST + "basePost/publish/houseWanted";//房屋求租
    String NEIGHBOR_HOUSE_RENT = PREFIX_POST + "basePost/publish/houseRent";//房屋出租
    String NEIGHBOR_HOUSE_RENT_UPDATE = PREFIX_POST + "basePost/update/houseRent";//修改房屋出租
    String NEIGHBOR_USED_SELL = PREFIX_POST + "basePost/publish/usedSell";//发布二手出售
    String NEIGHBOR_USED_BUY = PREFIX_POST + "basePost/publish/usedBuy";//发布二手求购
    /**
     * This is an order call rather than a post call, joined as "nb/userOrder/used/pay".
     */
    String NEIGHBOR_USED_PAY = PREFIX_POST + "userOrder/used/pay";//二手帖子生成预支付订单
    String NEIGHBOR_COMMON_ADD = PREFIX_POST + "basePost/publish/general";//发布普通帖子
    String NEIGHBOR_UPDATE_STATUS = PREFIX_POST + "basePost/update/status";//修改帖子状态
    String NEIGHBOR_DELET_POST = PREFIX_POST + "basePost/delete/post";//删除帖子
    String NEIGHBOR_DELET_COMMENT = PREFIX_POST + "postComment/delete";//删除评论
    String NEIGHBOR_POST_LIKE = PREFIX_POST + "like/postLike";//点赞
    String NEIGHBOR_VOTE_POST = PREFIX_POST + "votePost/vote";//投票
    String NEIGHBOR_POST_GETTEL = PREFIX_POST + "phoneProtect/getTel";//号码保护
    String NEIGHBOOR_USER_FORBIDDEN = PREFIX_POST + "forbiddenUser/user/status";//判断用户禁言与封号
    String NEIGHBOR_FOLLOW_LIST = PREFIX_POST + "fanFollowRelation/followList";//关注列表
    String NEIGHBOR_FAN_LIST = PREFIX_POST + "fanFollowRelation/fanList";//粉丝列表
    String NEIGHBOR_UPDATE_FOLLOW = PREFIX_POST + "fanFollowRelation/updateFollow";//修改关注状态
    String NEIGHBOR_DICT_LIST = PREFIX_POST + "postDict/list";//发布帖子需要获取的相关字典列表
    /**
     * Comments, collections and the collection list share the "nb/" prefix but go through
     * different resource segments.
     */
    String NEIGHBOR_PUBLISH = PREFIX_POST + "postComment/publish";
    String NEIGHBOR_COLLECT = PREFIX_POST + "postCollection/collect";
    String NEIGHBOR_POST_COLLECTON_LIST = PREFIX_POST + "basePost/collection/list";
    //技能模块
    String TALENT_TAG_DICT = PREFIX_POST + "postDict/skill/list";//技能标签字典
    /**
     * Skill-user profile calls go through "skillUser/" and skill post calls through "skillPost/".
     * Publishing a skill post uses "basePost/publish/skill" like other post types.
     */
    String TALENT_USER_INFO = PREFIX_POST + "skillUser/getSkillUser";//查询用户信息
    String TALENT_SUBMIT = PREFIX_POST + "skillUser/submitApplication";//提交申请，邻里幼儿接口
    String TALENT_IS_UPDATE_INFO = PREFIX_POST + "skillUser/updateStatus";//判断用户信息是否需要更新
    String TALENT_UPDATE_SKILL_USER = PREFIX_POST + "skillUser/upSkillUser";//更新邻里幼儿用户信息
    String TALENT_IS_SKILL = PREFIX_POST + "skillPost/isSkillUser";//判断用户是否为邻里幼儿用户
    String TALENT_PUBLISH_SKILL = PREFIX_POST + "basePost/publish/skill";//发布邻里幼儿服务
    String TALENT_MY_TALENT_LIST = PREFIX_POST + "skillPost/own/list";//我的帖子列表
    String TALENT_MY_TALENT_ONOFF = PREFIX_POST + "skillPost/app/onOff";//上下架改变
    String TALENT_MY_TALENT_UPDATE = PREFIX_POST + "skillPost/update";//更新邻里幼儿服务信息
    String TALENT_SKILL_TAG_LIST = PREFIX_POST + "skillPost/skillTagList";//技能标签查询
    String TALENT_SENSITIVE = PREFIX_POST + "skillUser/sensitive";//敏感词校验接口
    String TALENT_MODIFY_SKILL = PREFIX_POST + "skillPost/modify";//修改技能
    //红包
    String INDEX_REDPACKET_QUERY = PREFIX_POST + "app/ad/query";//领取红包
    String INDEX_REDPACKET_CATCH = PREFIX_POST + "app/ad/catch";//用户抓取红包
    String INDEX_REDPACKET_DICT = PREFIX_POST + "app/ad/dict";//活动置顶

    /////////////////////////////////////邻里文章业务///////////////////////////////////////////
    String INFORMATION_GET_TYPE = PREFIX_POST + "newsType/dict";//文章栏目分类
    /**
     * Article calls go to "appNews/" and their comments and likes to their own "appNewsComment/"
     * and "appNewsLike/" resources.
     */
    String INFORMATION_GET_LIST = PREFIX_POST + "appNews/appList";//文章列表
    String INFORMATION_GET_DETAIL = PREFIX_POST + "appNews/appDetail";//文章详情
    String INFORMATION_COMMENT = PREFIX_POST + "appNewsComment/publish";//创建新闻文章/评论
    String INFORMATION_LIKE = PREFIX_POST + "appNewsLike/appNewsLike";//文章点赞
    /////////////////////////////////////商城业务///////////////////////////////////////////
    String ADDRESS_LIST = PREFIX_OPC + "userAddress/list";//地址页查询
    /**
     * Each address action is a separate path under "opc/userAddress/" rather than one path with a
     * mode parameter.
     */
    String ADDRESS_DEFAULT = PREFIX_OPC + "userAddress/updateIsDefault";//地址设置默认
    String ADDRESS_SAVE = PREFIX_OPC + "userAddress/save";//地址新增
    String ADDRESS_UPDATE = PREFIX_OPC + "userAddress/update";//地址修改
    String ADDRESS_DELET = PREFIX_OPC + "userAddress/delete";//删除地址
    /////////////////////////////////////拍卖业务///////////////////////////////////////////
    String AUCTION_GET_LIST = PREFIX_OPC + "auction/appList";//获取拍卖列表
    /**
     * Auction items and bids sit under "opc/auction…", while saving an item and listing saved
     * items go through "opc/houseRent/collection/…/auction".
     */
    String AUCTION_GET_DETAIL = PREFIX_OPC + "auction/appDetail";//拍卖商品详情
    String AUCTION_AUCTION_STAR = PREFIX_OPC + "houseRent/collection/collect/auction";//收藏拍卖商品
    String AUCTION_GET_OFFER_LIST = PREFIX_OPC + "auctionOfferRecord/list";//获取出价记录列表
    String AUCTION_UPDATE_OFFER = PREFIX_OPC + "auctionOfferRecord/auction";//出价
    String AUCTION_GET_MAX_OFFER = PREFIX_OPC + "auction/maxPrice";//获取当前拍卖最高价
    String AUCTION_ORDER_GET_DETAIL = PREFIX_OPC + "auctionOrder/appDetail";//拍卖获取订单详情
    String AUCTION_ORDER_PAY_BOND = PREFIX_OPC + "auction/payDeposit";//拍卖保证金支付
    String AUCTION_ORDER_PAY_GOODS = PREFIX_OPC + "auction/payGoods";//拍卖商品结算
    String AUCTION_ORDER_SIGNEDIN = PREFIX_OPC + "auctionOrder/received";//拍卖确认签收
    String AUCTION_ORDER_GET_LIST = PREFIX_OPC + "auctionOrder/appList";//拍卖订单列表
    String AUCTION_AUCTION_STAR_LIST = PREFIX_OPC + "houseRent/collection/own/auction";//收藏拍卖列表
    String AUCTION_GET_DEAL_LIST = PREFIX_OPC + "auctionOrder/tradeRecord";//成交列表
    /**
     * Same resolved string as HOUSE_HOUSE_CONTRACT_ORDER_PAY_RESULT, "opc/payOrder/pay/result".
     */
    String AUCTION_ORDER_PAY_RESULT = PREFIX_OPC + "payOrder/pay/result";//支付回调

    /////////////////////////////////////IC卡模块///////////////////////////////////////////
    String MINE_CHECK_USER_ICCARD = PREFIX_IC + "icCard/checkUserIcCard";//检查认证IC卡信息
    /**
     * Both card calls are joined to "ic/icCard/".
     */
    String MINE_USER_BIND_ICCARD = PREFIX_IC + "icCard/userUpIcCardType";//用户主动识别卡
    /////////////////////////////////////消息通知模块///////////////////////////////////////////
    String MESSAGE_READ_ALL = PREFIX_MSG + "userMsgRecord/readAll";//消息一键已读
    /**
     * Message counts and mark-all-read are joined to "msg/userMsgRecord/", which the home message
     * list and detail also use.
     */
    String MESSAGE_UNREAAD_NUM = PREFIX_MSG + "userMsgRecord/unReadMsg";//获取未读消息通知
/////////////////////////////////////新业务接口///////////////////////////////////////////
    //登录模块
    String LOGIN_VERIFY_CODE = PREFIX_LOGIN + "send_verify_code";//发送验证码
    /**
     * Login calls are joined to "uc/", and the login types differ under "login/…", for example
     * "uc/login/login_sms".
     */
    String LOGIN_SMS_LOGIN = PREFIX_LOGIN + "login/login_sms";//短信登录
    String LOGIN_ALIPAY_SIGN = PREFIX_LOGIN + "alipay/sign";//支付宝秘钥
    String LOGIN_THIRD_LOGIN = PREFIX_LOGIN + "login/login_social";//三方登录
    String LOGIN_GUEST_LOGIN = PREFIX_LOGIN + "login/login_guest";//游客登录
    /**
     * The first-launch calls share "uc/app/first/" with the action log and with two balance
     * entries further down.
     */
    String LOGIN_OBTAIN_SCREEN = PREFIX_LOGIN + "app/first/obtainScreen";//服务器获取手机分辨率
    String LOGIN_THIRD_BIND_PHONE_LOGIN = PREFIX_LOGIN + "bind_social";//绑定微信
    String LOGIN_USERINFO = PREFIX_LOGIN + "userinfo";//获取用户信息
    String LOGIN_ACTION_LOG = PREFIX_LOGIN + "app/first/actionLog";//上报行为记录
    String LOGIN_ONEKEY = PREFIX_LOGIN + "login/login_onekey";//一键登录
    //首页模块
    String INDEX_GET_COMMUNITY = PREFIX_LOGIN + "app/communityList";//获取当前城市小区列表
    String INDEX_SWITCH_COMMUNITY = PREFIX_LOGIN + "app/switchCommunity";//切换小区
    String INDEX_GET_CITY = PREFIX_OP + "systemAreaInfo/listAreaInfo";//获取切换城市列表
    String INDEX_HOME_DATA = PREFIX_LOGIN + "v2/app/homeData";//功能数据显示
    String INDEX_HOME_PAGE = PREFIX_LOGIN + "v2/app/homePage";//首页顶部显示
    /**
     * The message list resolves under a "v2" path, "msg/userMsgRecord/v2/list", while its detail
     * does not.
     */
    String INDEX_MESSAGE_LIST = PREFIX_MSG + "userMsgRecord/v2/list";//消息列表查询
    String INDEX_MESSAGE_DETAIL = PREFIX_MSG + "userMsgRecord/detail";//消息详情查询
    String INDEX_CONTACT_TEL = PREFIX_LOGIN + "app/uc/obtainContactTel";//首页联系方式
    String INDEX_WEATHER = PREFIX_LOGIN + "weather";//天气
    String INDEX_CURRENT_COMMUNITY = PREFIX_LOGIN + "app/currentCommunity";//获取当前小区
    /**
     * This home entry is joined to the neighbourhood prefix, giving "nb/app/home/neigbCenter".
     */
    String INDEX_NEIGHBOR_CENTER = PREFIX_POST + "app/home/neigbCenter";//邻里中心
    //我的模块
    String MINE_USER_SETTING = PREFIX_LOGIN + "user_setting";//获取接受消息设置
    /**
     * The read and update setting calls differ only by the "update_" in front of the shared
     * "user_setting" name.
     */
    String MINE_UPDATE_USER_SETTING = PREFIX_LOGIN + "update_user_setting";//修改接受消息设置
    String MINE_FEEDBACK = PREFIX_OP + "feedbackRecord/create";//注销帐号保存
    String MINE_USER_SOCIAL = PREFIX_LOGIN + "user_social";//三方登录
    String MINE_UPDATE_USER_INFO = PREFIX_LOGIN + "update_user_info";//修改用户名
    String MINE_UPDATE_PUSH_STATE = PREFIX_MSG + "/msgUserRegister/updatePushStatus";//修改极光推送状态
    String MINE_GET_PUSH_STATE = PREFIX_MSG + "/msgUserRegister/getPushStatus";//获取极光推送状态
    String MINE_USER_UNBIND_SOCIAL = PREFIX_LOGIN + "unbind_social";//解绑微信
    String MINE_USER_BIND_SOCIAL = PREFIX_LOGIN + "bind_social_by_user";//绑定微信
    /**
     * Balance, recharge and payment status are joined to "nb/", not to the payment prefix "pay/".
     */
    String MINE_BALANCE = PREFIX_POST + "balanceRecord/balance";//余额查询
    String MINE_USER_RECHARGE = PREFIX_POST + "walletInfo/userrecharge";//充值
    /**
     * Resolves to "nb/wxOrder/pay/status", identical to NEIGHBOR_PAY_RESULT.
     */
    String MINE_PAY_STATUS = PREFIX_POST + "wxOrder/pay/status";//微信银联支付结果通知


    //邻里通讯录
    String CARD_RECOGNITION = "http://192.168.1.28:8000/card/recognition/";

    /*****************新人模块*********************/
    String BALANCE_SING_SCORE_NUM = PREFIX_MP + "rest/appMpRest/getAppUserScoreSum";//余额界面处查询的总积分
    /**
     * Point and coupon calls share "mp/rest/appMpRest/" and differ only in the final method name.
     */
    String BALANCE_TASK_LIST = PREFIX_MP + "rest/appMpRest/listMpUserTask";//余额界面积分换券的列表
    String BALANCE_COUPON_DETAIL = PREFIX_MP + "rest/appMpRest/showUserGCDetail";//余额界面点击，积分券详情（弹窗）
    String BALANCE_GOODS_COUPON = PREFIX_MP + "rest/appMpRest/useUserGoodsCoupon";//积分换券
    String BALANCE_LIST = PREFIX_POST + "balanceRecord/list";//余额明细
    String BALANCE_DETAIL = PREFIX_POST + "balanceRecord/detail";//余额明细详情
    /**
     * This entry resolves under "uc/", while BALANCE_WITHDRAW on the next line of the group
     * resolves under "nb/", so the two withdraw names reach different modules.
     */
    String BALANCE_IS_WITHDRAW = PREFIX_LOGIN + "app/first/getMoney";//提现
    String BALANCE_WITHDRAW = PREFIX_POST + "balanceRecord/withdraw";//提现
    String BALANCE_SIGN_SHARE = PREFIX_LOGIN + "app/first/appBizActionDaily";//签到，邀请和分享
    /**
     * Payment password steps all go through "nb/paymentPassword/".
     */
    String CHENC_PAY_PASSWORD = PREFIX_POST + "paymentPassword/checkPayPassword";//验证支付密码
    String PASSWORD_SEND_SMS = PREFIX_POST + "paymentPassword/sendSms";//邮箱发送验证码
    String PASSWORD_CHECK_CODE = PREFIX_POST + "paymentPassword/checkCode";//邮箱验证码验证
    String RESET_PAY_PASSWORD = PREFIX_POST + "paymentPassword/resetPayPassword";//重置数据库密码
    String SET_PAYMENT_PASSWORD = PREFIX_POST + "paymentPassword/setPaymentPassword";//设置密码


    /*/////////////////////投诉业务///////////////////////////////*/
    String COMPLAINT_ADD = PREFIX_NOTICE + "pmAdvice/appCreate";//新增投诉/建议
    /**
     * Complaint calls share "notice/pmAdvice/", with "app" in front of each action name.
     */
    String COMPLAINT_CHECK_ADVICE = PREFIX_NOTICE + "pmAdvice/appCheckAdvice";//投诉提醒天数
    String COMPLAINT_LIST = PREFIX_NOTICE + "pmAdvice/appListByPage";//投诉列表查询
    /***************访客模块********************/
    String GUEST_INVITE = PREFIX_LOGIN + "guest/app/invite";//发布访客邀请
    /**
     * Visitor invitation calls share "uc/guest/app/".
     */
    String GUEST_COMM_LIST = PREFIX_LOGIN + "guest/app/comm-list";//查询当前小区及下级人员列表
    String GUEST_CANCEL = PREFIX_LOGIN + "guest/app/cancel";//取消邀请函
    String GUEST_LIST = PREFIX_LOGIN + "guest/app/list";//邀请列表
    String GUEST_DETAIL = PREFIX_LOGIN + "guest/app/detail";//邀请函详情

    /***************门卫模块********************/
    String GUADR_LIST = PREFIX_LOGIN + "guard/app/list";//门卫列表
    /**
     * Both guard lists resolve under "uc/guard/app/".
     */
    String GUARD_PASSING_LISTT = PREFIX_LOGIN + "guard/app/guardStatusList";//门禁列表

    /*
    云通知
     */
    String NOTIC_LIST_CATEGORY = PREFIX_NOTICE + "cate/list_category";//通告分类查询
    /**
     * Notice listing and read-state calls go to "notice/notice/…", category listing to
     * "notice/cate/…", and share and praise counts to "notice/statistic/…".
     */
    String NOTIC_LIST = PREFIX_NOTICE + "notice/list_by_user_cate";//通告列表展示
    String NOTIC_UNREAD = PREFIX_NOTICE + "notice/query_user_unread_num";//查询未读通告数量
    String NOTIC_READ = PREFIX_NOTICE + "notice/update_user_read";//修改通知为已读状态
    String NOTIC_SHARE = PREFIX_NOTICE + "statistic/share_success";//分享统计
    String NOTIC_PRAISE = PREFIX_NOTICE + "statistic/praise_notice";//点赞
    //极光推送模块
    String BIND_JPUSH = PREFIX_MSG + "msgUserRegister/binding";//极光绑定
    /**
     * Binding, unbinding and login-date calls share "msg/msgUserRegister/", the same resource used
     * by the push status entries in the personal section.
     */
    String UNBIND_JPUSH = PREFIX_MSG + "msgUserRegister/unBinding";//解绑极光
    String UPDATE_LOGIN_DATE = PREFIX_MSG + "msgUserRegister/updateLoginDate";//更新登录时间
    //物业版本更新地址
    String UPDATE_VERSION = "https://api.example/application-config/appVersion/public/checkVersion";
    //推友模块
    String GROUP_URL = "http://203.0.113.1:28360";
    /**
     * The query string is part of the constant, so its parameters are fixed when this interface is
     * compiled.
     */
    String GROUP_URL_PHP = "https://group.example/wxapp.php?controller=index.get_index&head_id=1";
    /**
     * The only entry built on APPURL_HTTPS, so it follows that base when the environment changes.
     */
    String NEIGHBOR_GET_POSTLIST = APPURL_HTTPS + "post/getpostlist";

    //云社区
    String CLOUD_COMMUNITY_NAME = "云社区";
    /**
     * The ids are held as Strings, not numbers, so code that reads them handles them as text.
     */
    String CLOUD_COMMUNITY_CITY_ID = "130100";
    String CLOUD_COMMUNITY_ID = "999999999";
    //错误码
    int CODE_SUCCESS = 0;
    //账号未绑定手机号
    int CODE_ACCOUNT_NOT_BIND = 98;
    //未封号
    int CODE_SUCCESS_FORBIDDEN = 1099;
    /**
     * Named after its own value. Being an int literal, it can sit beside the other codes as a
     * switch case label.
     */
    int CODE_SUCCESS_200089 = 200089;
    /**
     * The token code 99 sits one above CODE_ACCOUNT_NOT_BIND (98), so each value must stay unique
     * if they are used as labels in one switch.
     */
    int ERROR_TOKEN = 99;
    /**
     * Like the other codes this is a primitive int constant, inlined into each class that reads
     * it.
     */
    int ERROR99999 = 99999;
}
