/*
 * Registers four activity routes under the "pay" group: a list and a detail screen for pending
 * payments, and another pair for payment records. None declares typed parameters, so these screens
 * get no type-converted URI values from this table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingDetailActivity;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingListActivity;
import com.obvodor.app.pay.mvp.ui.activity.PayRecordDetailActivity;
import com.obvodor.app.pay.mvp.ui.activity.PayRecordListActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are the same lower-case string, unlike the camel-case keys of the
    // loginRegister group.
    atlas.put("/pay/pendingdetail", RouteMeta.build(RouteType.ACTIVITY, PayPendingDetailActivity.class, "/pay/pendingdetail", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/pendinglist", RouteMeta.build(RouteType.ACTIVITY, PayPendingListActivity.class, "/pay/pendinglist", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/recorddetail", RouteMeta.build(RouteType.ACTIVITY, PayRecordDetailActivity.class, "/pay/recorddetail", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/recordlist", RouteMeta.build(RouteType.ACTIVITY, PayRecordListActivity.class, "/pay/recordlist", "pay", null, -1, Integer.MIN_VALUE));
  }
}
