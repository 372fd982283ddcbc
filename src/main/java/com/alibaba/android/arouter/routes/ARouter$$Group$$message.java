/*
 * Registers four activity routes under the "message" group. Three target classes come from the
 * neighbor package and one from the message package, so a route's group follows its path prefix,
 * not where its class lives. Every entry passes null parameters, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.message.mvp.ui.activity.MessageDetailActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageCommentListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageFansActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageZanListActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key here matches the path stored in its RouteMeta character for character, so either
    // string finds the same entry.
    atlas.put("/message/commentlist", RouteMeta.build(RouteType.ACTIVITY, MessageCommentListActivity.class, "/message/commentlist", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/detail", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/fanslist", RouteMeta.build(RouteType.ACTIVITY, MessageFansActivity.class, "/message/fanslist", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/zanlist", RouteMeta.build(RouteType.ACTIVITY, MessageZanListActivity.class, "/message/zanlist", "message", null, -1, Integer.MIN_VALUE));
  }
}
