/*
 * Hosts one applet in its own task: it parses the config and info JSON from the launch intent,
 * loads them into the shared AppState.runtime object, and talks to an AIDL service in the same
 * package. Every service call goes through invokeAidlServerApi. That method runs the call at once
 * when connected; otherwise it queues the call and binds, and onServiceConnected registers the
 * callback stub, replays the queue and clears it. The service calls back through MainProcessStub,
 * which passes most calls to the open hook methods only when the FinAppProcess it gets names this
 * exact activity. A broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * handles service events and cookie actions for this appId. Transition animations fetched from the
 * service are used whenever the task moves to the front or back.
 */
package com.syvonix.lib.applet.main

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.RemoteException
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import com.syvonix.lib.applet.api.AppletApiRegistry
import com.syvonix.lib.applet.crash.ExceptionHandler
import com.syvonix.lib.applet.core.domain.RuntimeDomainConfig
import com.syvonix.lib.applet.core.image.BitmapLoadCallback
import com.syvonix.lib.applet.core.image.DrawableLoadCallback
import com.syvonix.lib.applet.core.image.ImageLoader
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.ipc.AidlApiCall
import com.syvonix.lib.applet.ipc.AppletCallback
import com.syvonix.lib.applet.ipc.CallHandler
import com.syvonix.lib.applet.ipc.FinAppProcess
import com.syvonix.lib.applet.ipc.ProcessRegistry
import com.syvonix.lib.applet.ipc.RemoteAppletApi
import com.syvonix.lib.applet.ipc.ResultCallback
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingLayout
import com.syvonix.lib.applet.modules.common.getBroadcastPermission
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.storage.AppInfo2
import com.syvonix.lib.applet.utils.SoftKeyboardUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.smtt.sdk.ValueCallback
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.jetbrains.anko.alert

/**
 * Activity 基类
 */
open class FinAppBaseActivity : RxAppCompatActivity() {

    /**
     * The cookie actions get ".appId" appended both when registered and when matched in the
     * receiver, so each applet only reacts to its own.
     */
    companion object {
        private const val TAG = "FinAppBaseActivity"

        // 显式 Intent 参数

        const val EXTRA_FIN_APP_CONFIG = "finAppConfig"
        /**
         * Both extras carry JSON strings that are parsed with mGson in onCreate and onNewIntent.
         */
        const val EXTRA_FIN_APP_INFO = "finAppInfo"

        /**
         * These keys must stay equal to the literal keys of activityTransitionAnim and the keys
         * read from the service map in onCreate, which repeat the same strings.
         */
        const val MAP_KEY_TO_FRONT_ENTER_ANIM = "toFrontEnterAnim"
        const val MAP_KEY_TO_FRONT_EXIT_ANIM = "toFrontExitAnim"
        const val MAP_KEY_TO_BACK_ENTER_ANIM = "toBackEnterAnim"
        const val MAP_KEY_TO_BACK_EXIT_ANIM = "toBackExitAnim"

        /**
         * This action is registered with no appId suffix, so every instance of this activity with
         * a registered receiver gets it.
         */
        const val ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER =
                "ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE =
                "ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_SET =
                "ACTION_SERVICE_SUBSCRIBE_COOKIE_SET"

        const val EXTRA_IS_OPEN_NEW_VERSION_APP = "isOpenNewVersionApp"
        /**
         * A missing session id becomes an empty string, which onAppCreate then compares against
         * the service's session id.
         */
        const val EXTRA_SESSION_ID = "sessionId"
        const val EXTRA_IS_HOT_START = "isHotStart"
    }

    /**
     * Set only by the connection callbacks; it decides whether invokeAidlServerApi runs a call now
     * or queues it.
     */
    private var isServiceConnected = false
    /**
     * Assigned only in onServiceConnected, which is why onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var appAidlServer: RemoteAppletApi

    lateinit var mAppId: String

    lateinit var mFinAppConfig: FinAppConfig

    lateinit var mFinAppInfo: FinAppInfo

    lateinit var mSessionId: String

    /**
     * Set to true when onAppCreate finds that the service's session id differs from mSessionId.
     */
    var mSessionIdInvalid = false

    val mGson: Gson = GsonBuilder().create()

    /**
     * Filled while disconnected, then drained and cleared in onServiceConnected.
     */
    private var toBeInvokedAidlServerApis = ArrayList<AidlApiCall>()

    /**
     * Volatile because onGetAppletInfoSuccess and onGetAppletInfoFailure write it from stub calls
     * that do not switch to the UI thread.
     */
    @Volatile
    var isAppEnable = true

    /**
     * Holds animation resource ids; all four stay 0 until the getActivityTransitionAnim call
     * completes.
     */
    private val activityTransitionAnim =
        mutableMapOf(
            "toFrontEnterAnim" to 0,
            "toFrontExitAnim" to 0,
            "toBackEnterAnim" to 0,
            "toBackExitAnim" to 0
        )

    /**
     * Registered with the service on every connect and unregistered in onDestroy; it holds a
     * reference to this activity.
     */
    private val callback: AppletCallback = MainProcessStub(this)

    /**
     * runIfCurrentActivity compares this value, so an override changes which stub calls reach this
     * activity.
     */
    open val appId: String
        get() = mAppId

    /**
     * Does nothing if the activity manager service cannot be cast; otherwise it brings this task
     * forward with the stored front animations.
     */
    fun moveTaskToFront() {
        FinAppTrace.d(TAG, "onMoveTaskToFront")
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.apply {
            val toFrontEnterAnim = activityTransitionAnim[MAP_KEY_TO_FRONT_ENTER_ANIM] ?: 0
            val toFrontExitAnim = activityTransitionAnim[MAP_KEY_TO_FRONT_EXIT_ANIM] ?: 0

            val options = ActivityOptionsCompat.makeCustomAnimation(
                this@FinAppBaseActivity,
                toFrontEnterAnim,
                toFrontExitAnim
            )

            // Inside apply, this resolves to the ActivityManager three-argument overload, while
            // taskId is this activity's task.
            moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION, options.toBundle())
        }
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // Hides the keyboard before the task leaves, so it does not stay open over the next
        // window.
        SoftKeyboardUtils.hideSoftKeyboard(this)
        val result = super.moveTaskToBack(nonRoot)

        val toBackEnterAnim = activityTransitionAnim[MAP_KEY_TO_BACK_ENTER_ANIM] ?: 0
        val toBackExitAnim = activityTransitionAnim[MAP_KEY_TO_BACK_EXIT_ANIM] ?: 0
        // This is called after super.moveTaskToBack so the back animations replace the default
        // transition for that move.
        overridePendingTransition(toBackEnterAnim, toBackExitAnim)

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first, before the parsing below, which can throw.
        ExceptionHandler.setActivity(this)

        // 外部传参
        val finAppConfig =
            mGson.fromJson(intent.getStringExtra(EXTRA_FIN_APP_CONFIG), FinAppConfig::class.java)
                ?: throw IllegalArgumentException("Invalid finAppConfig, start applet failed.")
        // A missing or null extra makes fromJson return null, and that throws
        // IllegalArgumentException and aborts creation; the config parse above behaves the same
        // way.
        val finAppInfo =
            mGson.fromJson(intent.getStringExtra(EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
                ?: throw IllegalArgumentException("Invalid finAppInfo, start applet failed.")
        // A null or empty appId is rejected the same way. Example: {"appId":""} throws.
        val appId =
            finAppInfo.appId?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("Invalid appId, start applet failed.")

        val appInfo = String.format("Applet [%s] open", appId)
        FinAppTrace.d(TAG, appInfo)

        // Binding starts before the fields are set. The connection callback arrives later on the
        // main thread, so calls queued during onCreate run after it returns, when the lateinit
        // fields are set.
        bindService()

        mFinAppConfig = finAppConfig

        mFinAppInfo = finAppInfo

        mAppId = appId

        // The storage set up here is cleared in onDestroy.
        AppInfo2.init(applicationContext, appId)

        mSessionId = intent.getStringExtra(EXTRA_SESSION_ID) ?: ""
        // Order matters: prepare first, then config and info, then the process identity, and only
        // then parseCustomData, which reads finStoreApp out of mFinAppInfo.info.
        AppState.runtime.apply {
            prepare()

            setFinAppConfig(mFinAppConfig)
            setFinAppInfo(mFinAppInfo)

            // The same four values pid, taskId, activityName and appId are what
            // runIfCurrentActivity later matches.
            setProcess(FinAppProcess(Process.myPid(), taskId, activityName, mAppId))

            bindActivity(this@FinAppBaseActivity)

            parseCustomData(mFinAppInfo.info)

            initActivity(this@FinAppBaseActivity)
        }

        setAppletLabelAndIcon()

        // Queues the session check, and the onAppCreate notice if this activity is the current
        // page.
        onAppCreate()


        // Only certificates for this app's groupId are fetched, and filterIsInstance drops any
        // element that is not a DomainCrt; a null list is passed through as null. The lambda
        // returns null because the queued api type returns Any?.
        invokeAidlServerApi("getDomainCrts", {
            AppState.runtime.setDomainCrts(
                it.getDomainCrts(mFinAppInfo.groupId)?.filterIsInstance<DomainCrt>()
            )
            null
        })

        // Each of the four values is cast to Int. This map replaces the zero defaults that
        // moveTaskToFront and moveTaskToBack read.
        invokeAidlServerApi("getActivityTransitionAnim", {
            val map = it.activityTransitionAnim
            activityTransitionAnim["toFrontEnterAnim"] = map["toFrontEnterAnim"] as Int
            activityTransitionAnim["toFrontExitAnim"] = map["toFrontExitAnim"] as Int
            activityTransitionAnim["toBackEnterAnim"] = map["toBackEnterAnim"] as Int
            activityTransitionAnim["toBackExitAnim"] = map["toBackExitAnim"] as Int
            null
        })

        // Registered with the broadcast permission, so only senders holding it are delivered; a
        // null handler means onReceive runs on the main thread.
        IntentFilter().run {
            addAction(ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER)
            addAction("$ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.$mAppId")
            addAction("$ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.$mAppId")
            registerReceiver(receiver, this, this@FinAppBaseActivity.getBroadcastPermission(), null)
        }
    }

    /**
     * The open hooks from here to getCurrentWebViewURL do nothing by default. MainProcessStub
     * calls most of them only after runIfCurrentActivity matches; some run on the UI thread and
     * some run on the binder thread.
     */
    open fun splashToHome(appInfo: String, openNewVersionFinApp: Boolean) {

    }

    open fun homeToSplash(appInfo: FinAppInfo? = null) {

    }

    open fun onTbsCoreInit() {

    }

    open fun webSubscribeCallbackHandler(
        event: String?,
        params: String?,
        viewId: Int,
        valueCallback: ValueCallback<String>?
    ) {

    }

    open fun serviceSubscribeCallbackHandler(
        event: String?,
        params: String?,
        viewId: Int,
        valueCallback: ValueCallback<String>?
    ) {

    }

    /**
     * By default a back-navigation result only brings this task forward.
     */
    open fun onNavigateBackApp(result: String?) {
        moveTaskToFront()
    }

    /**
     * The null default is what registerCallHandler sends back to the caller unless a subclass
     * overrides it.
     */
    open fun capturePicture(): Bitmap? {
        return null
    }

    open fun onDownloadAppletSuccess() {

    }

    open fun onDownloadAppletFailure() {

    }

    /**
     * Re-enables the app; the info is replaced only when finAppInfo is non-null.
     */
    open fun onGetAppletInfoSuccess(finAppInfo: FinAppInfo?, hasNewVersion: Boolean) {
        isAppEnable = true
        updateFinAppInfo(finAppInfo)
    }

    open fun onGetAppletInfoFailure(title: String, message: String) {
        isAppEnable = false
    }

    /**
     * Uses the appId that is current now, so after onNewIntent it is the new one.
     */
    open fun syncApp() {
        syncApp(mAppId)
    }

    open fun getCurrentWebViewURL(valueCallback: ValueCallback<String>?) {

    }

    fun recordAppletUsage(appId: String) {
        invokeAidlServerApi("recordAppletUsage", {
            it.recordAppletUsage(appId)
        })
    }

    /**
     * apiName is used only for logging, for the "openRoom" check, and to filter queued calls.
     * Calls made while disconnected wait in the queue until the next connect.
     */
    fun invokeAidlServerApi(apiName: String, api: (RemoteAppletApi) -> Any?) {
        Log.d(TAG, "invokeAidlServerApi $apiName isServiceConnected : $isServiceConnected")

        // For "openRoom" the task moves back without finishing, and only after the call actually
        // runs, never when it is merely queued.
        fun moveToBackIfOpenRoom() {
            if (apiName in listOf("openRoom")) {
                val nonRoot = true
                moveTaskToBack(nonRoot)
            }
        }

        fun queueApi() {
            // Every queued call also calls bindService again with the same connection object.
            toBeInvokedAidlServerApis.add(AidlApiCall(apiName, api))
            bindService()
        }

        fun invokeApi() {
            Log.d(TAG, "invokeAidlServerApi $apiName invoked")
            // Exceptions are logged and swallowed, so one failing call does not stop the replay
            // loop in onServiceConnected from running the rest.
            try {
                api(appAidlServer)
            } catch (e: Exception) {
                Log.e(TAG, "invokeAidlServerApi:$apiName", e)
            }
            moveToBackIfOpenRoom()
        }

        when (isServiceConnected) {
            true -> invokeApi()
            else -> queueApi()
        }
    }

    fun getFinAppletStoreName(): String {
        return getFinStoreConfig().storeName
    }

    fun getFinStoreConfig(): FinStoreConfig {
        return mFinAppInfo.finStoreConfig
    }

    /**
     * Returns "" when the info map is null, has no "finStoreApp" key, or holds a value that is not
     * a String.
     */
    fun getFinStoreApp(): String {
        val infoMap = mFinAppInfo.info
        return infoMap?.get("finStoreApp") as? String ?: ""
    }

    fun getFrameworkVersion(): String {
        return mFinAppInfo.frameworkVersion
    }

    /**
     * The value comes from toString, so it differs between activity instances in one process;
     * FinAppProcess matching relies on that.
     */
    val activityName: String
        get() = this.toString()

    /**
     * On API 26, a window that is translucent or floating skips the request entirely. On other
     * versions, any Throwable from super is caught and printed.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            FinAppTrace.d(TAG, "avoid calling setRequestedOrientation when Oreo.")
        } else {
            FinAppTrace.d("sdk int:" + Build.VERSION.SDK_INT + ",isTranslucentOrFloating:" + isTranslucentOrFloating())
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通过反射重置 Activity 的屏幕方向
     */
    private fun fixOrientation(): Boolean {
        // Sets the screenOrientation of the activity's private mActivityInfo to unspecified
        // through reflection; returns false if any step throws.
        return try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the internal Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating; any reflection failure leaves the result false.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
            val styleable = styleableRes.getField("Window").get(null) as IntArray
            val windowRes = obtainStyledAttributes(styleable)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, windowRes) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * The title is set at once. The avatar loads asynchronously and is set on the UI thread; an
     * empty or null avatar and load failures leave the avatar unchanged.
     */
    fun setLoadingLayout(loadingLayout: FinAppletLoadingLayout) {
        loadingLayout.setTitle(mFinAppInfo.appTitle ?: "")
        mFinAppInfo.appAvatar?.let {
            if (it.isNotEmpty()) {
                ImageLoader.get(this).load(it, object : DrawableLoadCallback {
                    override fun onLoadSuccess(r: Drawable) {
                        runOnUiThread {
                            loadingLayout.setAvatar(r)
                        }
                    }

                    override fun onLoadFailure() {
                    }
                })
            }
        }
    }

    /**
     * Checks the session and reports creation to the service; both go through invokeAidlServerApi,
     * so they may run only after connecting.
     */
    private fun onAppCreate() {
        invokeAidlServerApi("getSessionId", { aidlServer ->
            val sessionId = aidlServer.sessionId
            FinAppTrace.d(
                TAG,
                "sessionId:$sessionId,mSessionId:$mSessionId, ${mSessionId == sessionId}"
            )
            // Only when the applet is bound to the main process: a session id that differs from
            // the intent's marks the session invalid, asks the service to kill the process, and
            // shows a non-cancelable alert whose button clears the applet and kills this process.
            if (mFinAppConfig.isBindAppletWithMainProcess) {
                if (sessionId != mSessionId) {
                    this@FinAppBaseActivity.mSessionIdInvalid = true
                    FinAppTrace.d(TAG, "onAppCreate,different sessionId ,kill process")
                    aidlServer.notifyKillProcess(this@FinAppBaseActivity.mAppId)
                    alert {
                        message = mFinAppConfig.killAppletProcessNotice
                            ?: "APP已被关闭，小程序无法单独使用，请您重新打开APP再使用小程序。"
                        positiveButton("确定") {
                            aidlServer.clearApplet(this@FinAppBaseActivity.mAppId)
                            ProcessRegistry.killProcess(this@FinAppBaseActivity)
                        }
                        isCancelable = false
                    }.show()
                }
            }
        })
        FinAppTrace.d(
            TAG,
            "onAppCreate : $mAppId, ${AppState.runtime.getCurrentPage().activityName}, $activityName"
        )
        // Only the activity that the runtime reports as its current page announces creation;
        // destruction in onAppDestroy is gated the same way.
        if (AppState.runtime.getCurrentPage().activityName == this.activityName) {
            invokeAidlServerApi("onAppCreate", {
                it.onAppCreate(
                    FinAppProcess(
                        Process.myPid(),
                        this@FinAppBaseActivity.taskId,
                        this@FinAppBaseActivity.activityName,
                        this@FinAppBaseActivity.mAppId
                    )
                )
            })
        }
    }

    private fun onAppDestroy() {
        FinAppTrace.d(
            TAG,
            "onAppDestroy : $mAppId, ${AppState.runtime.getCurrentPage().activityName}, $activityName"
        )
        if (AppState.runtime.getCurrentPage().activityName == this.activityName) {
            invokeAidlServerApi("onAppDestroy", {
                it.onAppDestroy(
                    FinAppProcess(
                        Process.myPid(),
                        this@FinAppBaseActivity.taskId,
                        this@FinAppBaseActivity.activityName,
                        this@FinAppBaseActivity.mAppId
                    )
                )
            })
        }
    }

    /**
     * Config and info are parsed in separate try blocks, so a bad config does not block the info
     * update; blank extras are ignored. Unlike onCreate, this does not call prepare, bindActivity
     * or initActivity again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        try {
            intent.getStringExtra(EXTRA_FIN_APP_CONFIG)?.takeIf { it.isNotBlank() }?.let {
                val finAppConfig = mGson.fromJson(it, FinAppConfig::class.java)
                mFinAppConfig = finAppConfig
                AppState.runtime.setFinAppConfig(mFinAppConfig)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            intent.getStringExtra(EXTRA_FIN_APP_INFO)?.takeIf { it.isNotBlank() }?.let {
                val finAppInfo = mGson.fromJson(it, FinAppInfo::class.java)
                val appId = finAppInfo.appId
                mFinAppInfo = finAppInfo
                // mSessionId is replaced too, and falls back to "" when the new intent has no
                // session id.
                mAppId = appId
                mSessionId = intent.getStringExtra(EXTRA_SESSION_ID) ?: ""
                AppState.runtime.apply {
                    setFinAppConfig(mFinAppConfig)
                    setFinAppInfo(mFinAppInfo)
                    setProcess(
                        FinAppProcess(
                            Process.myPid(),
                            this@FinAppBaseActivity.taskId,
                            this@FinAppBaseActivity.activityName,
                            this@FinAppBaseActivity.mAppId
                        )
                    )
                    parseCustomData(mFinAppInfo.info)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the current-page check and the service notice happen
        // while this activity is still in place.
        onAppDestroy()

        super.onDestroy()

        // 解绑 aidl 服务
        if (::appAidlServer.isInitialized && appAidlServer.asBinder().isBinderAlive) {
            // The callback is unregistered only if the proxy was ever set and its binder is still
            // alive.
            try {
                appAidlServer.unregisterCallback(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // Unbinds only while connected; the receiver and storage are released unconditionally.
        if (isServiceConnected) {
            unbindService(serviceConnection)
        }

        unregisterReceiver(receiver)

        // 清空存储
        AppInfo2.clearStorage()
    }

    /**
     * If finStoreApp cannot be parsed, the runtime gets a null domain with isTemp false, a null
     * api info list and null menu info.
     */
    private fun parseCustomData(infoMap: Map<String, Any>?) {
        val finAppStore = parseFinStoreApp(infoMap)
        AppState.runtime.apply {
            setDomainConfig(RuntimeDomainConfig(finAppStore?.customData?.appRuntimeDomain, finAppStore?.isTemp ?: false))
            setApiRegistry(AppletApiRegistry(this@FinAppBaseActivity, finAppStore?.customData?.apiInfo))
            setMenuInfo(finAppStore?.customData?.menuInfo)
            attachPages(this@FinAppBaseActivity, pages)
        }
    }

    /**
     * infoMap is only checked for null; the JSON itself comes from getFinStoreApp, which reads
     * mFinAppInfo.info. Malformed JSON prints the stack trace and yields null.
     */
    private fun parseFinStoreApp(infoMap: Map<String, Any>?): FinStoreApp? {
        var finStoreApp: FinStoreApp? = null
        if (infoMap != null) {
            val finStoreAppJson = getFinStoreApp()
            try {
                finStoreApp = mGson.fromJson(finStoreAppJson, FinStoreApp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return finStoreApp
    }

    /**
     * Binds the package's own service by action; BIND_AUTO_CREATE creates it if it is not running.
     */
    private fun bindService() {
        Log.d(TAG, "bindService")
        bindService(
            Intent()
                .setPackage(packageName)
                .setAction("$packageName.action.APP_AIDL_SERVER"),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * aidl 服务连接回调
     */
    private val serviceConnection = object : ServiceConnection {

        // asInterface wraps the binder before the null check, so appAidlServer is set even when
        // the binder is null.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            appAidlServer = RemoteAppletApi.Stub.asInterface(binder)

            binder?.let {
                try {
                    // When the service process dies, the recipient unlinks itself. If the applet
                    // is bound to the main process it kills this process; in either case it then
                    // binds again.
                    it.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            it.unlinkToDeath(this, 0)

                            FinAppTrace.d(
                                TAG,
                                "binderDied, Binder remote service once again"
                            )
                            if (mFinAppConfig.isBindAppletWithMainProcess) {
                                FinAppTrace.d(
                                    TAG,
                                    "binderDied,kill process"
                                )
                                ProcessRegistry.killProcess(this@FinAppBaseActivity)
                            }
                            bindService()
                        }
                    }, 0)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            // Set before the replay so each replayed invokeAidlServerApi runs directly instead of
            // queueing again.
            isServiceConnected = true

            try {
                appAidlServer.registerCallback(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            Log.d(
                TAG,
                "onServiceConnected toBeInvokedAidlServerApi : $toBeInvokedAidlServerApis"
            )

            // Calls named registerListener or unregisterListener are dropped from the replay and
            // then lost when the queue is cleared.
            toBeInvokedAidlServerApis
                    .filter { it.apiName !in listOf("registerListener", "unregisterListener") }
                    .forEach { invokeAidlServerApi(it.apiName, it.api) }

            toBeInvokedAidlServerApis.clear()
        }

        // Later calls will queue until the next connect, but appAidlServer still refers to the old
        // proxy.
        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceConnected = false
            Log.d(TAG, "onServiceDisconnected")
        }
    }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            FinAppTrace.e(TAG, "action:${intent.action}")
            when (intent.action) {
                // The handler gets viewId 0 and a null callback, so this path has no way to reply.
                ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER -> {
                    val event = intent.getStringExtra("event")
                    val params: String? = intent.getStringExtra("params")
                    serviceSubscribeCallbackHandler(event, params, 0, null)
                }
                "$ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.$mAppId" -> {
                    val url = intent.getStringExtra("url")
                    WebViewCookieManager().removeCookie(url)
                }
                "$ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.$mAppId" -> {
                    val url = intent.getStringExtra("url")
                    val cookie = intent.getStringExtra("cookie")
                    WebViewCookieManager().setCookie(url, cookie)
                }
            }
        }
    }

    /**
     * Stub methods run on binder threads. Those that touch views switch to the UI thread, and most
     * methods act only for the activity that runIfCurrentActivity matches.
     */
    private class MainProcessStub(private val activity: FinAppBaseActivity) : AppletCallback.Stub() {
        override fun syncDomainCrts(organId: String, domainCrts: MutableList<Any>) {
            FinAppTrace.d(
                TAG,
                "syncDomainCrts $organId, ${activity.mFinAppInfo.groupId}, \r\n $domainCrts"
            )
            // Certificates are applied only for this app's groupId. Example: with 3 DomainCrt
            // entries and 1 other object, the runtime gets 3.
            if (organId == activity.mFinAppInfo.groupId) {
                val crts = ArrayList<DomainCrt>()
                domainCrts.forEach {
                    if (it is DomainCrt) {
                        crts.add(it)
                    }
                }
                AppState.runtime.setDomainCrts(crts)
            }
        }

        /**
         * Not gated by runIfCurrentActivity, so every registered instance syncs.
         */
        override fun syncApp() {
            activity.syncApp()
        }

        override fun getMainProcessPid(): Int {
            return Process.myPid()
        }

        override fun splashToHome(finAppProcess: FinAppProcess, appInfo: String, openNewVersionFinApp: Boolean) {
            runIfCurrentActivity(finAppProcess) {
                activity.splashToHome(appInfo, openNewVersionFinApp)
            }
        }

        override fun onNavigateBackApp(finAppProcess: FinAppProcess, result: String?) {
            runIfCurrentActivity(finAppProcess) {
                activity.onNavigateBackApp(result)
            }
        }

        override fun onDownloadAppletSuccess(finAppProcess: FinAppProcess) {
            runIfCurrentActivity(finAppProcess) {
                activity.onDownloadAppletSuccess()
            }
        }

        override fun onDownloadAppletFailure(finAppProcess: FinAppProcess) {
            runIfCurrentActivity(finAppProcess) {
                activity.onDownloadAppletFailure()
            }
        }

        /**
         * An applet event only brings the matched activity's task forward.
         */
        override fun onAppletEvent(finAppProcess: FinAppProcess) {
            runIfCurrentActivity(finAppProcess) {
                activity.moveTaskToFront()
            }
        }

        override fun onTbsCoreInit() {
            activity.onTbsCoreInit()
        }

        /**
         * The ResultCallback is wrapped as a ValueCallback, so the subclass's answer goes straight
         * back to the caller.
         */
        override fun subscribeWebCallback(finAppProcess: FinAppProcess, event: String?, params: String?, webviewId: Int, callback: ResultCallback) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    activity.webSubscribeCallbackHandler(
                            event,
                            params,
                            webviewId,
                            ValueCallback { s -> callback.onResult(s) }
                    )
                }
            }
        }

        override fun subscribeServiceCallback(finAppProcess: FinAppProcess, event: String?, params: String?, sequenceId: Int, callback: ResultCallback) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    activity.serviceSubscribeCallbackHandler(event, params, sequenceId,
                            ValueCallback { s -> callback.onResult(s) })
                }
            }
        }

        /**
         * Answers with whatever capturePicture returns, null by default.
         */
        override fun registerCallHandler(finAppProcess: FinAppProcess, callback: CallHandler) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    callback.onResult(activity.capturePicture())
                }
            }
        }

        override fun notifyCallbackResult(finAppProcess: FinAppProcess, callback: ResultCallback) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    activity.getCurrentWebViewURL(ValueCallback { s -> callback.onResult(s) })
                }
            }
        }

        /**
         * If no mainProcessCallHandler is set, nothing runs and resultCallback is never invoked.
         */
        override fun onMainProcessCall(finAppProcess: FinAppProcess, name: String, params: String?, resultCallback: ResultCallback?) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    FinAppProcessClient.mainProcessCallHandler?.onMainProcessCall(name, params, resultCallback)
                }
            }
        }

        /**
         * appInfo arrives as JSON and is parsed with the activity's Gson before the hook is
         * called.
         */
        override fun homeToSplash(finAppProcess: FinAppProcess, appInfo: String) {
            runIfCurrentActivity(finAppProcess) {
                activity.runOnUiThread {
                    activity.homeToSplash(activity.mGson.fromJson(appInfo, FinAppInfo::class.java))
                }
            }
        }

        /**
         * The applet info success and failure hooks run directly on the binder thread, with no
         * UI-thread switch.
         */
        override fun onGetAppletInfoFailure(finAppProcess: FinAppProcess, title: String, message: String) {
            runIfCurrentActivity(finAppProcess) {
                activity.onGetAppletInfoFailure(title, message)
            }
        }

        override fun onGetAppletInfoSuccess(finAppProcess: FinAppProcess, appInfo: String, hasNewVersion: Boolean) {
            runIfCurrentActivity(finAppProcess) {
                activity.onGetAppletInfoSuccess(
                        activity.mGson.fromJson(appInfo, FinAppInfo::class.java),
                        hasNewVersion
                )
            }
        }

        /**
         * All four fields must match. Example: two instances in the same pid and task with the
         * same appId differ in activityName, so only one of them runs func.
         */
        private fun runIfCurrentActivity(process: FinAppProcess, func: () -> Unit) {
            if (process.pid == Process.myPid()
                    && process.taskId == activity.taskId
                    && process.activityName == activity.activityName
                    && process.appId == activity.appId) {
                func()
            }
        }

    }

    /**
     * The FinAppProcess carries the given appId rather than mAppId.
     */
    private fun syncApp(appId: String) {
        invokeAidlServerApi("syncApp", {
            it.syncApp(
                    FinAppProcess(
                            Process.myPid(),
                            this@FinAppBaseActivity.taskId,
                            this@FinAppBaseActivity.activityName,
                            appId
                    )
            )
        })
    }

    /**
     * The task moves back first; the service is then notified, at once or after connecting, and a
     * RemoteException there is caught inside the lambda.
     */
    fun onNavigationBarCloseButtonClicked() {
        moveTaskToBack(true)
        invokeAidlServerApi("onNavigationBarCloseButtonClicked", {
            try {
                it.onNavigationBarCloseButtonClicked(mAppId)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        })
    }

    fun isHideNavigationBarCloseButton(): Boolean {
        // A null uiConfig counts as false.
        return mFinAppConfig.uiConfig?.isHideNavigationBarCloseButton == true
    }

    private fun updateFinAppInfo(finAppInfo: FinAppInfo?) {
        // A null info is ignored. Otherwise the runtime and the custom data are refreshed from the
        // new info.
        finAppInfo ?: return
        mFinAppInfo = finAppInfo
        AppState.runtime.setFinAppInfo(mFinAppInfo)
        parseCustomData(mFinAppInfo.info)
    }

    private fun setAppletLabelAndIcon() {
        // The task gets its title at once. Once the avatar bitmap loads, the description is
        // replaced with the title and icon on the UI thread; on failure only the title stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val title = mFinAppInfo.appTitle ?: ""
            setTaskDescription(ActivityManager.TaskDescription(title))
            ImageLoader.get(this).load(mFinAppInfo.appAvatar, object : BitmapLoadCallback {
                override fun onLoadSuccess(bitmap: Bitmap) {
                    runOnUiThread {
                        setTaskDescription(ActivityManager.TaskDescription(title, bitmap))
                    }
                }

                override fun onLoadFailure() {

                }
            })
        }
    }
}
