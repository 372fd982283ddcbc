/*
 * Sends the neighbourhood feature's requests to the server. Each method puts its arguments into a
 * string-keyed map, turns the map into a request body with HttpBodyUtils.getBodyRequest, and
 * returns the Observable from the matching NeighborService call that it gets through the
 * repository manager. The publishing methods share one pattern. A media URL goes under videoUrl or
 * imgUrl depending on isVideo. Payment fields are added only when totalPay is above zero. A nested
 * redPacketInfo map is added only when the red-packet amount is above zero. Only the image upload
 * goes through CarportService, and Gson and Application are field-injected after construction and
 * cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.NeighborContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.CarportListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.PayResultEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedPacketOpenEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedpackDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TelEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UsedPayEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 邻里
 */
@ActivityScope
public class NeighborModel extends BaseModel implements NeighborContract.Model {
    /**
     * Set by field injection after the constructor has run
     * (NeighborModel_Factory.provideInstance), so it is still null inside the constructor. It is
     * set back to null in onDestroy.
     */
    @Inject
    Gson mGson;
    /**
     * Injected the same way as mGson, after construction, and also nulled in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger calls this with the repository manager, which the base class holds as
     * mRepositoryManager. Every request method below gets its Retrofit service through that field.
     */
    @Inject
    public NeighborModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class gets to release its own state first, then the two injected references are
     * dropped. Any use of mGson or mApplication after this point sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the file as a multipart part named file to Api.PIC_UPLOAD, using CarportService rather
     * than NeighborService.
     */
    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String path) {
        String filePath = path.replace("file://", "");
        File file = new File(filePath);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file));
    }

    /**
     * Publishes a post with optional payment and red packet. totalPay and redPacketAmount must be
     * non-null, because doubleValue is called on both before anything else checks them.
     */
    @Override
    public Observable<BaseResponse> usedBuy(String content, String url, boolean isVideo, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // Only one of videoUrl and imgUrl is ever sent, so a single url argument fills whichever
        // key matches the media type.
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        // The comparison is done on doubleValue, so 0.01 passes and 0 or any negative value fails.
        // Example: totalPay 0 with balancePay 5 sends no payment keys at all, so balancePay, wxPay
        // and the password are dropped silently.
        if (totalPay.doubleValue() > 0) {
            // StringUtils.isEmpty is true for both null and "". In either case no payPassword key
            // is sent, and otherwise the value is hashed by USCommUtil.passwordMD5ToString before
            // it goes into the map.
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));
            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        // The red packet is nested as its own map rather than sent as flat keys. Example: amount
        // 10, redPacketNum 5 and a description produce redPacketInfo {amount: 10, totalNum: 5,
        // description: ...}. redPacketNum and redPacketDesc are ignored whenever the amount is not
        // above zero.
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        // The map becomes the body of the NeighborService.usedBuy call, and the Observable is
        // handed back to the caller unchanged.
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).usedBuy(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Works like usedBuy but also sends listing fields: contact phone, both prices and the
     * delivery method. These are always sent, whatever the payment state.
     */
    @Override
    public Observable<BaseResponse> usedSell(String content, String url, String contactPhone, BigDecimal buyPrice, BigDecimal sellPrice, int deliveryMethod, boolean isVideo, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        // Listing fields are put in unconditionally, so null arguments go into the map as null
        // values.
        map.put("contactPhone", contactPhone);
        map.put("buyPrice", buyPrice);
        map.put("sellPrice", sellPrice);
        map.put("deliveryMethod", deliveryMethod);
        // Payment keys follow the same rule as usedBuy: they are sent only when totalPay is above
        // zero, and payPassword only when it is non-empty.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));

            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        // redPacketInfo is built and gated exactly as in usedBuy.
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).usedSell(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Edit form of usedSell. The id selects the listing, and the payment and red-packet parts are
     * never sent, so editing cannot trigger a charge.
     */
    @Override
    public Observable<BaseResponse> usedSellUpdate(String id, String content, String url, String contactPhone, BigDecimal buyPrice, BigDecimal sellPrice, int deliveryMethod, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        // This id is the only key that separates an update from a new listing on the server side
        // of this call.
        map.put("id", id);
        map.put("content", content);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("contactPhone", contactPhone);
        map.put("buyPrice", buyPrice);
        map.put("sellPrice", sellPrice);
        map.put("deliveryMethod", deliveryMethod);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).usedSellUpdate(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Publishes a parking-space request. It carries a tagCode and the text but no media URL, and
     * the payment and red-packet gating matches usedBuy.
     */
    @Override
    public Observable<BaseResponse> carportGet(int tagCode, String content, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("tagCode", tagCode);
        map.put("content", content);
        // With totalPay at or below zero, the request carries only tagCode, content and possibly
        // redPacketInfo.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));
            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).carportGet(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Fetches a dictionary list for the given type code; the only body field is type.
     */
    @Override
    public Observable<BaseResponse<DictListEntity>> dictList(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).dictList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Publishes a housing request. communityText, rentMode and houseType are always sent, and
     * payment and red-packet fields are added under the shared rules.
     */
    @Override
    public Observable<BaseResponse> houseGet(String content, String communityText, int rentMode, int houseType, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("communityText", communityText);
        map.put("rentMode", rentMode);
        map.put("houseType", houseType);
        // This is the same payment gate as in the other publishing methods; a non-positive total
        // drops the password as well.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));

            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).houseGet(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Publishes a rental listing with media and every house attribute. The int fields are sent as
     * given, so a 0 reaches the server as 0 rather than being left out.
     */
    @Override
    public Observable<BaseResponse> houseRent(String content, String url, String communityText, String contactPhone, String allocation, int rentMode, int houseType, int rental, int floor, int totalFloor, int payMode, int sharedRoomType, int toward, boolean isVideo, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("communityText", communityText);
        // The url argument lands in videoUrl when isVideo is true and in imgUrl otherwise.
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("contactPhone", contactPhone);
        map.put("allocation", allocation);
        map.put("rentMode", rentMode);
        map.put("houseType", houseType);
        map.put("rental", rental);
        map.put("floor", floor);
        map.put("totalFloor", totalFloor);
        map.put("payMode", payMode);
        map.put("sharedRoomType", sharedRoomType);
        map.put("toward", toward);
        // Payment keys are only present when totalPay is above zero; balancePay and wxPay are not
        // checked against the total here.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));
            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        // A red packet is attached only for a positive amount, as a nested redPacketInfo map.
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).houseRent(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Edit form of houseRent. It sends the same house fields plus id, but never payment or
     * red-packet data.
     */
    @Override
    public Observable<BaseResponse> houseRentUpdate(String id, String content, String url, String communityText, String contactPhone, String allocation, int rentMode, int houseType, int rental, int floor, int totalFloor, int payMode, int sharedRoomType, int toward, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        map.put("communityText", communityText);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("contactPhone", contactPhone);
        map.put("allocation", allocation);
        map.put("rentMode", rentMode);
        map.put("houseType", houseType);
        map.put("rental", rental);
        map.put("floor", floor);
        map.put("totalFloor", totalFloor);
        map.put("payMode", payMode);
        map.put("sharedRoomType", sharedRoomType);
        map.put("toward", toward);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).houseRentUpdate(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Publishes a parking-space rental listing with garage and space details plus tagCode. Payment
     * and red-packet handling are the same as in the other publishing methods.
     */
    @Override
    public Observable<BaseResponse> carportRent(String content, String url, String communityText, String contactPhone, String garageName, String spaceName, int spaceNature, int spaceMode, int rental, int calcUnit, int tagCode, boolean isVideo, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("communityText", communityText);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("contactPhone", contactPhone);
        map.put("garageName", garageName);
        map.put("spaceName", spaceName);
        map.put("spaceNature", spaceNature);
        map.put("spaceMode", spaceMode);
        map.put("rental", rental);
        map.put("calcUnit", calcUnit);
        map.put("tagCode", tagCode);
        // Example: totalPay 3, balancePay 1, wxPay 2 with password "123" sends all three amounts
        // and the hashed password. With totalPay 0, none of them are sent.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));

            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        // Example: redPacketAmount 0 omits redPacketInfo even if redPacketNum is 10.
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).carportRent(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Edit form of carportRent, keyed by id, with no payment or red-packet fields.
     */
    @Override
    public Observable<BaseResponse> carportRentUpdate(String id, String content, String url, String communityText, String contactPhone, String garageName, String spaceName, int spaceNature, int spaceMode, int rental, int calcUnit, int tagCode, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        map.put("communityText", communityText);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("contactPhone", contactPhone);
        map.put("garageName", garageName);
        map.put("spaceName", spaceName);
        map.put("spaceNature", spaceNature);
        map.put("spaceMode", spaceMode);
        map.put("rental", rental);
        map.put("calcUnit", calcUnit);
        map.put("tagCode", tagCode);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).carportRentUpdate(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * General post publish. activityId is always put, so a null activityId is sent as a null
     * value. tagCode is a String here, unlike the int in carportGet.
     */
    @Override
    public Observable<BaseResponse> commonAdd(String content, String url, String tagCode, boolean isVideo, BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal redPacketAmount, int redPacketNum, String redPacketDesc, String activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("activityId", activityId);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("tagCode", tagCode);
        // The same payment gate as the other publishing methods applies.
        if (totalPay.doubleValue() > 0) {
            if (!StringUtils.isEmpty(payPassword)) {
                map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));
            }
            map.put("balancePay", balancePay);
            map.put("totalPay", totalPay);
            map.put("wxPay", wxPay);
        }
        // Red-packet data is nested only when the amount is above zero.
        if (redPacketAmount.doubleValue() > 0) {//发红包信息
            Map<String, Object> redpackMap = new HashMap<>();
            redpackMap.put("amount", redPacketAmount);
            redpackMap.put("totalNum", redPacketNum);
            redpackMap.put("description", redPacketDesc);
            map.put("redPacketInfo", redpackMap);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).commonAdd(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Loads one post by id; the body is just {id}.
     */
    @Override
    public Observable<BaseResponse<PostListEntity.RecordsBean>> detail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).detail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends the post id with the requested like state; status true or false is passed through as
     * given, and the call goes to NeighborService.postLike.
     */
    @Override
    public Observable<BaseResponse> like(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).postLike(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Same shape as like, but it goes to the collect endpoint.
     */
    @Override
    public Observable<BaseResponse> collect(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).collect(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Fetches contact phone data for a post id.
     */
    @Override
    public Observable<BaseResponse<TelEntity>> tel(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).tel(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Adds a comment to post id. commentId is the optional parent comment.
     */
    @Override
    public Observable<BaseResponse> comment(String id, String content, String commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        // A null check only: null leaves commentId out, but an empty string is still sent as
        // commentId.
        if (commentId != null)
            map.put("commentId", commentId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).comment(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends an empty map as the body, so the request carries no parameters.
     */
    @Override
    public Observable<BaseResponse<CarportListEntity>> carportList() {
        HashMap<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).carportList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Same empty-body pattern as carportList, but for the house list.
     */
    @Override
    public Observable<BaseResponse<HouseListEntity>> houseList() {
        HashMap<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).houseList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Paged list of orders; page and limit are forwarded as given, with no range checks.
     */
    @Override
    public Observable<BaseResponse<OrderListEntity>> orderList(int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).orderList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Same paging body as orderList, sent to the sell-side order list call.
     */
    @Override
    public Observable<BaseResponse<OrderListEntity>> sellOrderList(int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).sellOrderList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Loads one order by id.
     */
    @Override
    public Observable<BaseResponse<OrderDetailEntity>> orderDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).orderDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Opens the red packet with the given id and returns what the server reports for it.
     */
    @Override
    public Observable<BaseResponse<RedPacketOpenEntity>> open(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).open(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Fetches the details of the red packet with the given id.
     */
    @Override
    public Observable<BaseResponse<RedpackDetailEntity>> redpackDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).redpackDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Queries the outcome of a payment by its order number.
     */
    @Override
    public Observable<BaseResponse<PayResultEntity>> payResult(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).payResult(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Pays for a listing id. Unlike the publishing methods, all three amounts are always sent,
     * whatever their values, while the password is still sent only when non-empty and is always
     * hashed first.
     */
    @Override
    public Observable<BaseResponse<UsedPayEntity>> usedPay(String id, String payPassword, BigDecimal wxPay, BigDecimal balancePay, BigDecimal totalPay) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!StringUtils.isEmpty(payPassword))
            map.put("payPassword", USCommUtil.passwordMD5ToString(payPassword));

        map.put("wxPay", wxPay);
        map.put("balancePay", balancePay);
        map.put("totalPay", totalPay);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).usedPay(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Publishes a skill offer. sellPrice is an int here, not a BigDecimal, and no payment or
     * red-packet data is involved.
     */
    @Override
    public Observable<BaseResponse> talentPublish(String content, String skillDesc, String url, int sellPrice, String tagCode, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("skillDesc", skillDesc);
        map.put("sellPrice", sellPrice);
        map.put("tagCode", tagCode);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).talentPublish(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Edit form of talentPublish, keyed by id, sending the same fields.
     */
    @Override
    public Observable<BaseResponse> talentModify(String id, String content, String skillDesc, String url, int sellPrice, String tagCode, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        if (isVideo)
            map.put("videoUrl", url);
        else
            map.put("imgUrl", url);
        map.put("skillDesc", skillDesc);
        map.put("sellPrice", sellPrice);
        map.put("tagCode", tagCode);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).talentModify(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Empty-body request whose result is typed as IsSkillUserEntity.
     */
    @Override
    public Observable<BaseResponse<IsSkillUserEntity>> skillTagList() {
        HashMap<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).skillTagList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Deletes a post by id through NeighborService.deletPost.
     */
    @Override
    public Observable<BaseResponse> deletePost(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).deletPost(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends the post id with onOffFlag to switch its status; the flag is passed through unchanged.
     */
    @Override
    public Observable<BaseResponse> updateStatus(String id, boolean onOffFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("onOffFlag", onOffFlag);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateStatus(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Same id and onOffFlag body as updateStatus, sent to the talent on/off call.
     */
    @Override
    public Observable<BaseResponse> getMyTalentOnOff(String id, boolean onOffFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("onOffFlag", onOffFlag);
        return this.mRepositoryManager.obtainRetrofitService(NeighborService.class).getMyTalentOnOff(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends only the id to the talent update call.
     */
    @Override
    public Observable<BaseResponse> getMyTalentUpdate(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return this.mRepositoryManager.obtainRetrofitService(NeighborService.class).getMyTalentUpdate(HttpBodyUtils.getBodyRequest(map));
    }
}
