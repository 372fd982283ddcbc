/*
 * Declares the auction endpoints as Retrofit POST calls, each taking a prebuilt RequestBody and
 * returning an RxJava Observable of the server's BaseResponse envelope. Paged lists come wrapped
 * in RecordsWrap, calls that only act on the server return a BaseResponse with no data type, and
 * the rest carry one entity. The relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface, and a request is sent only when its Observable is
 * subscribed.
 */
package com.obvodor.app.auction.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;
import com.obvodor.app.auction.mvp.model.entity.AuctionTradeRecord;
import com.obvodor.app.auction.mvp.model.entity.MaxOffer;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 拍卖：列表、详情、出价、收藏、订单与支付（Api 的 AUCTION_* 路径），参数都放在 JSON body 里
 */
public interface AuctionService {

    @POST("opc/auction/appList")
    Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionList(@Body RequestBody params);

    @POST("opc/auction/appDetail")
    Observable<BaseResponse<AuctionDetail>> getAuctionDetail(@Body RequestBody params);

    /**
     * Collecting shares its path prefix with getAuctionStarList below; both sit under the
     * collection endpoints, not the auction ones.
     */
    @POST("opc/houseRent/collection/collect/auction")
    Observable<BaseResponse> auctionStar(@Body RequestBody params);

    @POST("opc/auctionOfferRecord/list")
    Observable<BaseResponse<RecordsWrap<AuctionOfferList>>> getAuctionOfferList(@Body RequestBody params);

    @POST("opc/auctionOfferRecord/auction")
    Observable<BaseResponse> auctionOffer(@Body RequestBody params);

    @POST("opc/auction/maxPrice")
    Observable<BaseResponse<MaxOffer>> getMaxOffer(@Body RequestBody params);

    @POST("opc/auctionOrder/appDetail")
    Observable<BaseResponse<AuctionOrderDetail>> getAuctionOrderDetail(@Body RequestBody params);

    /**
     * payBond and payGoods return the same PayInfo; payResult then reports the outcome of an
     * order.
     */
    @POST("opc/auction/payDeposit")
    Observable<BaseResponse<PayInfo>> payBond(@Body RequestBody params);

    @POST("opc/auction/payGoods")
    Observable<BaseResponse<PayInfo>> payGoods(@Body RequestBody params);

    @POST("opc/auctionOrder/received")
    Observable<BaseResponse> signedIn(@Body RequestBody params);

    @POST("opc/auctionOrder/appList")
    Observable<BaseResponse<RecordsWrap<AuctionOrderList>>> getAuctionOrderList(@Body RequestBody params);

    @POST("opc/houseRent/collection/own/auction")
    Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionStarList(@Body RequestBody params);

    @POST("opc/auctionOrder/tradeRecord")
    Observable<BaseResponse<RecordsWrap<AuctionTradeRecord>>> getAuctionDealList(@Body RequestBody params);

    @POST("opc/payOrder/pay/result")
    Observable<BaseResponse<PayResult>> payResult(@Body RequestBody params);
}
