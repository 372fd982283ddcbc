/*
 * Central entry point for account actions: login by SMS code, one-key token, third-party account
 * or guest, plus profile reads, push binding, sign-in counts, daily login reporting, splash and
 * click logging, dictionaries and the app update prompt. Each call builds a parameter map, sends
 * it through a Retrofit service from the app component, and handles the reply on the main thread
 * in an InterceptErrorHandleSubscriber. The login paths converge on userLoginStatus and then
 * LoginSuccess. userLoginStatus binds push and saves the session before any follow-up request
 * reads the user id. Session state is kept in LoginInfoManager, UpdateLoginDateManager and
 * USSPUtil, not in this class.
 */
package com.obvodor.app.usermanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.base.USBaseApplication;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.reciever.SignStateChangeReceiver;
import com.obvodor.app.app.reciever.UserStatusChangeReceiver;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.widget.HomeCommonDialog;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.ScreenEntity;
import com.obvodor.app.index.mvp.model.entity.UnReadEntity;
import com.obvodor.app.index.mvp.presenter.IUpdateVersion;
import com.obvodor.app.login.mvp.contract.SplashContract;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.elrolix.checkversion.CheckVersionManager;
import com.elrolix.checkversion.entity.CheckVersionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Enum singleton reached through INSTANCE. Its only field is the back-key listener; every other
 * piece of state is read from and written to the separate manager singletons and shared
 * preferences.
 */
public enum UserManager {

    /**
     * Sole instance; the enum form gives one lazily created, serialization-stable singleton
     * without explicit locking.
     */
    INSTANCE;

    /**
     * 手机号验证码登录
     */
    public void getLoginSms(Context context, IView view, final String phone, String verifyCode, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {

        // The server expects snake_case keys here, while the later report endpoints use camelCase
        // keys inside a JSON body.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("verify_code", verifyCode);

        // The first subscribeOn moves the request onto the IO scheduler. The second subscribeOn
        // sits below doOnSubscribe, so the subscription side effect, and therefore showLoading,
        // runs on the main thread. bindToLifecycle disposes the call when the view's lifecycle
        // ends, so callbacks do not reach a destroyed screen.
        getUserManagerService(context).getLoginSms(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // Only failures reach the caller's subscriber. On success the caller gets
                        // no onNextIntercept and learns of the login through the login broadcast
                        // and EventBus posts sent from userLoginStatus.
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                        } else {
                            // Stores the phone that just logged in under a preference key, and
                            // does so before the session is saved.
                            USSPUtil.putString("login_user_phone", phone);
                            // userLoginStatus must run first. It saves the LoginEntity, and
                            // LoginSuccess then reads the user id from LoginInfoManager for the
                            // sign-in count and login-date report.
                            userLoginStatus(context, response);
                            LoginSuccess(context);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 一键登录
     */
    public void getOneKeyLogin(Context context, String aliyunToken, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aliyun_token", aliyunToken);

        // There is no loading indicator and no lifecycle binding, so the request and its side
        // effects complete even if the calling screen closes first.
        getUserManagerService(context).getOneKeyLogin(params).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // Unlike the SMS and third-party paths, the caller receives the response
                        // in both cases, after the success side effects have already run.
                        if (response.getCode() == 0) {
                            userLoginStatus(context, response);
                            LoginSuccess(context);
                        }
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 第三方登录
     */
    public void loginThird(Context mContext, IView view, String id, String token, int type, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("open_id", id);
        params.put("open_token", token);
        // platform is the caller's integer type passed through unchanged; the third-party id and
        // token identify the external account.
        params.put("platform", type);

        getUserManagerService(mContext).getThirdLoign(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(mContext)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // Same contract as getLoginSms: failures are forwarded, success is handled
                        // internally and not forwarded.
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                        } else {
                            userLoginStatus(mContext, response);
                            LoginSuccess(mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 第三方登录绑定手机号
     */
    public void loginThirdBindPhone(Context mContext, IView view, String phone, String open_token, String verifyCode, String open_id, int type,
                                    String nickName, String avatarUri, String birthday, int sex, String unionId, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("open_token", open_token);
        params.put("verify_code", verifyCode);
        params.put("open_id", open_id);
        params.put("platform", type);
        params.put("nickname", nickName);
        params.put("avatar_uri", avatarUri);
        // An empty or null birthday leaves the key out of the request entirely; all other fields
        // are put into the map as given.
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        params.put("sex", sex);
        params.put("union_id", unionId);

        getUserManagerService(mContext).getThirdLoginBindPhone(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(mContext)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                        } else {
                            userLoginStatus(mContext, response);
                            LoginSuccess(mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    public void getUserInfo(Context context, IView view, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        Map<String, Object> params = new HashMap();

        // The empty doOnSubscribe and doAfterTerminate mean this refresh shows no loading UI, but
        // it stays bound to the view's lifecycle.
        getUserManagerService(context).getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // Only a code 0 reply overwrites the stored login info. The caller
                        // receives every reply, including failures.
                        if (response.getCode() == 0) {
                            LogUtils.e("logininfo**** getUserInfo ");
                            LoginInfoManager.INSTANCE.saveLoginInfo(response.getData());
                        }
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(Context context, IView view, String key, String value, InterceptErrorHandleSubscriber<BaseResponse> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("value", value);

        // Sends one key/value pair per call, so changing several profile fields takes several
        // requests.
        getUserManagerService(context).updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse resposne) {
                        // The response is passed through untouched; nothing is saved locally, so
                        // callers must refresh their own display.
                        subscriber.onNextIntercept(resposne);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 游客登录
     */
    public void getLoginGuest() {
        // Guest id comes from USCommUtil.getUUID, so repeated guest logins on one device send
        // whatever that helper returns each time.
        Map<String, Object> params = new HashMap<>();
        params.put("guest_id", USCommUtil.getUUID());
        // Uses the top activity from AppManager as the Context for the service and error handler,
        // so this overload needs an activity on the stack when called.
        getUserManagerService(getCurrentActivity())
                .getLoginGuest(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(getCurrentActivity())) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // On a non-zero code the session falls back to a fixed default token with
                        // isRegister 0, so later requests still carry a token.
                        if (response.getCode() != 0) {
                            LoginInfoManager.INSTANCE.setToken("app-default-token");
                            LoginInfoManager.INSTANCE.setIsRegister(0);
                        } else {
                            // Saves the guest session without the EventBus refresh or logout
                            // broadcast that the two-argument guestLogin sends.
                            guestLogin(response);
                        }
                    }

                    // Network errors take the same fallback as a rejected reply. super.onError is
                    // not called, so the shared RxErrorHandler never sees this failure.
                    @Override
                    public void onError(Throwable t) {
                        LoginInfoManager.INSTANCE.setToken("app-default-token");
                        LoginInfoManager.INSTANCE.setIsRegister(0);
                    }
                });
    }


    /**
     * 游客登录
     */
    public void getLoginGuest(IView view, Activity context, final InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("guest_id", USCommUtil.getUUID());
        getUserManagerService(context)
                .getLoginGuest(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        // Same fallback as the no-argument overload, but the caller's subscriber
                        // is notified afterwards in every case.
                        if (response.getCode() != 0) {
                            LoginInfoManager.INSTANCE.setToken("app-default-token");
                            LoginInfoManager.INSTANCE.setIsRegister(0);
                        } else {
                            // This overload also posts the app refresh event and runs
                            // userLogoutStatus, so the guest state is announced as a logout.
                            guestLogin(response, context);
                        }
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The token fallback is applied before the error is forwarded, so the
                        // caller observes the default session already in place.
                        LoginInfoManager.INSTANCE.setToken("app-default-token");
                        LoginInfoManager.INSTANCE.setIsRegister(0);
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 解绑极光
     */
    public void unbindJpush(Context context) {
        // Reads the user id and token from the stored session, so this must be called before that
        // session is cleared.
        Map<String, Object> mapJPush = new HashMap<>();
        mapJPush.put("userId", LoginInfoManager.INSTANCE.getUserId());
        mapJPush.put("access_token", LoginInfoManager.INSTANCE.getToken());

        Map<String, Object> paramsJPush = new HashMap<String, Object>();
        // The server expects the payload as a JSON string inside a single "params" form field, not
        // as a JSON body.
        paramsJPush.put("params", new Gson().toJson(mapJPush));
        getUserManagerService(context).unbindJPush("msg/msgUserRegister/unBinding", paramsJPush)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {

                        // The outcome is only logged; no local state depends on whether unbinding
                        // succeeded.
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 解绑极光失败");
                        } else {
                            LogUtils.i("极光, 解绑极光成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i("极光, 绑定极光失败");
                    }
                });
    }

    /**
     * 闪屏
     */
    public void getObtainScreen(SplashContract.View iView) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", 1);
        params.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        // Screen size is read in pixels as doubles so the division keeps its fraction: 1080 wide
        // by 1920 high gives 0.5625.
        double width = ScreenUtils.getScreenWidth();
        double height = ScreenUtils.getScreenHeight();
        params.put("remark", width / height);
        // Uses the Application rather than an activity as Context, so this works during splash
        // before a usable activity is tracked.
        getUserManagerService(USBaseApplication.getInstance())
                .obtainScreen(HttpBodyUtils.getBodyRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ScreenEntity>>(getRxErrorHandler(USBaseApplication.getInstance())) {
                    @Override
                    public void onNextIntercept(BaseResponse<ScreenEntity> baseResponse) {
                        // The data is handed over regardless of the response code, so the view
                        // must handle a null or empty ScreenEntity.
                        iView.obtainScreenSuc(baseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the view is given null through the same success method, so the
                        // splash flow keeps one continuation path.
                        iView.obtainScreenSuc(null);
                    }
                });
    }

    /**
     * 点击和曝光上报
     */
    public void actionLog(Context context, String bizId, String bizName, int actionType) {
        // Fire-and-forget report of a click or exposure for the given business id and name, tagged
        // with the current community.
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", bizId);
        params.put("bizName", bizName);
        params.put("actionType", actionType);
        params.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());

        getUserManagerService(context).actionLog(HttpBodyUtils.getBodyRequest(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                    }

                    // Both callbacks are empty and super.onError is not called, so report failures
                    // are swallowed without reaching RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Attached only to forced update dialogs. Pressing back closes every activity through
     * AppManager, so the app cannot be used without updating.
     */
    private DialogInterface.OnKeyListener mOnKeyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().killAll();
        }
        // Returning false leaves the key event unconsumed, so the dialog's own handling still runs
        // after killAll.
        return false;
    };

    /**
     * Posts the ad type as a raw JSON body built here with Gson, instead of going through
     * HttpBodyUtils like the other calls.
     */
    public void dailyAction(Context context, int adType) {
        Map<String, Object> params = new HashMap<>();
        params.put("adType", adType);
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(MineService.class)
                .dailyAction1(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Integer>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<Integer> baseResponse) {
                        // After a successful daily action the sign-in state is re-fetched with
                        // isSign true, so the broadcast fires unconditionally.
                        if (baseResponse.getCode() == 0) {
                            getSignNum(context, true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取签到天数, page、limit分页数据
     */
    public void getSignNum(Context context, boolean isSign) {
        Map<String, Object> params = new HashMap<>();
        // Requests the first page of seven records for the stored user id, so the user must
        // already be saved in LoginInfoManager.
        params.put("page", 1);
        params.put("limit", 7);
        params.put("userid", LoginInfoManager.INSTANCE.getUserId());
        getUserManagerService(getCurrentActivity())
                .getSignNum(HttpBodyUtils.getBodyRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<SignNumEntity>>(getRxErrorHandler(getCurrentActivity())) {
                    @Override
                    public void onNextIntercept(BaseResponse<SignNumEntity> baseResponse) {
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            // When called after login (isSign false), the broadcast goes out only
                            // if actionResult is 1. When called after a daily action (isSign
                            // true), any successful reply is broadcast. Example: a login-time
                            // reply with actionResult 0 sends nothing.
                            if (!isSign) {
                                if (baseResponse.getData().getActionResult() == 1) {
                                    SignStateChangeReceiver.sendSignBroadcast(context, baseResponse.getData(), isSign);
                                }
                            } else {
                                SignStateChangeReceiver.sendSignBroadcast(context, baseResponse.getData(), isSign);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 当天未上报或换了用户时上报登录日期
     */
    public void isUpdateLoginDate(Context context, String loginDate) {
        // A report is sent if the last successful report was on another day. Example: stored date
        // is yesterday, so it reports regardless of user.
        if (!UpdateLoginDateManager.INSTANCE.getDate().equals(USCommUtil.getCurrentDate())) {
            updateLoginDate(context, loginDate);
        } else {
            // On the same day, a report is sent only if the stored user differs from the current
            // one. Example: stored today for user A, now logged in as B, so it reports; same user,
            // so nothing is sent.
            if (UpdateLoginDateManager.INSTANCE.getDate().equals(USCommUtil.getCurrentDate()) && !UpdateLoginDateManager.INSTANCE.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
                updateLoginDate(context, loginDate);
            }
        }
    }

    public void updateLoginDate(Context context, String loginDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginDate", loginDate);
        // The map is converted to a JSON string first and then passed to
        // HttpBodyUtils.getBodyRequest, unlike the calls that pass the map directly.
        getUserManagerService(context)
                .updateLoginDate(HttpBodyUtils.getBodyRequest(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        // The date and user are recorded only after a code 0 reply, so a failed
                        // report is retried by the next isUpdateLoginDate call on the same day.
                        if (baseResponse.getCode() == 0) {
                            UpdateLoginDateManager.UpdateLoginDateEntity updateLoginDateEntity = new UpdateLoginDateManager.UpdateLoginDateEntity();
                            updateLoginDateEntity.setDate(USCommUtil.getCurrentDate());
                            updateLoginDateEntity.setUserId(LoginInfoManager.INSTANCE.getUserId());
                            UpdateLoginDateManager.INSTANCE.saveLoginInfo(updateLoginDateEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void guestLogin(BaseResponse<LoginEntity> response) {
        // Marks the session unregistered before saving, so the stored LoginEntity is treated as a
        // guest.
        LoginInfoManager.INSTANCE.setIsRegister(0);
        com.blankj.utilcode.util.LogUtils.i("免登陆");
        // A failure while saving is only printed; the isRegister 0 flag set above remains in
        // place.
        try {
            LoginInfoManager.INSTANCE.saveLoginInfo(response.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void guestLogin(BaseResponse<LoginEntity> response, Activity context) {
        LoginInfoManager.INSTANCE.setIsRegister(0);
        com.blankj.utilcode.util.LogUtils.i("免登陆");
        try {
            LogUtils.e("logininfo**** 游客登录成功 ");
            LoginInfoManager.INSTANCE.saveLoginInfo(response.getData());
            // Tells listeners to refresh with the "login" payload. This happens only if saving
            // succeeded, because it sits inside the try.
            EventBus.getDefault().post("login", "extra_app_login_success_refresh");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the JPush tag clearing, unregistered flag and logout broadcast
        // happen even when saving failed.
        userLogoutStatus(context);
    }

    /**
     * Post-login follow-ups. Each one reads the just-saved session, so this runs only after
     * userLoginStatus.
     */
    public void LoginSuccess(Context context) {
        EventBus.getDefault().post("", "extra_login_success_to_personalinfo");
        // isSign false means the sign broadcast is sent only when the server reports actionResult
        // 1.
        getSignNum(context, false);
        isUpdateLoginDate(context, USCommUtil.getDate());
        // Called through INSTANCE, which is this same object; it refreshes the unread count badge
        // after login.
        UserManager.INSTANCE.getUnReadMsg();
    }

    /**
     * Binds push, marks the session registered and saves it, then chooses where to go next from
     * the stored login jump router.
     */
    public void userLoginStatus(Context context, BaseResponse<LoginEntity> response) {
        bindJPush(context);
        LoginInfoManager.INSTANCE.setIsRegister(1);
        LogUtils.e("logininfo**** 登录成功 ");
        LoginInfoManager.INSTANCE.saveLoginInfo(response.getData());

        // With no jump router pending, the final else just broadcasts the login and posts the
        // refresh event.
        if (!StringUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginJumpRouter())) {
            // Community selection target: fetch the list with empty id and name filters and count
            // the authorized communities.
            if ("/index/selectcommunity".equals(LoginInfoManager.INSTANCE.getLoginJumpRouter())) { //选择园区
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", "");
                params.put("communityName", "");
                ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(IndexService.class).getCommunityList(HttpBodyUtils.getBodyRequest(params)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CommunityWrap>>(getRxErrorHandler(context)) {
                            @Override
                            public void onNextIntercept(BaseResponse<CommunityWrap> baseResponse) {
                                // The count falls back to 0 on a non-zero code or missing data or
                                // auth list, so any of these goes to the selection page.
                                int size = (baseResponse.getCode() == 0 && baseResponse.getData() != null && baseResponse.getData().getAuth() != null ? baseResponse.getData().getAuth().size() : 0);
                                // Exactly one authorized community is switched to automatically.
                                // Example: 1 entry switches to it; 0 or 2 entries open the
                                // selection page.
                                if (size == 1) {
                                    Map<String, Object> switchParams = new HashMap<>();
                                    switchParams.put("communityId", baseResponse.getData().getAuth().get(0).getCommunityId());
                                    switchParams.put("communityName", baseResponse.getData().getAuth().get(0).getCommunityName());
                                    ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(IndexService.class).switchCommunity(HttpBodyUtils.getBodyRequest(switchParams)).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                                                @Override
                                                public void onNextIntercept(BaseResponse baseResponse) {
                                                    // If the switch is rejected, the flow falls back to
                                                    // the manual selection page with a "login" refresh
                                                    // instead of "switchCommunity".
                                                    if (baseResponse.getCode() != 0) {
                                                        UserStatusChangeReceiver.sendLoginBroadcast(context);
                                                        ARouter.getInstance().build("/index/selectcommunity").navigation();
                                                        EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                                                        return;
                                                    }
                                                    // On a successful switch no page is opened;
                                                    // listeners receive "switchCommunity" so they reload
                                                    // for the new community.
                                                    UserStatusChangeReceiver.sendLoginBroadcast(context);
                                                    EventBus.getDefault().post("switchCommunity", "extra_app_login_success_refresh");
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    UserStatusChangeReceiver.sendLoginBroadcast(context);
                                                    ARouter.getInstance().build("/index/selectcommunity").navigation();
                                                    EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                                                    // The fallback navigation runs before super.onError,
                                                    // so the user reaches the selection page even when
                                                    // the error handler reports the failure.
                                                    super.onError(t);
                                                }
                                            });
                                } else {
                                    UserStatusChangeReceiver.sendLoginBroadcast(context);
                                    ARouter.getInstance().build("/index/selectcommunity").navigation();
                                    EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                UserStatusChangeReceiver.sendLoginBroadcast(context);
                                ARouter.getInstance().build("/index/selectcommunity").navigation();
                                EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                                super.onError(t);
                            }
                        });
            } else if (LoginInfoManager.INSTANCE.getLoginJumpRouter().startsWith("sh://complaint")
                    || LoginInfoManager.INSTANCE.getLoginJumpRouter().startsWith("sh://visitor")
                    || LoginInfoManager.INSTANCE.getLoginJumpRouter().startsWith("sh://access")) { // 投诉  访客  智能门禁
                // For complaint, visitor and access targets, home data is fetched and cached first
                // so the target screen has it when the jump event arrives.
                ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(IndexService.class).
                        getV2HomeData().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HomeDataEntity>>(getRxErrorHandler(context)) {
                            @Override
                            public void onNextIntercept(BaseResponse<HomeDataEntity> baseResponse) {
                                if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                                    HomeDataManager.INSTANCE.saveHomeDataInfo(baseResponse.getData());
                                }
                                // The jump is posted whether or not the home data request
                                // succeeded; only the caching is conditional.
                                UserStatusChangeReceiver.sendLoginBroadcast(context);
                                EventBus.getDefault().post(LoginInfoManager.INSTANCE.getLoginJumpRouter(), "extra_index_home_jump");
                                EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                            }

                            @Override
                            public void onError(Throwable t) {
                                UserStatusChangeReceiver.sendLoginBroadcast(context);
                                EventBus.getDefault().post(LoginInfoManager.INSTANCE.getLoginJumpRouter(), "extra_index_home_jump");
                                EventBus.getDefault().post("login", "extra_app_login_success_refresh");
                                super.onError(t);
                            }
                        });
            } else {
                // Any other router string is opened directly by USCommUtil.routerJump with mode 2
                // after the login broadcast.
                UserStatusChangeReceiver.sendLoginBroadcast(context);
                USCommUtil.routerJump(context, LoginInfoManager.INSTANCE.getLoginJumpRouter(), 2);
                EventBus.getDefault().post("login", "extra_app_login_success_refresh");
            }
        } else {
            UserStatusChangeReceiver.sendLoginBroadcast(context);
            EventBus.getDefault().post("login", "extra_app_login_success_refresh");
        }
    }

    /**
     * Full logout: push tags are cleared, the session is marked unregistered and the logout
     * broadcast is sent, in that order.
     */
    public void userLogoutStatus(Context context) {
        clearUserJPushTag(context);
        freeLogin();
        UserStatusChangeReceiver.sendLogoutBroadcast(context);
    }

    /**
     * Unlike userLogoutStatus, push tags are left as they are; only the flag is reset and a
     * token-invalid broadcast is sent.
     */
    public void userTokenInvalidStatus(Context context) {
        freeLogin();
        UserStatusChangeReceiver.sendTokenInvalidBroadcast(context);
    }

    /**
     * Only the registered flag is reset; the saved token and user info stay in LoginInfoManager.
     */
    private void freeLogin() {
        LoginInfoManager.INSTANCE.setIsRegister(0);
    }

    /**
     * 极光绑定
     */
    public void bindJPush(Context context) {
        //设置Tag
        setUserJPushTag(context);
        // The payload carries the device's JPush registration id, fixed user type and brand ids,
        // and the system model from USCommUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("jregId", JPushInterface.getRegistrationID(context));
        map.put("userTypeId", 1);
        map.put("phoneBrandId", 99);
        map.put("phoneModel", USCommUtil.getSystemModel());

        Map<String, Object> params = new HashMap<String, Object>();
        // As with unbinding, the map goes to the server as a JSON string inside a single "params"
        // field.
        params.put("params", new Gson().toJson(map));
        LogUtils.i("极光入参", new Gson().toJson(map));
        getUserManagerService(context).bindJPush("msg/msgUserRegister/binding", params)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {

                        // The result is only logged; no state changes on failure, so a failed bind
                        // is not retried here.
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 绑定极光失败");
                        } else {
                            LogUtils.i("极光, 绑定极光成功");
                        }
                        LogUtils.i("极光", new Gson().toJson(baseResponse));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i("极光, 绑定极光失败" + t);
                    }
                });
    }

    /**
     * 用户tag设置
     */
    private void setUserJPushTag(Context context) {
        try {
            // JPush is resumed if it had been stopped, so push delivery restarts once a user logs
            // in.
            if (JPushInterface.isPushStopped(context.getApplicationContext())) {
                JPushInterface.resumePush(context.getApplicationContext());
            }
            Set<String> mValidTags = new HashSet<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearUserJPushTag(Context context) {
        Set<String> sets = new HashSet<>();
        // Setting an empty tag set replaces all of the device's tags with none; the callback
        // reports the result code asynchronously.
        JPushInterface.setTags(context, sets, (i, s, set) -> {
            LogUtils.i("返回码", i);
            // Code 0 is JPush's success result; other codes are only logged by the line above.
            if (i == 0) {
                LogUtils.i("极光, 清空用户标签成功");
            }
        });
    }

    private boolean isNextShowUpdateTime() {
        LogUtils.i("时间时间",TimeUtils.getNowMills() + "    " + USSPUtil.getLong("str_next_show_milli_safehome"));
        // True once the current time passes the stored "snooze until" time written by the dialog's
        // cancel button.
        return TimeUtils.getNowMills() > USSPUtil.getLong("str_next_show_milli_safehome");
    }

    /**
     * Configures the version checker, starts the check and registers the result listener. The
     * channel read from the APK is only logged, while the channel id sent is fixed.
     */
    public void checkUpdateDemo(Application application, IUpdateVersion iMainUpdate, int type) {
        CheckVersionManager.INSTANCE.init(application);
        CheckVersionManager.INSTANCE.setBaseURL("https://api.vendor.example/application-config/appVersion/public/checkVersion");
        CheckVersionManager.INSTANCE.setApplicationId("YOUR_APPLICATION_ID");
        LogUtils.i("渠道", WalleChannelReader.getChannel(application)+"  pp");
        CheckVersionManager.INSTANCE.setAppChannelId("1");
        CheckVersionManager.INSTANCE.setCityId("");
        CheckVersionManager.INSTANCE.setCommunityId("");
        CheckVersionManager.INSTANCE.versionCheck();
        // The installed version name is registered as ignored, so the current version is not
        // offered as an update.
        CheckVersionManager.INSTANCE.setIgnoreVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        CheckVersionManager.INSTANCE.getCheckVersionData();
        CheckVersionManager.INSTANCE.setOnResult(new CheckVersionManager.onResult() {
            @Override
            public void setOnSuccessResult(int code, CheckVersionEntity entity) {
                com.blankj.utilcode.util.LogUtils.i("setOnSuccessResult"+"版本更新",new Gson().toJson(entity)+"   "+code+"    "+isNextShowUpdateTime());
                // Type 1 hands the raw code and entity to the caller; any other type lets
                // updateResult decide whether to show a dialog.
                if (type ==1){
                    iMainUpdate.onUpdateVersionSuccess(code,entity);
                }else {
                    updateResult(code,iMainUpdate,entity);
                }

            }
            @Override
            public void setOnFailResult(String msg) {
                com.blankj.utilcode.util.LogUtils.i("setOnFailResult", "" + msg);
                // On failure the caller simply continues its flow through onNext, with no dialog.
                iMainUpdate.onNext();
            }
        });
    }

    // 2：可选更新，3：强制更新
    private void updateResult(int code, IUpdateVersion iMainUpdate,CheckVersionEntity entity){
        // Code 2 shows the optional dialog only once the snooze has expired; otherwise the caller
        // continues through onNext.
        if (code == 2) {
            if (isNextShowUpdateTime()) {
                updateDialog(false,entity);
            }else {
                iMainUpdate.onNext();
            }
        }else if (code == 3){
            // Code 3 always shows the forced dialog and does not call onNext, so the caller's flow
            // stops at the dialog.
            updateDialog(true,entity);
        }else {
            iMainUpdate.onNext();
        }
    }

    /**
     * 版本更新提示
     */
    public void updateDialog(boolean isForced,CheckVersionEntity entity) {
        // Built on the current top activity. Forced mode hides cancel, blocks outside dismissal
        // and kills the app on back.
        new HomeCommonDialog.Builder(getCurrentActivity())
                .setTitle("发现新版本")
                .setContent((entity != null && entity.getData() != null ? entity.getData().getVersionInfo() : ""))
                .setIconRes(R.mipmap.index_version_icon)
                .setHideCancelButton(isForced)
                .setOnKeyListener(isForced,mOnKeyListener)
                .setCancelable(!isForced)
                .setCancelButton("暂不升级", v -> USSPUtil.putLong("str_next_show_milli_safehome",TimeUtils.getMillis(TimeUtils.getNowMills(), 1, 86400000)))
                .setConfirmButton(isForced,"立即升级", v ->{
                    // Opens the download link only when the entity carries a non-empty app URL;
                    // otherwise tapping does nothing.
                    if (entity != null && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getAppUrl())) {
                        updateDownload(entity.getData().getAppUrl());
                    }
                })
                .create()
                .show();
    }

    /**
     * 打开浏览器下载
     */
    public void updateDownload(String url) {
        final Intent intent = new Intent();
        // NEW_TASK lets the view intent start from a non-activity context and opens the browser in
        // its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            Uri content_url = Uri.parse(url);
            // On API 24 and above the read-URI grant flag is added as well.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setData(content_url);
            getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPostDict() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 5);
        // Requests dictionary type 5 and caches the returned list in NeighborPostDict on success.
        ArmsUtils.obtainAppComponentFromContext(USBaseApplication.getInstance()).repositoryManager().obtainRetrofitService(NeighborService.class).dictList(HttpBodyUtils.getBodyRequest(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<DictListEntity>>(getRxErrorHandler(USBaseApplication.getInstance())) {
                    @Override
                    public void onNextIntercept(BaseResponse<DictListEntity> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            NeighborPostDict.INSTANCE.saveLoginInfo(baseResponse.getData().getList());
                        }
                    }

                    // Failures are dropped without calling super, so the cached dictionary stays
                    // as it was.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void getTalentDict() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty body and caches the talent tag list in NeighborTalentDict on a code 0
        // reply; errors are ignored.
        ArmsUtils.obtainAppComponentFromContext(USBaseApplication.getInstance()).repositoryManager().obtainRetrofitService(NeighborService.class).talentTag(HttpBodyUtils.getBodyRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<TalentTagListEntity>>(getRxErrorHandler(USBaseApplication.getInstance())) {
                    @Override
                    public void onNextIntercept(BaseResponse<TalentTagListEntity> response) {
                        if (response.getCode() == 0) {
                            NeighborTalentDict.INSTANCE.saveLoginInfo(response.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void getUnReadMsg() {
        ArmsUtils.obtainAppComponentFromContext(USBaseApplication.getInstance()).repositoryManager().obtainRetrofitService(IndexService.class).getUnReadMsg().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UnReadEntity>>(getRxErrorHandler(USBaseApplication.getInstance())) {
                    @Override
                    public void onNextIntercept(BaseResponse<UnReadEntity> baseResponse) {
                        // The unread count is posted on the "extra_un_read_message" tag only for a
                        // successful reply with data; failures post nothing.
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            EventBus.getDefault().post(baseResponse.getData().getUnReadNum(), "extra_un_read_message");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    private Activity getCurrentActivity() {
        // Returns AppManager's tracked current activity, used as a Context by calls that take no
        // Context argument.
        return AppManager.getAppManager().getCurrentActivity();
    }

    private UserManagerService getUserManagerService(Context context) {
        // Looks up the Retrofit service through the app component reached from the given Context
        // on every call.
        return com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(UserManagerService.class);
    }

    private RxErrorHandler getRxErrorHandler(Context context) {
        // The shared error handler from the app component; subscribers that call super.onError
        // route failures to it.
        return com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }
}
