/*
 * Adds the three guest-group activity routes to the caller's atlas: detail, generate and list.
 * Each is keyed by the path it records.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.guest.mvp.ui.activity.GuestGenerateInvitationActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestInvitationDetailActivity;
import com.obvodor.app.guest.mvp.ui.activity.GuestInvitationListActivity;

import java.util.Map;

public class ARouter$$Group$$guest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With a null parameter map, the route metadata lists no typed extras for any of these three
    // activities.
    atlas.put("/guest/detail", RouteMeta.build(RouteType.ACTIVITY, GuestInvitationDetailActivity.class, "/guest/detail", "guest", null, -1, -2147483648));
    atlas.put("/guest/generate", RouteMeta.build(RouteType.ACTIVITY, GuestGenerateInvitationActivity.class, "/guest/generate", "guest", null, -1, -2147483648));
    atlas.put("/guest/list", RouteMeta.build(RouteType.ACTIVITY, GuestInvitationListActivity.class, "/guest/list", "guest", null, -1, -2147483648));
  }
}
