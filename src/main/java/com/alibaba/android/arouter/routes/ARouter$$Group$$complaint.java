/*
 * Adds two complaint-group activity routes, detail and list, to the caller's atlas, each with no
 * declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintAddActivity;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintListActivity;

import java.util.Map;

public class ARouter$$Group$$complaint implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation to /complaint/detail always resolves to ComplaintAddActivity, because this
    // mapping alone decides the target class.
    atlas.put("/complaint/detail", RouteMeta.build(RouteType.ACTIVITY, ComplaintAddActivity.class, "/complaint/detail", "complaint", null, -1, -2147483648));
    atlas.put("/complaint/list", RouteMeta.build(RouteType.ACTIVITY, ComplaintListActivity.class, "/complaint/list", "complaint", null, -1, -2147483648));
  }
}
