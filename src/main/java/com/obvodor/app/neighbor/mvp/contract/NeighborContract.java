/*
 * Gathers the data calls for the neighbor area's publish, edit, trade and payment flows: house,
 * carport, used-goods and talent posts, red packets, orders, likes, collects, comments and picture
 * upload. The View adds nothing to USBaseIView. Each call returns an RxJava Observable of
 * BaseResponse. Many have no payload type and only report outcome. Money and area values use
 * BigDecimal, which keeps decimal amounts exact rather than binary-rounded.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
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
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * Money and area values use BigDecimal throughout, so amounts such as 0.10 are passed exactly, and
 * long positional argument lists must follow each signature's own order.
 */
public interface NeighborContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no paging or filter values and returns the whole HouseListEntity at once;
         * carportList behaves the same way.
         */
        Observable<BaseResponse<HouseListEntity>> houseList();
        /**
         * Updates an existing house post by id and has no price, deposit or area parameters;
         * location comes before cover here, the reverse of houseRent, so positional String
         * arguments must be swapped when going from one to the other.
         */
        Observable<BaseResponse> houseRentUpdate(String id,
                                                 String title,
                                                 String contact,
                                                 String phone,
                                                 String location,
                                                 String cover,
                                                 int orientation,
                                                 int houseType,
                                                 int floor,
                                                 int rooms,
                                                 int halls,
                                                 int bathrooms,
                                                 int rentUnit,
                                                 int rentPeriod,
                                                 boolean negotiable);

        /**
         * Creates a house rental post; cover precedes location, and seven int fields sit between
         * the strings and the boolean, so a misordered int compiles without error.
         */
        Observable<BaseResponse> houseRent(String title,
                                           String contact,
                                           String phone,
                                           String cover,
                                           String location,
                                           int orientation,
                                           int houseType,
                                           int floor,
                                           int rooms,
                                           int halls,
                                           int bathrooms,
                                           int rentUnit,
                                           int rentPeriod,
                                           boolean negotiable,
                                           BigDecimal price,
                                           BigDecimal deposit,
                                           BigDecimal serviceFee,
                                           String address,
                                           BigDecimal area,
                                           int status,
                                           String cityId);

        /**
         * A shorter form than houseRent, led by a shareType string, with floor and rooms but no
         * contact fields.
         */
        Observable<BaseResponse> houseGet(String shareType,
                                          String title,
                                          int floor,
                                          int rooms,
                                          BigDecimal price,
                                          BigDecimal deposit,
                                          BigDecimal serviceFee,
                                          String address,
                                          BigDecimal area,
                                          int status,
                                          String cityId);

        /**
         * A general post with contact data, a negotiable flag, the shared money fields and a
         * trailing free-text description.
         */
        Observable<BaseResponse> commonAdd(String title,
                                           String contact,
                                           String phone,
                                           boolean isNegotiable,
                                           BigDecimal price,
                                           BigDecimal deposit,
                                           BigDecimal serviceFee,
                                           String address,
                                           BigDecimal area,
                                           int status,
                                           String cityId,
                                           String description);

        /**
         * Updates a carport post by carportSpaceId; latitude and longitude are strings and come
         * before cover, while carportRent puts cover first.
         */
        Observable<BaseResponse> carportRentUpdate(String carportSpaceId,
                                                   String title,
                                                   String contact,
                                                   String phone,
                                                   String latitude,
                                                   String longitude,
                                                   String cover,
                                                   int carportType,
                                                   int floor,
                                                   int rentUnit,
                                                   int rentPeriod,
                                                   int count,
                                                   boolean negotiable);

        /**
         * Creates a carport rental post with a count of spaces and the same trailing money,
         * address, area, status and city fields that houseRent has.
         */
        Observable<BaseResponse> carportRent(String title,
                                             String contact,
                                             String phone,
                                             String cover,
                                             String latitude,
                                             String longitude,
                                             int carportType,
                                             int floor,
                                             int rentUnit,
                                             int rentPeriod,
                                             int count,
                                             boolean negotiable,
                                             BigDecimal price,
                                             BigDecimal deposit,
                                             BigDecimal serviceFee,
                                             String address,
                                             BigDecimal area,
                                             int status,
                                             String cityId);

        /**
         * Leads with the int carportType rather than a title and has no contact fields.
         */
        Observable<BaseResponse> carportGet(int carportType,
                                            String title,
                                            BigDecimal price,
                                            BigDecimal deposit,
                                            BigDecimal serviceFee,
                                            String address,
                                            BigDecimal area,
                                            int status,
                                            String cityId);



        /**
         * Deletes by post id and returns no payload.
         */
        Observable<BaseResponse> deletePost(String id);

        Observable<BaseResponse<CarportListEntity>> carportList();

        /**
         * redpackDetail and open both take only a red packet id and differ in their result types.
         */
        Observable<BaseResponse<RedpackDetailEntity>> redpackDetail(String redPacketId);

        Observable<BaseResponse<RedPacketOpenEntity>> open(String redPacketId);

        /**
         * Takes goodsNum as a BigDecimal and minSellNum as an int.
         */
        Observable<BaseResponse> usedBuy(String id, String name, boolean isNegotiable, BigDecimal price, BigDecimal deposit, BigDecimal freightPrice, String address, BigDecimal goodsNum, int minSellNum, String cityId);

        /**
         * sellOrderList has the same paging signature and result type, so the two can share
         * parsing code.
         */
        Observable<BaseResponse<OrderListEntity>> orderList(int pageNum, int pageSize);

        Observable<BaseResponse<OrderListEntity>> sellOrderList(int pageNum, int pageSize);

        /**
         * Takes a local file path and returns an UploadPicEntity; TalentApplyContract declares the
         * same call.
         */
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String filepath);

        /**
         * The boolean marks sold out, so true takes the item off sale.
         */
        Observable<BaseResponse> updateStatus(String id, boolean isSoldOut);

        /**
         * Takes an int type selecting which dictionary list to fetch.
         */
        Observable<BaseResponse<DictListEntity>> dictList(int type);
        /**
         * Starts with an id and then cover, with stock as an int count and minSellLimit as a
         * BigDecimal.
         */
        Observable<BaseResponse> usedSell(String id, String cover, String name, BigDecimal price, BigDecimal deposit, int stock, boolean negotiable, BigDecimal serviceFee, BigDecimal minSellLimit, BigDecimal defaultFreightPrice, String address, BigDecimal goodsNum, int minSellNum, String cityId);

        /**
         * Puts cover before postId, the reverse of usedSell's id-then-cover order, and takes a tel
         * string that usedSell lacks.
         */
        Observable<BaseResponse> usedSellUpdate(String cover, String postId, String name, String tel, BigDecimal price, BigDecimal deposit, int stock, boolean isNegotiable);

        /**
         * like and collect each take a post id and the target state as a boolean, and return no
         * payload.
         */
        Observable<BaseResponse> like(String postId, boolean isLike);
        Observable<BaseResponse> collect(String postId, boolean isCollect);

        /**
         * Starts a payment for a used-goods item and returns the UsedPayEntity that payResult
         * later looks up by trade number.
         */
        Observable<BaseResponse<UsedPayEntity>> usedPay(String usedGoodsId,
                                                        String id,
                                                        BigDecimal price,
                                                        BigDecimal deposit,
                                                        BigDecimal freightPrice);

        /**
         * Returns a single PostListEntity.RecordsBean, the row type of the post lists, rather than
         * a whole list.
         */
        Observable<BaseResponse<PostListEntity.RecordsBean>> detail(String postId);
        Observable<BaseResponse<PayResultEntity>> payResult(String tradeNo);
        /**
         * Takes a parent id with the content, so a reply can point at an earlier comment.
         */
        Observable<BaseResponse> comment(String postId, String content, String partentId);
        /**
         * talentModify takes the same fields with the post id in front.
         */
        Observable<BaseResponse> talentPublish(String title, String cover, String tagName , int status, String description, boolean negotiable);
        /**
         * Loads an OrderDetailEntity for one order id, complementing the paged orderList and
         * sellOrderList.
         */
        Observable<BaseResponse<OrderDetailEntity>> orderDetail(String id);
        Observable<BaseResponse<IsSkillUserEntity>> skillTagList();
        Observable<BaseResponse> talentModify(String id, String title, String cover, String tagName, int status, String description, boolean negotiable);


        /**
         * Returns a TelEntity, while MyPostContract and PostListContract's getTel return a map of
         * strings.
         */
        Observable<BaseResponse<TelEntity>> tel(String userId);

        /**
         * getMyTalentUpdate and getMyTalentOnOff repeat the signatures declared in
         * MyTalentContract.
         */
        Observable<BaseResponse> getMyTalentUpdate(String id);

        Observable<BaseResponse> getMyTalentOnOff(String id, boolean onOff);
    }
}
