/*
 * Implements the native side of a JavaScript bridge. Each jsN or js2N method receives the hosting
 * activity, the raw JSON string sent by the web page and a callback. Where input is needed it
 * reads the "parameter" object from that string, then either drives the activity or starts a
 * native feature: image picking, dialing, the ID-card camera, WeChat mini programs, or the login
 * and certification routes. Answers go back through JsNCallBack.INSTANCE, and no method here
 * invokes the passed CallBackFunction. Token handout keeps per-domain grant records in
 * WebUserInfoManager, and real-name auth chains an asynchronous Retrofit query with a one-shot
 * EventBus subscription. JSONException is caught and printed, so a malformed request gets no
 * reply.
 */
package com.obvodor.app.webviewmanager.mvp.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.app.app.utils.NetworkUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;
import com.obvodor.app.mine.mvp.ui.activity.MyBalancesActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborWebViewActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.model.entity.WebUserInfoEntity;
import com.obvodor.app.webviewmanager.mvp.model.entity.WebUserInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kernal.idcard.camera.CardOcrRecogConfigure;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The class has no instance fields beyond two static constants. Every handler works only on the
 * activity it is given and on app-wide singletons such as LoginInfoManager, WebUserInfoManager and
 * JsNCallBack.
 */
public class JsNBridge implements IJsNBridge {

    public static final int REQUEST_SELECT_PHONE_NUMBER = 2;
    /**
     * Request code sent with the card-scanning camera launch, so the returning result can be
     * matched in the activity's onActivityResult.
     */
    public static final int REQUEST_CODE_OCR = 1;
    @Override
    public void jsNGetPhoto(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Ignores data and function; the picked image is handled by ImagePicker against the
        // activity and does not pass back through this method.
        ImagePicker.INSTANCE.initSingle(activity);
    }

    @Override
    public void jsNImagesPick(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The count must be present under parameter.imagesCount; it is read as a string and
            // converted with parseInt before multi-selection starts.
            String imagesCount = jsonObject.getJSONObject("parameter").getString("imagesCount");
            ImagePicker.INSTANCE.initMultiple(activity,Integer.parseInt(imagesCount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNGetToken(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.i("调取tokne", data+"  pp");
        // When isLoginAndToOneLogin reports false, the page gets no answer at all.
        if(!activity.isLoginAndToOneLogin()){
            return;
        }
        String url = "";
        String business = "";
        boolean hiddenAuthAlert = false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The grant records are keyed by the domain of the page currently loaded in the
            // R.id.webView view, not by anything sent in data.
            url = NetworkUtils.getDomain(((TbsBridgeWebView) activity.findViewById(R.id.webView)).getUrl());
            WebUserInfoEntity webUserInfoEntity = WebUserInfoManager.INSTANCE.getWebUserInfoEntity();
            // A stored record returns the token without a dialog only when its domain matches and
            // it was saved under the current login token, so a record saved under a different
            // token never matches.
            if(webUserInfoEntity!=null&&webUserInfoEntity.getList()!=null&&webUserInfoEntity.getList().size()>0){
                for(WebUserInfoEntity.WebUserInfo webUserInfo:webUserInfoEntity.getList()){
                    if (webUserInfo.getDomain().equals(url)&&webUserInfo.getToken().equals(LoginInfoManager.INSTANCE.getToken())){
                        LogUtils.i("时间时间%s",System.currentTimeMillis()+"  "+webUserInfo.getTime());
                        // Worked number: 2592000000 ms is 30 × 24 × 3600 × 1000, i.e. 30 days. A
                        // record saved 31 days ago fails the check, the loop goes on, and control
                        // falls through to the parameter parsing below.
                        long difference = System.currentTimeMillis()-webUserInfo.getTime();
                        if(difference<=2592000000L){//时间小于一个月
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(),LoginInfoManager.INSTANCE.getUserId(),LoginInfoManager.INSTANCE.getUserName());
                            return;
                        }
                    }
                }
            }
            // Both keys are optional. When they are absent, business stays empty and
            // hiddenAuthAlert stays false. A missing parameter object throws here and is caught,
            // which leaves those same defaults.
            if(jsonObject.getJSONObject("parameter").has("business")){
                business = jsonObject.getJSONObject("parameter").getString("business");
            }
            if(jsonObject.getJSONObject("parameter").has("hiddenAuthAlert")){
                hiddenAuthAlert = jsonObject.getJSONObject("parameter").getBoolean("hiddenAuthAlert");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // hiddenAuthAlert true skips the dialog. A fresh record is stored for this domain, which
        // also lets later calls from it pass the 30-day check, and the token is returned at once.
        if(hiddenAuthAlert){
            WebUserInfoEntity.WebUserInfo webUserInfo = new WebUserInfoEntity.WebUserInfo();
            webUserInfo.setTime(System.currentTimeMillis());
            webUserInfo.setToken(LoginInfoManager.INSTANCE.getToken());
            webUserInfo.setDomain(url);
            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(webUserInfo);
            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(),LoginInfoManager.INSTANCE.getUserId(),LoginInfoManager.INSTANCE.getUserName());
        }else {
            // Without hiddenAuthAlert and without a business name, no dialog is shown and the page
            // gets no reply.
            if(TextUtils.isEmpty(business)){
                return;
            }
            // The lambdas need an effectively final copy because url is reassigned inside the try
            // block.
            String finalUrl = url;
            new CommonDialog.Builder(activity)
                    .setTitle("示例家园-授权")
                    .setContent(String.format("【%s】申请获取您的账户授权", business))
                    .setCancelButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling answers with three empty strings, so the page learns the
                            // request was refused rather than waiting.
                            JsNCallBack.INSTANCE.jsNReturnToken("","","");
                        }
                    })
                    .setConfirmButton("确定", (v) -> {
                        // Login is checked again at confirm time because the dialog may have
                        // stayed open for a while. If the check fails nothing is stored and
                        // nothing is sent back.
                        if(activity.isLoginAndToOneLogin()){
                            WebUserInfoEntity.WebUserInfo webUserInfo = new WebUserInfoEntity.WebUserInfo();
                            webUserInfo.setTime(System.currentTimeMillis());
                            webUserInfo.setToken(LoginInfoManager.INSTANCE.getToken());
                            webUserInfo.setDomain(finalUrl);
                            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(webUserInfo);
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(),LoginInfoManager.INSTANCE.getUserId(),LoginInfoManager.INSTANCE.getUserName());
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void jsNGetIDCard(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Without storage permission the call only asks for it and the camera does not open, so
        // the page has to call again once permission is held.
        if(!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            requestPermission(activity);
        }else {
            // 初始化SDK
            CardOcrRecogConfigure.getInstance().initLanguage(activity.getApplicationContext())
                    .setSaveCut(true) // 设置是否保存裁切的图像
                    .setnMainId(2)
                    .setnSubID(0)
                    .setFlag(0)
                    .setnCropType(0)
                    .setSavePath(new DefaultPicSavePath(activity,false));
            // The scan result returns to the activity's onActivityResult under REQUEST_CODE_OCR;
            // nothing is sent to the page from this method.
            activity.startActivityForResult(new Intent(activity, CardsCameraActivity.class), REQUEST_CODE_OCR);
        }
    }

    private void requestPermission(Activity activity){
        if(!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // RxPermissions needs a FragmentActivity, so the cast below throws ClassCastException
            // for any other kind of Activity. The success callback is empty, so granting starts
            // nothing by itself.
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                }
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    // Plain denial and deny-with-never-ask-again both lead to the same settings
                    // prompt.
                    showDialogStoragePermission(activity);
                }
                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }
            }, new RxPermissions(((FragmentActivity) activity)), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private  void showDialogStoragePermission(Activity activity) {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(activity);
        // Cancel only dismisses the dialog. Confirm dismisses it and opens this app's system
        // settings page, where the user can grant storage by hand.
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0,"取消" ,2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
        builder.setTitle("提示");
        builder.setMessage("需要打开存储权限，去授权！");
        builder.create(R.style.DialogTheme).show();
    }

    @Override
    public void jsNInvalidLogin(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Ignores data and clears no login state here; it only routes to the login screen.
        ARouter.getInstance().build("/loginRegister/login").navigation();
    }

    // 邻里帖子详情
    public void js2NDeletePostComment(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        // These js2N overloads are chosen by the activity's static type, so the same bridge name
        // can reach either the neighbour post page or the information detail page. commentNum must
        // be an integer under parameter, or the activity is not called.
        try {
            JSONObject jsonObject = new JSONObject(data);
            int commentNum = jsonObject.getJSONObject("parameter").getInt("commentNum");
            activity.js2NDeletePostComment(commentNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void js2NRefreshFocusStatus(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // relatType is passed through unchanged; what it means is up to the activity.
            int relatType = jsonObject.getJSONObject("parameter").getInt("relatType");
            activity.js2NRefreshFocusStatus(relatType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void js2NRefreshPostDetail(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        // Parameterless notifications: data is ignored and the activity does the refresh or list
        // display itself.
        activity.js2NRefreshPostDetail();
    }
    public void js2NShowRedBagList(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        activity.js2NShowRedBagList();
    }
    public void js2NCommentReply(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameter = jsonObject.getJSONObject("parameter");
            String commentId = "";
            // commentId and nickname default to empty strings when missing. The first argument is
            // always null from this bridge.
            if(parameter.has("commentId")){
                commentId = parameter.getString("commentId");
            }
            String nickname = "";
            if(parameter.has("nickname")){
                nickname = parameter.getString("nickname");
            }
            activity.js2NCommentReply(null,nickname,commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void js2NShowUserHomePage(NeighborWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameter = jsonObject.getJSONObject("parameter");
            // userId is required; without it getString throws and no home page opens.
            String userId = parameter.getString("userId");
            activity.js2NShowUserHomePage(userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 资讯详情
    public void js2NDeletePostComment(InformationDetailActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int commentNum = jsonObject.getJSONObject("parameter").getInt("commentNum");
            activity.js2NDeletePostComment(commentNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Parsing matches the neighbour overload: missing keys become empty strings and the first
     * argument is null.
     */
    public void js2NCommentReply(InformationDetailActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameter = jsonObject.getJSONObject("parameter");
            String commentId = "";
            if(parameter.has("commentId")){
                commentId = parameter.getString("commentId");
            }
            String nickname = "";
            if(parameter.has("nickname")){
                nickname = parameter.getString("nickname");
            }
            activity.js2NCommentReply(null,nickname,commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNShowLoading(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.a("h5方法","dialog显示");
        // The loading overlay calls take no parameters, so data is ignored and only the activity's
        // dialog state changes.
        activity.showLoading();
    }

    @Override
    public void jsNDismissLoading(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.a("h5方法","dialog消失");
        activity.hideLoading();
    }

    @Override
    public void jsNShowLoadFailed(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // These three layout calls switch the page container between the error, no-network and
        // content states; they all ignore data.
        activity.showErrorLayout();
    }

    @Override
    public void jsNShowNoNetwork(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.showEmptyLayout();
    }

    @Override
    public void jsNShowContent(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.showContentLayout();
    }

    @Override
    public void jsNShareWeb(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The whole parameter object goes to shareJsN, which picks the fields it needs.
            activity.shareJsN(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallTel(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // tel is required; if it is missing, getString throws and no dial happens.
            String tel = jsonObject.getJSONObject("parameter").getString("tel");
            PhoneUtils.dial(tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallWeChatMiniProgram(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("parameter");
            String userName = jsonObject.getString("userName");
            String path = jsonObject.getString("path");
            LogUtils.i("微信小程序",userName+"  "+path);
            // An empty path opens MainActivity instead of WeChat. Both userName and path must be
            // present, or getString throws and nothing happens.
            if(TextUtils.isEmpty(path)){
                activity.startActivity(new Intent(activity, MainActivity.class));
            }else {
                // The API object is created on the current top activity, which is not necessarily
                // the calling one.
                IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WX_APP_ID");
                // isWXInstalled falls back to a package scan when the SDK check reports false. If
                // neither finds WeChat, a toast is shown and no request is sent.
                if(!isWXInstalled(api,activity)){
                    ToastUtils.showShort("请安装微信客户端");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = 0;
                api.sendReq(req);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNRealNameAuth(TBSWebViewActivity activity, String data, CallBackFunction function) {
        if (!activity.isLoginAndToOneLogin()) {
            return;
        }
        // 打开实名认证：已认证时打开认证结果页并答复页面；未认证时打开认证页，认证完成后答复页面
        String phone = LoginInfoManager.INSTANCE.getUserName();
        // queryRealName delivers on the main thread. A null id is treated as not yet certified.
        queryRealName(activity, phone, realName -> {
            if (realName.getId() == null) {
                // The one-shot subscriber is registered before navigating, so a completion event
                // posted by the certification flow cannot arrive unheard. It unregisters first, so
                // a repeated event cannot trigger a second answer, then queries again so the page
                // receives the updated status.
                EventBus.getDefault().register(new Object() {
                    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
                    private void certified(String msg) {
                        EventBus.getDefault().unregister(this);
                        queryRealName(activity, phone, JsNBridge::answerRealNameAuth);
                    }
                });
                ARouter.getInstance().build("/certification/detail")
                        .withBoolean("isSef", true)
                        .withString("phone", phone)
                        .withInt("certification_jump_type", 1).navigation(activity);
            } else {
                // Already certified: the result page opens and the stored record is answered at
                // once, without waiting for any event.
                ARouter.getInstance().build("/certification/complete")
                        .withBoolean("isSef", true)
                        .withString("phone", phone)
                        .withInt("certification_jump_type", 1).navigation(activity);
                answerRealNameAuth(realName);
            }
        });
    }

    /** The certification stored for the phone (an empty one when there is none). */
    private static void queryRealName(TBSWebViewActivity activity, String phone, io.reactivex.functions.Consumer<RealNameAutnentication> result) {
        // Runs the request on the io scheduler and delivers on the main thread. Only code 0
        // reaches result; other codes and network errors end in no callback, so the page waits
        // without an answer.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getUserVerify(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        result.accept(response.getData() != null ? response.getData() : new RealNameAutnentication());
                    }
                }, Throwable::printStackTrace);
    }

    private static void answerRealNameAuth(RealNameAutnentication realName) {
        // Status is converted to a string; the name, image and both ID-card fields go through
        // exactly as the server returned them.
        JsNCallBack.INSTANCE.jsNRealNameAuth(String.valueOf(realName.getStatus()), realName.getId(), realName.getName(),
                realName.getImgUrl(), realName.getIdCard1(), realName.getIdCard2());
    }

    @Override
    public void jsNNavigationUI(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameter = jsonObject.getJSONObject("parameter");
            // parameter is handed whole to refreshNativeUI, and nothing is answered to the page.
            activity.refreshNativeUI(parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNNavigationClose(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Closing, contact picking and QR scanning are plain pass-throughs: data is ignored and
        // any result is the activity's own business.
        activity.closeActivity();
    }

    @Override
    public void jsNGetCNContact(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.getCNContact();
    }

    @Override
    public void jsNQRCode(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.getNQRCode();
    }

    @Override
    public void jsNIntegralUI(MyBalancesActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameter = jsonObject.getJSONObject("parameter");
            // This is the only handler aimed at MyBalancesActivity; the parameter object is
            // forwarded to refreshIntegralUI.
            activity.refreshIntegralUI(parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNPlayVideo(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.i("调用方法","jsNPlayVideo");
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtils.i("调用方法",jsonObject.getJSONObject("parameter")+"jsNPlayVideo");
            // As with the other forwarding handlers below, a missing parameter object is caught
            // and the activity method is never called.
            activity.playVideo(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNDownloadResource(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The download target is read by the activity from the forwarded parameter object.
            activity.downloadResourec(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNPreviewResource(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.i("调用方法","jsNPreviewResource");
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtils.i("调用方法",jsonObject.getJSONObject("parameter")+"jsNPreviewResource");
            activity.previewResource(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNGetAppInfo(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // App info is built entirely by JsNCallBack; data is ignored.
        JsNCallBack.INSTANCE.jsNReturnAppInfo();
    }

    @Override
    public void jsNOpenPage(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // openPage and payPassword receive the parameter object unchanged and decide for
            // themselves which fields to read.
            activity.openPage(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNPayPassword(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            activity.payPassword(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true if the SDK reports WeChat installed. Otherwise it scans installed packages for
     * the WeChat package name, ignoring case, and stops at the first match. A null package list
     * leaves the result false.
     */
    public boolean isWXInstalled(IWXAPI api, Activity activity) {
        boolean result = false;
        if (api.isWXAppInstalled()) {
            result = true;
        } else {
            List<PackageInfo> appList = activity.getPackageManager().getInstalledPackages(0);
            if (appList != null) {
                for (int i = 0; i < appList.size(); i++) {
                    if (appList.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
