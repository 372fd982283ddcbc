/*
 * Registers three login-related activity routes. Each map key uses camel case
 * ("/loginRegister/codeLogin"), while the path and group stored inside the RouteMeta are all lower
 * case. A lookup in this atlas therefore has to use the camel-case key, because string keys match
 * only exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.login.mvp.ui.activity.ThirdBindPhoneActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$loginRegister implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares eleven typed parameters. The eight it shares with the third-binding route below use
    // the same type codes, for example "sex" 3 and "open_id" 8 in both. This route adds
    // codeLoginjmpType, secondDifferent and phone.
    atlas.put("/loginRegister/codeLogin", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/loginregister/codelogin", "loginregister", new HashMap<String, Integer>() {{put("nickname", 8); put("codeLoginjmpType", 3); put("secondDifferent", 3); put("union_id", 8); put("birthday", 8); put("open_id", 8); put("sex", 3); put("avatar_uri", 8); put("open_token", 8); put("platform", 3); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/loginRegister/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/loginregister/login", "loginregister", null, -1, Integer.MIN_VALUE));
    atlas.put("/loginRegister/thirdBinding", RouteMeta.build(RouteType.ACTIVITY, ThirdBindPhoneActivity.class, "/loginregister/thirdbinding", "loginregister", new HashMap<String, Integer>() {{put("nickname", 8); put("union_id", 8); put("birthday", 8); put("open_id", 8); put("sex", 3); put("avatar_uri", 8); put("open_token", 8); put("platform", 3); }}, -1, Integer.MIN_VALUE));
  }
}
