/*
 * Puts the thirteen carport-group activity routes into the caller's atlas map. The call adds
 * entries without clearing what is already there, and a put whose key is already present replaces
 * the earlier RouteMeta. Here every key matches its recorded path exactly, all in lower case. Only
 * the car-search route declares extras; the other twelve pass null for the parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.carport.mvp.ui.activity.CarportAddManagerActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportAutoPayDetailActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportAutoPayOpenActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarSearchActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportBrandListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportManagerListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportMyCarListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportRentAuthorizeActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockSettingActivity;
import com.obvodor.app.carport.mvp.ui.activity.NewParkingSpaceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$carport implements IRouteGroup {
  /**
   * The method keeps no state of its own. Calling it again builds thirteen fresh RouteMeta objects
   * under the same keys, replacing the previous ones.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/carport/addmanager", RouteMeta.build(RouteType.ACTIVITY, CarportAddManagerActivity.class, "/carport/addmanager", "carport", null, -1, -2147483648));
    atlas.put("/carport/autopaydetail", RouteMeta.build(RouteType.ACTIVITY, CarportAutoPayDetailActivity.class, "/carport/autopaydetail", "carport", null, -1, -2147483648));
    atlas.put("/carport/autopayopen", RouteMeta.build(RouteType.ACTIVITY, CarportAutoPayOpenActivity.class, "/carport/autopayopen", "carport", null, -1, -2147483648));
    atlas.put("/carport/bindcar", RouteMeta.build(RouteType.ACTIVITY, CarportBindCarActivity.class, "/carport/bindcar", "carport", null, -1, -2147483648));
    atlas.put("/carport/brandlist", RouteMeta.build(RouteType.ACTIVITY, CarportBrandListActivity.class, "/carport/brandlist", "carport", null, -1, -2147483648));
    atlas.put("/carport/detail", RouteMeta.build(RouteType.ACTIVITY, CarportDetailActivity.class, "/carport/detail", "carport", null, -1, -2147483648));
    atlas.put("/carport/manager", RouteMeta.build(RouteType.ACTIVITY, CarportManagerListActivity.class, "/carport/manager", "carport", null, -1, -2147483648));
    atlas.put("/carport/mycarlist", RouteMeta.build(RouteType.ACTIVITY, CarportMyCarListActivity.class, "/carport/mycarlist", "carport", null, -1, -2147483648));
    atlas.put("/carport/newparkingspace", RouteMeta.build(RouteType.ACTIVITY, NewParkingSpaceActivity.class, "/carport/newparkingspace", "carport", null, -1, -2147483648));
    atlas.put("/carport/rentauthorize", RouteMeta.build(RouteType.ACTIVITY, CarportRentAuthorizeActivity.class, "/carport/rentauthorize", "carport", null, -1, -2147483648));
    // The search route declares three extras, storageCar, parkingSpaceId and communityId, each
    // with type code 8. The anonymous HashMap subclass is created inside an instance method, so it
    // holds a reference to the enclosing group object.
    atlas.put("/carport/searchcar", RouteMeta.build(RouteType.ACTIVITY, CarportBindCarSearchActivity.class, "/carport/searchcar", "carport", new HashMap<String, Integer>() {{put("storageCar", 8); put("parkingSpaceId", 8); put("communityId", 8); }}, -1, -2147483648));
    atlas.put("/carport/timinglocklist", RouteMeta.build(RouteType.ACTIVITY, CarportTimingLockListActivity.class, "/carport/timinglocklist", "carport", null, -1, -2147483648));
    atlas.put("/carport/timinglocksetting", RouteMeta.build(RouteType.ACTIVITY, CarportTimingLockSettingActivity.class, "/carport/timinglocksetting", "carport", null, -1, -2147483648));
  }
}
