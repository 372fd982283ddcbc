/*
 * Registers a single route, "/notice/list", to NoticeActivity under the "notice" group. It has no
 * typed parameters, a priority of -1 and an extra value of Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notice/list", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/notice/list", "notice", null, -1, Integer.MIN_VALUE));
  }
}
