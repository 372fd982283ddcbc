/*
 * Registers nine activity routes under the "laboratory" group into a path-keyed map supplied by
 * the caller. Each entry pairs a path string with a RouteMeta built from the route type, the
 * target activity class, that same path, the group name, an optional parameter-type map, a
 * priority of -1 and an extra value of Integer.MIN_VALUE. Only the authority-detail route declares
 * a typed parameter; every other entry passes null for that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.aboratory.mvp.ui.activity.AppLinkArouterActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.EnvironmentSwichActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.LaboratoryActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.LogTestActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.PayTestActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.SystemAuthorityActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.SystemAuthorityDetailActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.UserTestActivity;
import com.obvodor.app.aboratory.mvp.ui.activity.WebViewTestActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$laboratory implements IRouteGroup {
  /**
   * loadInto only adds to the atlas and never reads or clears it, so the caller owns the map.
   * Map.put replaces an earlier value under the same key, so calling this twice leaves the same
   * nine entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/laboratory/applink", RouteMeta.build(RouteType.ACTIVITY, AppLinkArouterActivity.class, "/laboratory/applink", "laboratory", null, -1, Integer.MIN_VALUE));
    // Lookups compare the whole path string, so callers must use this key exactly as spelled here.
    atlas.put("/laboratory/envionmentswich", RouteMeta.build(RouteType.ACTIVITY, EnvironmentSwichActivity.class, "/laboratory/envionmentswich", "laboratory", null, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/laboratoryactivity", RouteMeta.build(RouteType.ACTIVITY, LaboratoryActivity.class, "/laboratory/laboratoryactivity", "laboratory", null, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/logtest", RouteMeta.build(RouteType.ACTIVITY, LogTestActivity.class, "/laboratory/logtest", "laboratory", null, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/paytest", RouteMeta.build(RouteType.ACTIVITY, PayTestActivity.class, "/laboratory/paytest", "laboratory", null, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/systemauthority", RouteMeta.build(RouteType.ACTIVITY, SystemAuthorityActivity.class, "/laboratory/systemauthority", "laboratory", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap subclass fills itself in its instance initializer. The result is a
    // one-entry map from the extra name "authorityEntity" to the integer type code 9, which the
    // router pairs with that name for this route.
    atlas.put("/laboratory/systemauthoritydetail", RouteMeta.build(RouteType.ACTIVITY, SystemAuthorityDetailActivity.class, "/laboratory/systemauthoritydetail", "laboratory", new HashMap<String, Integer>() {{put("authorityEntity", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/usertest", RouteMeta.build(RouteType.ACTIVITY, UserTestActivity.class, "/laboratory/usertest", "laboratory", null, -1, Integer.MIN_VALUE));
    atlas.put("/laboratory/webviewtestactivity", RouteMeta.build(RouteType.ACTIVITY, WebViewTestActivity.class, "/laboratory/webviewtestactivity", "laboratory", null, -1, Integer.MIN_VALUE));
  }
}
