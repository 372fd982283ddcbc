/*
 * Adds the app group's two activity routes to the caller's atlas, each keyed by the path its
 * RouteMeta records.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.app.widget.EnlargePicActivity;
import com.obvodor.app.mine.mvp.ui.activity.AppRedPacketActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the enlarge-picture route declares an extra: listPic, with type code 9. The red-packet
    // route passes null, so it declares none.
    atlas.put("/app/enlargepic", RouteMeta.build(RouteType.ACTIVITY, EnlargePicActivity.class, "/app/enlargepic", "app", new HashMap<String, Integer>() {{put("listPic", 9); }}, -1, -2147483648));
    atlas.put("/app/redpacket", RouteMeta.build(RouteType.ACTIVITY, AppRedPacketActivity.class, "/app/redpacket", "app", null, -1, -2147483648));
  }
}
