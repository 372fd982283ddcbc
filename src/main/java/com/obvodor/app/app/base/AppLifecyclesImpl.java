/*
 * Runs one-time process setup when the application is created, then reacts to login, token and
 * sign-in events by driving whichever activity is on top. onCreate initializes the router,
 * mini-program client, local database, push, analytics, charging, browser kernel, ad and e-sign
 * libraries in sequence. It then registers the network, user-status and sign-state receivers and
 * adds this object as an observer, which is what makes the observer callbacks below reachable.
 * Those callbacks act only when the top activity is a USBaseActivity, handing dialogs and
 * navigation to it. On Android 9 and later, WebView data directories are kept apart per process
 * using the running process name.
 */
package com.obvodor.app.app.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.obvodor.app.CustomApi;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.reciever.NetStateChangeReceiver;
import com.obvodor.app.app.reciever.SignStateChangeObserver;
import com.obvodor.app.app.reciever.SignStateChangeReceiver;
import com.obvodor.app.app.reciever.UserStatusChangeObserver;
import com.obvodor.app.app.reciever.UserStatusChangeReceiver;
import com.obvodor.app.app.widget.GifHeader;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.login.mvp.ui.activity.ThirdBindPhoneActivity;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;
import com.belretra.esignsdk.EsignSdk;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.kd.charge.entrance.KdCharge;
import com.kd.charge.entrance.config.ChargeConfiguration;
import com.meituan.android.walle.WalleChannelReader;
import com.qq.e.comm.managers.GDTADManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示 {@link AppLifecycles} 的用法
 */
public class AppLifecyclesImpl implements AppLifecycles, UserStatusChangeObserver, SignStateChangeObserver {
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The creator is called for each refresh layout built after this class loads, so every
            // layout gets a GifHeader and has load-more enabled even when its content does not
            // fill the screen.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setEnableLoadMoreWhenContentNotFull(true);
                return new GifHeader(context);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        ARouter.init(application);
        /********************************************
         * 凡泰SDK初始化
         ********************************************/

        if (!FinAppClient.INSTANCE.isFinAppProcess(application)) {
            FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();
            // Hosted applets always get a back button in their default navigation bar.
            uiConfig.setAlwaysShowBackInDefaultNavigationBar(true);


            List<FinStoreConfig> configList = new ArrayList<>();
            // A single store entry is built from positional arguments: credentials, two server
            // addresses, an API path prefix and two further options.
            FinStoreConfig storeConfig = new FinStoreConfig("YOUR_FINCLIP_SDK_KEY",
                    "YOUR_FINCLIP_SDK_SECRET",
                    "https://api.finclip.com", "https://api.finclip.com",
                    "/api/v1/mop/", "", "md5");


            configList.add(storeConfig);

            FinAppConfig config = new FinAppConfig.Builder()
                    .setFinStoreConfigs(configList)
                    .setUiConfig(uiConfig)
                    .build();
            /**
             * 只在非小程序进程中初始化 SDK
             */

            FinAppClient.INSTANCE.init(application, config, new FinCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // The custom extension API is registered only after init reports success; on
                    // error, only a log line is written and no extension API exists.
                    FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new CustomApi(application));
                    LogUtils.i("凡泰SDK初始化","成功");
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.i("凡泰SDK初始化","失败");
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
        /**
         * Android 9.0 起多进程共用 WebView 数据目录会报错，为非主进程设置独立目录
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // webviewSetPath repeats this SDK check itself, so the outer guard only skips the call
            // on older systems.
            webviewSetPath(application);
        }
        ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
            switch (message.what) {
                case 3:
                    break;
                case 2:
                    break;
                case 1:
                    break;
                case 0:
                    break;
            }
        });

        //utils初始化
        Utils.init(application);
        //数据库初始化
        Realm.init(application);
        // Realm.init must run before the configuration is built; setting it as the default makes
        // every default-instance lookup open this named file at schema version 1.
        RealmConfiguration config = new RealmConfiguration.Builder()
                // 数据库的名字
                .name("uspasq001.realm")
                // 数据库的版本号
                .schemaVersion(1)
                // 当数据库的架构发生变更，但没传入有效的 Migration 对象，则抹除旧的数据库，创建新的数据库
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        JPushInterface.setDebugMode(false);    // 关闭日志
        JPushInterface.init(application);     // 初始化 JPush
        initUmeng(application);
        // Each receiver is registered with the application context, and this object joins the
        // user-status and sign-state observer lists, so the callbacks below start firing only
        // after this point.
        NetStateChangeReceiver.registerReceiver(application);
        UserStatusChangeReceiver.registerReceiver(application);
        UserStatusChangeReceiver.registerObserver(this);
        SignStateChangeReceiver.registerReceiver(application);
        SignStateChangeReceiver.registerObserver(this);

        final ChargeConfiguration configuration = new ChargeConfiguration.Builder()
                .context(application)
                // debug开关
                .isDebug(true)
                .build();
        // The charging library gets the application context through its builder before any
        // charging screen can use it.
        KdCharge.getInstance().init(configuration);

        // Passing null as the callback means the browser-kernel init result is not observed here.
        QbSdk.initX5Environment(application, null);
        //广点通初始化
        GDTADManager.getInstance().initWith(application, "YOUR_GDT_APP_ID");
        RedPacketPresenter.INSTANCE.redPacketDict(application);

        //ESign SDK 初始化
        EsignSdk.getInstance().init(
                "YOUR_ESIGN_APP_KEY",
                "YOUR_ESIGN_LICENSE"
        );
    }

    /**
     * 初始化友盟统计相关sdk
     */
    private void initUmeng(Application application) {
        // Full analytics setup runs only when ENVApi.ENV equals 2, with the channel read from the
        // installed package through WalleChannelReader. For any other value, UMConfigure.init is
        // never called and only uncaught-exception capture is turned off.
        if (ENVApi.ENV == 2) {
            // 关闭友盟日志
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(application, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.openActivityDurationTrack(true);
            MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        } else {
            MobclickAgent.setCatchUncaughtExceptions(false);
        }
    }

    @Override
    public void onTerminate(Application application) {
        // Reverses the network and user-status registrations made in onCreate and removes this
        // observer.
        NetStateChangeReceiver.unregisterReceiver(application);
        UserStatusChangeReceiver.unregisterReceiver(application);
        UserStatusChangeReceiver.unregisterObserver(this);
    }

    @Override
    public void onUserLogout() {

    }

    @Override
    public void onUserTokenInvalid() {
        // The login dialog appears only if the top activity is a USBaseActivity; otherwise this
        // callback does nothing.
        if (ActivityUtils.getTopActivity() instanceof USBaseActivity) {
            ((USBaseActivity) ActivityUtils.getTopActivity()).showLoginDialog();
        }
    }

    @Override
    public void onUserLogin() {
        // All three login-flow screens are finished first, so the post-login jump is requested
        // from the screen that sits beneath them.
        Class[] loginActiviy = new Class[]{LoginActivity.class, CodeLoginActivity.class, ThirdBindPhoneActivity.class};
        for (int i = 0; i < loginActiviy.length; i++) {
            ActivityUtils.finishActivity(loginActiviy[i]);
        }
        if (ActivityUtils.getTopActivity() instanceof USBaseActivity) {
            ((USBaseActivity) ActivityUtils.getTopActivity()).loginEndJump();
        }
    }

    /***
     * 9.0以上webview私有目录修改
     */
    public void webviewSetPath(Context context) {

        // Only a process whose name differs from the package name gets a data-directory suffix,
        // and that suffix is the process name itself, so each secondary process keeps its own
        // WebView data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName(context);
            if (!"com.obvodor.app".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);

            }

        }

    }

    /**
     * Finds the current process name by matching its own pid against the running app processes; it
     * returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onSignSuccess(SignNumEntity data, boolean isRefresh) {
        // When isRefresh is true the dialog already on screen is updated, otherwise a new sign
        // dialog is shown; nothing happens without a top activity or when it is not a
        // USBaseActivity.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            if (activity instanceof USBaseActivity) {
                if (isRefresh) {
                    ((USBaseActivity) activity).refreshSignDialog(data);
                } else {
                    ((USBaseActivity) activity).showSignDialog(data);
                }
            }
        }
    }
}
