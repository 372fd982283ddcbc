/*
 * Registers the information group's single route, /information/detail, mapping it to
 * InformationDetailActivity with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;

import java.util.Map;

public class ARouter$$Group$$information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other single-route groups, the key and the recorded path are the identical string.
    atlas.put("/information/detail", RouteMeta.build(RouteType.ACTIVITY, InformationDetailActivity.class, "/information/detail", "information", null, -1, -2147483648));
  }
}
