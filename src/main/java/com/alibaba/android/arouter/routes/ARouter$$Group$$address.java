/*
 * Registers the two address-group routes by putting one RouteMeta per path into the atlas map the
 * caller passes in. Both routes open activities, and each is stored under the same path string it
 * records.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.address.mvp.ui.activity.AddAddressActivity;
import com.obvodor.app.address.mvp.ui.activity.AddressManagerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/address/add", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/address/add", "address", null, -1, -2147483648));
    // Only the manager route declares an extra: isSelect, with type code 0. The double-brace
    // HashMap is an anonymous subclass, created anew on each call.
    atlas.put("/address/manager", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/address/manager", "address", new HashMap<String, Integer>() {{put("isSelect", 0); }}, -1, -2147483648));
  }
}
