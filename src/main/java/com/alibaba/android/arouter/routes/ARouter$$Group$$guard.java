/*
 * Registers the guard group's single route, /guard/index, mapping it to GuardActivity with no
 * extras, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;

import java.util.Map;

public class ARouter$$Group$$guard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/guard/index", RouteMeta.build(RouteType.ACTIVITY, GuardActivity.class, "/guard/index", "guard", null, -1, -2147483648));
  }
}
