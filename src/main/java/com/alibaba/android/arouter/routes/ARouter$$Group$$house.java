/*
 * Registers the eight house-group activity routes into the caller's atlas, each keyed by its
 * recorded path. Two of them declare typed extras through double-brace HashMaps: share-confirm
 * lists seven keys and service-charge lists one. The rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareConfirmActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseContractActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseNewAddActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseServiceChargeActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseVerifyCodeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$house implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/house/addshare", RouteMeta.build(RouteType.ACTIVITY, HouseAddShareActivity.class, "/house/addshare", "house", null, -1, -2147483648));
    // The share-confirm route declares seven extras, phone, estateId, name, startTime, sharedType,
    // endTime and communityId, all with type code 8. A HashMap keeps no insertion order, so the
    // order they are listed in carries no meaning.
    atlas.put("/house/addshareconfirm", RouteMeta.build(RouteType.ACTIVITY, HouseAddShareConfirmActivity.class, "/house/addshareconfirm", "house", new HashMap<String, Integer>() {{put("phone", 8); put("estateId", 8); put("name", 8); put("startTime", 8); put("sharedType", 8); put("endTime", 8); put("communityId", 8); }}, -1, -2147483648));
    atlas.put("/house/detail", RouteMeta.build(RouteType.ACTIVITY, HouseDetailActivity.class, "/house/detail", "house", null, -1, -2147483648));
    atlas.put("/house/housecontract", RouteMeta.build(RouteType.ACTIVITY, HouseContractActivity.class, "/house/housecontract", "house", null, -1, -2147483648));
    // The service-charge route declares a single id extra with code 8, the same shape the auction
    // detail routes use.
    atlas.put("/house/houseservicecharge", RouteMeta.build(RouteType.ACTIVITY, HouseServiceChargeActivity.class, "/house/houseservicecharge", "house", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/house/manager", RouteMeta.build(RouteType.ACTIVITY, HouseManagerListActivity.class, "/house/manager", "house", null, -1, -2147483648));
    atlas.put("/house/newadd", RouteMeta.build(RouteType.ACTIVITY, HouseNewAddActivity.class, "/house/newadd", "house", null, -1, -2147483648));
    atlas.put("/house/verifycode", RouteMeta.build(RouteType.ACTIVITY, HouseVerifyCodeActivity.class, "/house/verifycode", "house", null, -1, -2147483648));
  }
}
