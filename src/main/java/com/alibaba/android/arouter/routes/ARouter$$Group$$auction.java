/*
 * Fills the caller's atlas with the seven auction-group activity routes, each built with priority
 * -1 and extra Integer.MIN_VALUE. Several map keys mix upper and lower case, while the path stored
 * inside each RouteMeta is all lower case. The string used for lookup and the path the route
 * reports can therefore differ in case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.auction.mvp.ui.activity.AuctionActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionDetailActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOfferListActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOrderActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOrderDetailActivity;
import com.obvodor.app.auction.mvp.ui.activity.AuctionStarActivity;
import com.obvodor.app.auction.mvp.ui.activity.PayBondActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$auction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/auction/auction", RouteMeta.build(RouteType.ACTIVITY, AuctionActivity.class, "/auction/auction", "auction", null, -1, -2147483648));
    // String map keys compare case-sensitively, so this entry is found under
    // "/auction/auctionDetail", not under the lower-case path it records. The same holds for the
    // other mixed-case keys in this group.
    atlas.put("/auction/auctionDetail", RouteMeta.build(RouteType.ACTIVITY, AuctionDetailActivity.class, "/auction/auctiondetail", "auction", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/auction/auctionOffer", RouteMeta.build(RouteType.ACTIVITY, AuctionOfferListActivity.class, "/auction/auctionoffer", "auction", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/auction/auctionOrder", RouteMeta.build(RouteType.ACTIVITY, AuctionOrderActivity.class, "/auction/auctionorder", "auction", null, -1, -2147483648));
    atlas.put("/auction/auctionOrderDetail", RouteMeta.build(RouteType.ACTIVITY, AuctionOrderDetailActivity.class, "/auction/auctionorderdetail", "auction", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/auction/auctionStar", RouteMeta.build(RouteType.ACTIVITY, AuctionStarActivity.class, "/auction/auctionstar", "auction", null, -1, -2147483648));
    // The pay-bond route takes auctionDetail with type code 9. The detail, offer-list and
    // order-detail routes instead each take a single id with code 8.
    atlas.put("/auction/payBond", RouteMeta.build(RouteType.ACTIVITY, PayBondActivity.class, "/auction/paybond", "auction", new HashMap<String, Integer>() {{put("auctionDetail", 9); }}, -1, -2147483648));
  }
}
