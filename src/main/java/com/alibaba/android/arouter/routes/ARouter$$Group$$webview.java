/*
 * Adds the three webview paths to the route map ARouter passes in; two of them name the same
 * activity and carry the same parameter-type table, so shareMessage is injected whichever of those
 * paths opened the screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TuanyouWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the "webview" group routes. "/webview/uswebview" (WebManager: shareMessage, url,
 * title) and "/webview/pawebview" both open TBSWebViewActivity, the one web screen that can also
 * pick pictures; its only autowired field is shareMessage (a String). "/webview/tuanyouwebview"
 * opens the fuel web screen.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap gives each autowired parameter's name and its type code; each entry
    // builds its own map, so the two entries share no table.
    atlas.put("/webview/pawebview", RouteMeta.build(RouteType.ACTIVITY, TBSWebViewActivity.class, "/webview/pawebview", "webview", new HashMap<String, Integer>() {{put("shareMessage", 8); }}, -1, Integer.MIN_VALUE));
    // A null table declares no parameter types, so nothing is autowired into this screen through
    // the route.
    atlas.put("/webview/tuanyouwebview", RouteMeta.build(RouteType.ACTIVITY, TuanyouWebViewActivity.class, "/webview/tuanyouwebview", "webview", null, -1, Integer.MIN_VALUE));
    atlas.put("/webview/uswebview", RouteMeta.build(RouteType.ACTIVITY, TBSWebViewActivity.class, "/webview/uswebview", "webview", new HashMap<String, Integer>() {{put("shareMessage", 8); }}, -1, Integer.MIN_VALUE));
  }
}
