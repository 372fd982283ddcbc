/*
 * Adds the three talent paths to the route map ARouter passes in, each bound to an activity class
 * with no declared parameter types; the root table points the "talent" key at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.neighbor.mvp.ui.activity.TalentAuthActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.TalentTagActivity;

import java.util.Map;

/**
 * Registers the "talent" group routes: the talent application of the neighbor package. The tree
 * has no screen of its own for "/talent/intro"; it starts the application at its first step, the
 * tag screen, the same one "/talent/tag" opens (with "talentInfo" when an application is edited).
 */
public class ARouter$$Group$$talent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry's key must equal the path passed to build, and "talent" must equal the key the
    // root table uses for this class.
    atlas.put("/talent/auth", RouteMeta.build(RouteType.ACTIVITY, TalentAuthActivity.class, "/talent/auth", "talent", null, -1, Integer.MIN_VALUE));
    // Map.put replaces by key, so a repeated path would drop the earlier entry, while distinct
    // paths may share one class, as these two do.
    atlas.put("/talent/intro", RouteMeta.build(RouteType.ACTIVITY, TalentTagActivity.class, "/talent/intro", "talent", null, -1, Integer.MIN_VALUE));
    atlas.put("/talent/tag", RouteMeta.build(RouteType.ACTIVITY, TalentTagActivity.class, "/talent/tag", "talent", null, -1, Integer.MIN_VALUE));
  }
}
