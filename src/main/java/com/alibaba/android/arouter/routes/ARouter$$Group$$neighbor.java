/*
 * Registers twenty activity routes under the "neighbor" group into the atlas handed to loadInto,
 * keyed by path. Each RouteMeta repeats the key as its path, names "neighbor" as the group, passes
 * null for the parameter-type map and uses -1 as priority and Integer.MIN_VALUE as extra. None of
 * these routes declares typed parameters. Other activities from this same package are registered
 * under the message group, so a route's path prefix, not its class's package, decides which loader
 * adds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.neighbor.mvp.ui.activity.FansListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.MyCollectionPostActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.MyPublishPostActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportGetActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportRentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCommonAddActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseGetActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseRentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborOrderDetailActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborOrderListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborPayActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborPayResultActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborRedpackActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborTagCodeActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborTalentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborUsedBuyActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborUsedSellActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborWebViewActivity;

import java.util.Map;

/**
 * The class has no state, so repeated loadInto calls write the same twenty entries again, and each
 * put replaces the one before under its key.
 */
public class ARouter$$Group$$neighbor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries appear in alphabetical order of path, from carportget to webview. The carport and
    // house screens each come as a get, list and rent trio of separate routes.
    atlas.put("/neighbor/carportget", RouteMeta.build(RouteType.ACTIVITY, NeighborCarportGetActivity.class, "/neighbor/carportget", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/carportlist", RouteMeta.build(RouteType.ACTIVITY, NeighborCarportListActivity.class, "/neighbor/carportlist", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/carportrent", RouteMeta.build(RouteType.ACTIVITY, NeighborCarportRentActivity.class, "/neighbor/carportrent", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/commonadd", RouteMeta.build(RouteType.ACTIVITY, NeighborCommonAddActivity.class, "/neighbor/commonadd", "neighbor", null, -1, Integer.MIN_VALUE));
    // The path reads "fancelist" while the target is FansListActivity. Callers must use the path
    // exactly as written, because lookup compares the full key string.
    atlas.put("/neighbor/fancelist", RouteMeta.build(RouteType.ACTIVITY, FansListActivity.class, "/neighbor/fancelist", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/houseget", RouteMeta.build(RouteType.ACTIVITY, NeighborHouseGetActivity.class, "/neighbor/houseget", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/houselist", RouteMeta.build(RouteType.ACTIVITY, NeighborHouseListActivity.class, "/neighbor/houselist", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/houserent", RouteMeta.build(RouteType.ACTIVITY, NeighborHouseRentActivity.class, "/neighbor/houserent", "neighbor", null, -1, Integer.MIN_VALUE));
    // "mycollection" and "mypublish" map to MyCollectionPostActivity and MyPublishPostActivity.
    // The path segments drop the "Post" part of the class names.
    atlas.put("/neighbor/mycollection", RouteMeta.build(RouteType.ACTIVITY, MyCollectionPostActivity.class, "/neighbor/mycollection", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/mypublish", RouteMeta.build(RouteType.ACTIVITY, MyPublishPostActivity.class, "/neighbor/mypublish", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/orderdetail", RouteMeta.build(RouteType.ACTIVITY, NeighborOrderDetailActivity.class, "/neighbor/orderdetail", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/orderlist", RouteMeta.build(RouteType.ACTIVITY, NeighborOrderListActivity.class, "/neighbor/orderlist", "neighbor", null, -1, Integer.MIN_VALUE));
    // "/neighbor/pay" and "/neighbor/payresult" are separate keys. Neither is a prefix match for
    // the other, since the atlas matches whole strings only.
    atlas.put("/neighbor/pay", RouteMeta.build(RouteType.ACTIVITY, NeighborPayActivity.class, "/neighbor/pay", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/payresult", RouteMeta.build(RouteType.ACTIVITY, NeighborPayResultActivity.class, "/neighbor/payresult", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/redpack", RouteMeta.build(RouteType.ACTIVITY, NeighborRedpackActivity.class, "/neighbor/redpack", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/tagcode", RouteMeta.build(RouteType.ACTIVITY, NeighborTagCodeActivity.class, "/neighbor/tagcode", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/talent", RouteMeta.build(RouteType.ACTIVITY, NeighborTalentActivity.class, "/neighbor/talent", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/usedbuy", RouteMeta.build(RouteType.ACTIVITY, NeighborUsedBuyActivity.class, "/neighbor/usedbuy", "neighbor", null, -1, Integer.MIN_VALUE));
    atlas.put("/neighbor/usedsell", RouteMeta.build(RouteType.ACTIVITY, NeighborUsedSellActivity.class, "/neighbor/usedsell", "neighbor", null, -1, Integer.MIN_VALUE));
    // Last route in the group. With no parameter map, any values this screen needs must reach it
    // as extras the caller sets, not through typed URI parameters.
    atlas.put("/neighbor/webview", RouteMeta.build(RouteType.ACTIVITY, NeighborWebViewActivity.class, "/neighbor/webview", "neighbor", null, -1, Integer.MIN_VALUE));
  }
}
