/*
 * Registers twenty-one activity routes under the "mine" group into the atlas, one put per path.
 * Each RouteMeta repeats its key as the path, names "mine" as the group, passes null for the
 * parameter-type map and uses -1 and Integer.MIN_VALUE for the trailing priority and extra
 * arguments. No route here declares typed parameters. The keys are distinct, so no entry
 * overwrites another within one call; a later put of the same key into the same atlas would
 * replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.app.index.mvp.ui.activity.MessageActivity;
import com.obvodor.app.mine.mvp.ui.activity.AboutUsActivity;
import com.obvodor.app.mine.mvp.ui.activity.AccountDetailActivity;
import com.obvodor.app.mine.mvp.ui.activity.BindCardActivity;
import com.obvodor.app.mine.mvp.ui.activity.BindSocialAccountActivity;
import com.obvodor.app.mine.mvp.ui.activity.CollectIndexActivity;
import com.obvodor.app.mine.mvp.ui.activity.FeedbackActivity;
import com.obvodor.app.mine.mvp.ui.activity.MessageSetActivity;
import com.obvodor.app.mine.mvp.ui.activity.ModifyNickeNameActivity;
import com.obvodor.app.mine.mvp.ui.activity.MyBalancesActivity;
import com.obvodor.app.mine.mvp.ui.activity.MySmallChangeActivity;
import com.obvodor.app.mine.mvp.ui.activity.MySmallChangeDetailedActivity;
import com.obvodor.app.mine.mvp.ui.activity.PayPasswordPhoneActivity;
import com.obvodor.app.mine.mvp.ui.activity.PersonalInformationActivity;
import com.obvodor.app.mine.mvp.ui.activity.ReSetPayPasswordActivity;
import com.obvodor.app.mine.mvp.ui.activity.RechargeActivity;
import com.obvodor.app.mine.mvp.ui.activity.ScanResultActivity;
import com.obvodor.app.mine.mvp.ui.activity.SetActivity;
import com.obvodor.app.mine.mvp.ui.activity.SetPayPasswordActivity;
import com.obvodor.app.mine.mvp.ui.activity.SmallChangeWithdrawalActivity;
import com.obvodor.app.mine.mvp.ui.activity.TalentExamineResultActivity;

import java.util.Map;

/**
 * The class holds no fields, so any instance can call loadInto any number of times with the same
 * result in the atlas.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are written in alphabetical order of path. The order has no effect on lookups,
    // because the atlas is keyed by path. With a null parameter map, the router has no type
    // information for this route, so URI query values are not mapped onto typed extras.
    atlas.put("/mine/aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutus", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/accountdetail", RouteMeta.build(RouteType.ACTIVITY, AccountDetailActivity.class, "/mine/accountdetail", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/bindcard", RouteMeta.build(RouteType.ACTIVITY, BindCardActivity.class, "/mine/bindcard", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/bindsocialaccount", RouteMeta.build(RouteType.ACTIVITY, BindSocialAccountActivity.class, "/mine/bindsocialaccount", "mine", null, -1, Integer.MIN_VALUE));
    // The path segment "collectionindex" differs from the class name CollectIndexActivity.
    // Navigation must use the path string, not a name derived from the class.
    atlas.put("/mine/collectionindex", RouteMeta.build(RouteType.ACTIVITY, CollectIndexActivity.class, "/mine/collectionindex", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/messageset", RouteMeta.build(RouteType.ACTIVITY, MessageSetActivity.class, "/mine/messageset", "mine", null, -1, Integer.MIN_VALUE));
    // As with the other entries, the route is reached only through "/mine/modifynickname"; the
    // class name ModifyNickeNameActivity plays no part in the lookup.
    atlas.put("/mine/modifynickname", RouteMeta.build(RouteType.ACTIVITY, ModifyNickeNameActivity.class, "/mine/modifynickname", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mybalance", RouteMeta.build(RouteType.ACTIVITY, MyBalancesActivity.class, "/mine/mybalance", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mysmallchange", RouteMeta.build(RouteType.ACTIVITY, MySmallChangeActivity.class, "/mine/mysmallchange", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mysmallchangedetailed", RouteMeta.build(RouteType.ACTIVITY, MySmallChangeDetailedActivity.class, "/mine/mysmallchangedetailed", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/notice" resolves to MessageActivity from the index package rather than to a class in
    // the mine package. Changes to that activity affect this route too.
    atlas.put("/mine/notice", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/mine/notice", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/paypasswordphone", RouteMeta.build(RouteType.ACTIVITY, PayPasswordPhoneActivity.class, "/mine/paypasswordphone", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/personalinformation", RouteMeta.build(RouteType.ACTIVITY, PersonalInformationActivity.class, "/mine/personalinformation", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/mine/recharge", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/resetpaypassword", RouteMeta.build(RouteType.ACTIVITY, ReSetPayPasswordActivity.class, "/mine/resetpaypassword", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/scanresult", RouteMeta.build(RouteType.ACTIVITY, ScanResultActivity.class, "/mine/scanresult", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/mine/set", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setpaypassword", RouteMeta.build(RouteType.ACTIVITY, SetPayPasswordActivity.class, "/mine/setpaypassword", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/smallchangewithdrawal", RouteMeta.build(RouteType.ACTIVITY, SmallChangeWithdrawalActivity.class, "/mine/smallchangewithdrawal", "mine", null, -1, Integer.MIN_VALUE));
    // Last entry of the group. Adding a route means adding one put with a new, unique key; reusing
    // an existing key would silently replace that route's RouteMeta.
    atlas.put("/mine/talentexamineresult", RouteMeta.build(RouteType.ACTIVITY, TalentExamineResultActivity.class, "/mine/talentexamineresult", "mine", null, -1, Integer.MIN_VALUE));
  }
}
