/*
 * Populates the caller's atlas with the six index-group activity routes, including /index/main for
 * MainActivity. None declares extras, so each RouteMeta has a null parameter map, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.index.mvp.ui.activity.AllServiceActivity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;
import com.obvodor.app.index.mvp.ui.activity.SelectCityActivity;
import com.obvodor.app.index.mvp.ui.activity.SelectCommunityActivity;

import java.util.Map;

public class ARouter$$Group$$index implements IRouteGroup {
  /**
   * The caller owns the atlas, and the method only adds to it. Existing entries stay, except that
   * one with an equal key would be overwritten by these puts.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/index/allservice", RouteMeta.build(RouteType.ACTIVITY, AllServiceActivity.class, "/index/allservice", "index", null, -1, -2147483648));
    atlas.put("/index/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/index/main", "index", null, -1, -2147483648));
    atlas.put("/index/neighbor", RouteMeta.build(RouteType.ACTIVITY, NeighborPostActivity.class, "/index/neighbor", "index", null, -1, -2147483648));
    atlas.put("/index/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/index/scan", "index", null, -1, -2147483648));
    atlas.put("/index/selectcity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/index/selectcity", "index", null, -1, -2147483648));
    atlas.put("/index/selectcommunity", RouteMeta.build(RouteType.ACTIVITY, SelectCommunityActivity.class, "/index/selectcommunity", "index", null, -1, -2147483648));
  }
}
