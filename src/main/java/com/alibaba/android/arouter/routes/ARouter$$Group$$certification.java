/*
 * Registers the seven certification-group activity routes in the caller's atlas. None declares
 * extras, so each RouteMeta gets a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 * Keys equal the recorded paths, so each route is found under exactly the string it reports.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.certification.mvp.ui.activity.CertificationCollectionFaceActivity;
import com.obvodor.app.certification.mvp.ui.activity.CertificationCompleteActivity;
import com.obvodor.app.certification.mvp.ui.activity.CertificationDetailActivity;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceActivity;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceSucActivity;
import com.obvodor.app.certification.mvp.ui.activity.CertificatonOnlyFaceActivity;
import com.obvodor.app.certification.mvp.ui.activity.CheckInformationActivity;

import java.util.Map;

public class ARouter$$Group$$certification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The spelling "checkinfomation" appears in both the key and the path. A navigation string
    // must match it letter for letter to reach CheckInformationActivity.
    atlas.put("/certification/checkinfomation", RouteMeta.build(RouteType.ACTIVITY, CheckInformationActivity.class, "/certification/checkinfomation", "certification", null, -1, -2147483648));
    atlas.put("/certification/collectionface", RouteMeta.build(RouteType.ACTIVITY, CertificationCollectionFaceActivity.class, "/certification/collectionface", "certification", null, -1, -2147483648));
    atlas.put("/certification/complete", RouteMeta.build(RouteType.ACTIVITY, CertificationCompleteActivity.class, "/certification/complete", "certification", null, -1, -2147483648));
    atlas.put("/certification/detail", RouteMeta.build(RouteType.ACTIVITY, CertificationDetailActivity.class, "/certification/detail", "certification", null, -1, -2147483648));
    atlas.put("/certification/face", RouteMeta.build(RouteType.ACTIVITY, CertificationFaceActivity.class, "/certification/face", "certification", null, -1, -2147483648));
    atlas.put("/certification/facesuccess", RouteMeta.build(RouteType.ACTIVITY, CertificationFaceSucActivity.class, "/certification/facesuccess", "certification", null, -1, -2147483648));
    // Each put's return value, the previous mapping, is ignored. The seven keys are distinct, so
    // no entry in this call replaces another.
    atlas.put("/certification/onlyface", RouteMeta.build(RouteType.ACTIVITY, CertificatonOnlyFaceActivity.class, "/certification/onlyface", "certification", null, -1, -2147483648));
  }
}
