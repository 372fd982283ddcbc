/*
 * Tells ARouter which group class holds the routes for each group name; a path's group is looked
 * up here first, then that group's loadInto adds its routes. Only class objects are stored, so
 * this method creates no group instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, keyed by the first segment of their paths as the paths write it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string its group class passes to RouteMeta.build, as "talent"
    // and "webview" do; a group left out here leaves its paths unresolved.
    routes.put("address", ARouter$$Group$$address.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("auction", ARouter$$Group$$auction.class);
    routes.put("carport", ARouter$$Group$$carport.class);
    routes.put("certification", ARouter$$Group$$certification.class);
    routes.put("complaint", ARouter$$Group$$complaint.class);
    routes.put("guard", ARouter$$Group$$guard.class);
    routes.put("guest", ARouter$$Group$$guest.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("index", ARouter$$Group$$index.class);
    routes.put("information", ARouter$$Group$$information.class);
    routes.put("laboratory", ARouter$$Group$$laboratory.class);
    // Keys are compared as exact strings, so this one must match its paths' first segment letter
    // for letter, capital included.
    routes.put("loginRegister", ARouter$$Group$$loginRegister.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("neighbor", ARouter$$Group$$neighbor.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("talent", ARouter$$Group$$talent.class);
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
