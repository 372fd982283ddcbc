/*
 * Launches applets from a local package or after fetching metadata and downloading a package from
 * the store API. It keeps the persisted applet records and archive files current and syncs
 * per-applet domain certificates to the applet process. launch chooses between two paths. One
 * starts the local copy and checks for an update 500 ms later; the other fetches info and
 * downloads first. Both paths run getAppletInfo, then frameworkManager.fetchFramework, then
 * finAppDownloader.download, then saveApplet, and report progress through AppletIpc. close runs a
 * WiFi-only batch update check of recently used applets for this API server, throttled to once per
 * day by a persisted timestamp. Network results are observed on the Android main thread.
 */
package com.syvonix.lib.applet.modules.store

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.filestore.AppStores
import com.syvonix.lib.applet.external.retrofit2.HttpException
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpc
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.LicenseConfigManager
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.isGreaterThan
import com.syvonix.lib.applet.modules.ext.isLessOrEqual
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.replaceAppletName
import com.syvonix.lib.applet.modules.ext.showToast
import com.syvonix.lib.applet.framework.FrameworkManager
import com.syvonix.lib.applet.modules.grayrelease.GrayVersionStore
import com.syvonix.lib.applet.modules.report.CommonReporter
import com.syvonix.lib.applet.privatereport.PrivateReporter
import com.syvonix.lib.applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.rest.model.DomainCrtListResp
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.Exp
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReqListItem
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.Response
import com.syvonix.lib.applet.rest.model.ValidateDomainCrtValue
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.sync.FinAppDownloader
import com.syvonix.lib.applet.utils.Preference
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.hashMd5

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FilenameFilter
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Store implementation bound to one FinStoreConfig. Property initializers run before the init
 * block, so appArchiveDir and the preference key are built from the config before fetchConfig is
 * called.
 */
class AppletStore(
    val application: Application,
    val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) : Store {

    /**
     * 86400000 ms is 24 × 60 × 60 × 1000, the minimum gap close() keeps between two batch update
     * checks.
     */
    companion object {
        // 一天
        private const val CHECK_FOR_UPDATES_INTERVAL = 86400000L
    }

    /**
     * Created on first access and given this store; the init block forces its creation by calling
     * start().
     */
    val privateReporter by lazy { PrivateReporter(application, finAppConfig, this) }
    val commonReporter by lazy { CommonReporter(application, finAppConfig, this) }
    /**
     * Downloads a package into appArchiveDir and reports the extracted location under the
     * "appPath" key of the success map.
     */
    val finAppDownloader by lazy { FinAppDownloader(finAppConfig, config) }
    /**
     * Every download path in this class first fetches the framework for the applet's groupId
     * through this manager and records that framework version on the saved applet.
     */
    val frameworkManager by lazy {
        FrameworkManager(
            application,
            finAppConfig,
            config
        )
    }
    /**
     * Exposed through getService(); its check() result gates both launch and getAppletInfo.
     */
    private val licenseConfigManager by lazy { LicenseConfigManager(application, config) }
    /**
     * Computed once on first use; only the gray-release request in getAppletInfo sends it.
     */
    val deviceId by lazy { DeviceManager(application).getDeviceId() }

    /**
     * Persisted applet records keyed by app id: getLocalApplet reads them and saveApplet writes
     * them.
     */
    private val finAppletStore = AppStores.getAppletStore()
    /**
     * A function reference, not a store: each call domainCrtStoreRef(appId) returns the domain
     * certificate store for that id.
     */
    val domainCrtStoreRef = AppStores::domainCrtStore

    /**
     * Download target for finAppDownloader and the directory that findOldArchiveFile scans for
     * stale archives.
     */
    val appArchiveDir: String =
        StorageUtil.getAppArchiveDir(application, config.storeName)

    /**
     * The preference key includes apiServer, so each server keeps its own timestamp; the default 0
     * means no check yet, which lets the first check run at once.
     */
    var lastIntervalCheckForUpdatesTime: Long by Preference(
        application,
        config.apiServer + "_lastIntervalCheckForUpdatesTime",
        0L
    )

    override fun getConfig(): FinStoreConfig {
        return finStoreConfig
    }

    override fun getService(): LicenseConfigManager {
        return licenseConfigManager
    }

    /**
     * Starts the license config fetch and the private reporter as soon as the store is
     * constructed.
     */
    init {
        getService().fetchConfig()
        privateReporter.start()
    }

    /**
     * Sends decoded certificates for appId to the applet process. Each stored entry is
     * deep-copied, so the domain normalisation and decoding below change only the copy, not the
     * stored record. When the store has nothing, an empty list is still sent.
     */
    private fun syncDomainCrts(appId: String) {
        val finoLicenseService = FinoChatSDKCoreClient.getInstance().finoLicenseService()
        val decodedDomainCrts = domainCrtStoreRef(appId).load()?.map { decodedDomainCrt ->
            decodedDomainCrt.deepCopy().also { item ->
                item.domain = (item.domain ?: "")
                    .removePrefix("http://")
                    .removePrefix("https://")
                    .substringBefore("/")
                    .substringBefore(":")
                    .substringBefore("\uff1a") // 中文的":"

                // Tries decodeKeyBySMx first and falls back to decodeKey only when the first
                // result is null or blank. Both calls get the full cipher length, and a null crt
                // is decoded as an empty string.
                item.crt.let { crt ->
                    val cipherText = crt ?: ""
                    val keyLength = cipherText.length
                    var plainText = finoLicenseService.decodeKeyBySMx(cipherText, keyLength)
                    if (plainText.isNullOrBlank()) {
                        plainText = finoLicenseService.decodeKey(cipherText, keyLength)
                    }
                    item.crt = plainText
                }
            }
        } ?: emptyList()

        FinAppTrace.d("FinAppStore", "syncDomainCrts \r\n $decodedDomainCrts")
        AppletIpc.syncDomainCrts(appId, decodedDomainCrts)
    }

    /**
     * Despite its name, performs the batch update check. It returns early when not on WiFi, when
     * the last successful check was under a day ago, or when no used applets belong to this
     * server.
     */
    override fun close() {
        if (!NetworkUtils.isWifi(application)) {
            FinAppTrace.d("FinAppStore", "intervalCheckForUpdates current network is not WiFi")
            return
        }
        // Worked example: last check at 1,000,000 and now at 50,000,000 gives t = 49,000,000,
        // which is under 86,400,000, so the method returns. A stored 0 skips the throttle.
        if (lastIntervalCheckForUpdatesTime > 0L) {
            val t = System.currentTimeMillis() - lastIntervalCheckForUpdatesTime
            if (t < CHECK_FOR_UPDATES_INTERVAL) {
                FinAppTrace.d("FinAppStore", "intervalCheckForUpdates : $t")
                return
            }
        }

        val apiServer = config.apiServer
        // Keeps only used applets whose apiUrl equals the current server, then takes the first
        // appletIntervalUpdateLimit of them in the order getUsedApplets returns.
        val localUsedApplets = FinAppClient.appletApiManager.getUsedApplets()
            .filter { it.apiUrl == apiServer }
            .take(finAppConfig.appletIntervalUpdateLimit)

        if (localUsedApplets.isEmpty()) {
            FinAppTrace.d("FinAppStore", "intervalCheckForUpdates usedApplets is empty")
            return
        }
        val appletApi = AppletStoreApiProvider.getStoreApi()
        val storeConfig = gSon.toJson(config)

        // Pairs each applet id with its stored gray-release version configs so the server can
        // resolve a version per applet.
        val list: List<GrayAppletVersionBatchReqListItem> = localUsedApplets.map {
            val appletId = it.id
            val grayAppletVersionConfigs = GrayVersionStore.get(it.id)
            GrayAppletVersionBatchReqListItem(appletId, grayAppletVersionConfigs)
        }
        val body = GrayAppletVersionBatchReq(list, Exp())
        // The body is signed with sdkSecret and cryptType before it is sent.
        body.generateSign(config.sdkSecret, config.cryptType)

        // The timestamp is updated on any successful response, even an empty list; an error leaves
        // it unchanged, so the next close() call may retry. Each returned applet gets its
        // framework fetched before updateApplet, and a framework failure is ignored.
        appletApi.getGrayAppletVersionBatch(storeConfig, body)
            .map { response -> response.data!!.succDataList?.map { appletResp -> appletResp.toFinApplet(apiServer) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finApplets ->
                lastIntervalCheckForUpdatesTime = System.currentTimeMillis()
                if (finApplets.isNullOrEmpty()) {
                    FinAppTrace.d("FinAppStore", "finApplets is $finApplets")
                } else {
                    for (applet in finApplets) {
                        frameworkManager.fetchFramework(
                            applet.groupId,
                            { info ->
                                updateApplet(applet, info)
                            }, {})
                    }
                }
            }, { error ->
                FinAppTrace.e(
                    "FinAppStore",
                    error.localizedMessage
                )
            })
    }

    /**
     * Downloads and persists a newer package found by the batch check. It returns early when the
     * local record has the same version, sequence and fileMd5, with a null local md5 compared as
     * "".
     */
    private fun updateApplet(applet: FinApplet, frameworkInfo: FrameworkInfo) {
        val localApplet = getLocalApplet(applet.id, null)
        if (localApplet != null && localApplet.version == applet.version
            && localApplet.sequence == applet.sequence && (localApplet.fileMd5
                ?: "") == applet.fileMd5
        ) {
            FinAppTrace.d(
                "FinAppStore",
                "The applet with same version and sequence already exists, it does not need to be updated"
            )
            return
        }

        // WiFi is checked again here because this runs after the asynchronous batch request and
        // framework fetch.
        if (!NetworkUtils.isWifi(application)) {
            FinAppTrace.d(
                "FinAppStore",
                "intervalCheckForUpdates current network is not WiFi"
            )
            return
        }

        finAppDownloader.download(applet, appArchiveDir, object : FinCallback<Map<String, String>> {
            override fun onSuccess(map: Map<String, String>) {
                // No usable local record: the server applet itself is saved with the new path and
                // the current time as last use.
                if (localApplet == null) {
                    applet.apply {
                        timeLastUsed = System.currentTimeMillis()
                        path = map["appPath"]
                    }
                    saveApplet(applet)
                } else {
                    // Updates the existing record in place so that fields not copied here keep
                    // their local values. It also stores the framework version that was fetched
                    // before the download, then persists the record.
                    localApplet.apply {
                        id = applet.id
                        description = applet.description
                        appType = applet.appType
                        developer = applet.developer
                        group = applet.group
                        icon = applet.icon
                        info = applet.info
                        name = applet.name
                        osType = applet.osType
                        state = applet.state
                        tag = applet.tag
                        thumbnail = applet.thumbnail
                        timeLastUsed = applet.timeLastUsed
                        type = applet.type
                        url = applet.url
                        timeLastUsed = System.currentTimeMillis()
                        version = applet.version
                        versionDescription = applet.versionDescription
                        sequence = applet.sequence
                        fileMd5 = applet.fileMd5 ?: ""
                        apiUrl = applet.apiUrl
                        frameworkVersion = frameworkInfo.version
                        inGrayRelease = applet.inGrayRelease
                        path = map["appPath"]
                        saveApplet(this)
                    }
                }
            }

            override fun onError(code: Int, error: String) {
                FinAppTrace.d(
                    "FinAppStore",
                    "intervalCheckForUpdates downloadApplet $code & $error"
                )
            }

            override fun onProgress(status: Int, error: String) {
            }
        })
    }

    /**
     * Entry point for opening an applet. A failed license check or a failed service check shows a
     * toast, records an event with a null sequence counted as 0, and stops there.
     */
    override fun launch(
        context: Context,
        appId: String,
        sequence: Int?,
        startParams: FinAppInfo.StartParams?,
        fromAppId: String?
    ) {
        FinAppTrace.trace(appId, "start")
        if (!FinAppClient.checkLicense()) {
            recordAndToast(context, appId, sequence
                ?: 0, R.string.fin_applet_app_key_is_invalid)
            return
        }
        if (!getService().check()) {
            recordAndToast(context, appId, sequence
                ?: 0, R.string.fin_applet_api_url_is_invalid)
            return
        }

        // A record comes back only when its package file is still usable; see getLocalApplet for
        // the conditions.
        val file = getLocalApplet(appId, sequence)

        FinAppTrace.d("FinAppStore", "Downloaded applet : ${file?.version}-${file?.sequence}")
        // No usable local package means fetch and download first. A sequence that isLessOrEqual(0)
        // treats as "latest" starts the local copy at once. An explicit positive sequence always
        // goes through the server, even when a local copy exists.
        if (file == null) {
            //包不存在，下载后再安装
            fetchAppletInfo(context, appId, sequence, startParams, file, fromAppId)
        } else if (sequence.isLessOrEqual(0)) {
            //如果文件存在，启动最新版
            launchApplet(context, appId, sequence, startParams, file, fromAppId)
        } else {
            fetchAppletInfo(context, appId, sequence, startParams, file, fromAppId)
        }

        // Runs after either branch is dispatched, but not after the early license or service
        // returns.
        commonReporter.report()
    }

    /**
     * Starts the locally stored package immediately, then refreshes its info from the server and
     * downloads a newer package in the background when one exists.
     */
    private fun launchApplet(
        context: Context,
        appId: String,
        sequence: Int?,
        startParams: FinAppInfo.StartParams?,
        appletStore: FinApplet,
        fromAppId: String?
    ) {
        val info = FinAppInfo()
        info.appId = appletStore.id
        info.userId = appletStore.developer
        info.appPath = appletStore.path
        info.appAvatar = appletStore.icon
        info.appDescription = appletStore.description
        info.appGroup = appletStore.group
        info.appTag = appletStore.tag
        info.appTitle = appletStore.name
        info.appThumbnail = appletStore.thumbnail
        info.appVersion = appletStore.version
        info.appVersionDescription = appletStore.versionDescription
        info.sequence = appletStore.sequence
        info.grayVersion = appletStore.inGrayRelease
        info.groupId = appletStore.groupId
        info.groupName = appletStore.groupName
        info.startParams = startParams
        info.info = appletStore.info
        info.fromAppId = fromAppId
        info.finStoreConfig = config
        info.frameworkVersion = appletStore.frameworkVersion

        // Looked up before deleteArchive runs, so the flag passed to startApplet tells whether a
        // stale archive existed at launch time.
        val find = findOldArchiveFile(appletStore)
        FinAppTrace.trace(appId, "launch")
        AppletIpc.startApplet(context, info, find != null)
        deleteArchive(appletStore)
        // 启动本地包后，延迟向服务器检查是否有更新
        Completable.complete().delay(500, TimeUnit.MILLISECONDS).subscribe {
            FinAppTrace.trace(appId, "get_info")
            getAppletInfo(appId, sequence, object : FinCallback<FinApplet> {
                override fun onSuccess(result: FinApplet) {
                    FinAppTrace.trace(appId, "get_info_done")
                    // The server's info field is copied into both the launch info and the stored
                    // record, and saved even when no package update is needed.
                    info.info = result.info
                    appletStore.info = result.info
                    saveApplet(appletStore)
                    // An update is needed when any of version, sequence or md5 differs; a null
                    // local md5 is compared as "".
                    val needUpdate = !(appletStore.version == result.version
                            && appletStore.sequence == result.sequence
                            && (appletStore.fileMd5 ?: "") == result.fileMd5)
                    if (needUpdate) {
                        // The running applet is told whether an update is pending before the
                        // framework fetch and download start.
                        updateAppInfo(appId, info, true)
                    } else {
                        FinAppTrace.d(
                            "FinAppStore",
                            "The applet with same version and sequence already exists, it does not need to be updated"
                        )
                        updateAppInfo(appId, info, false)
                    }
                    // The framework is fetched in both cases, so the stored frameworkVersion
                    // follows the server even when the package is unchanged.
                    frameworkManager.fetchFramework(result.groupId,
                        { frameworkInfo ->
                            val frameworkVersion = frameworkInfo.version
                            if (needUpdate) {
                                FinAppTrace.trace(appId, "download")
                                finAppDownloader.download(result, appArchiveDir,
                                    object : FinCallback<Map<String, String>> {
                                        // Copies every server field onto the local record, points
                                        // path at the new package, saves it, and then stops the
                                        // running applet through IPC.
                                        override fun onSuccess(map: Map<String, String>) {
                                            appletStore.id = result.id
                                            appletStore.description = result.description
                                            appletStore.appType = result.appType
                                            appletStore.developer = result.developer
                                            appletStore.group = result.group
                                            appletStore.groupId = result.groupId
                                            appletStore.groupName = result.groupName
                                            appletStore.icon = result.icon
                                            appletStore.info = result.info
                                            appletStore.name = result.name
                                            appletStore.osType = result.osType
                                            appletStore.state = result.state
                                            appletStore.tag = result.tag
                                            appletStore.thumbnail = result.thumbnail
                                            appletStore.timeLastUsed = result.timeLastUsed
                                            appletStore.type = result.type
                                            appletStore.url = result.url
                                            appletStore.timeLastUsed = System.currentTimeMillis()
                                            appletStore.version = result.version
                                            appletStore.versionDescription = result.versionDescription
                                            appletStore.sequence = result.sequence
                                            appletStore.fileMd5 = result.fileMd5 ?: ""
                                            appletStore.apiUrl = result.apiUrl
                                            appletStore.frameworkVersion = frameworkVersion
                                            appletStore.inGrayRelease = result.inGrayRelease
                                            appletStore.path = map["appPath"]
                                            saveApplet(appletStore)
                                            stopApplet(appId)
                                            FinAppTrace.trace(appId, "download_done")
                                        }

                                        // A failed download still saves a changed framework
                                        // version before reporting the failure to the applet
                                        // process.
                                        override fun onError(code: Int, error: String) {
                                            if (appletStore.frameworkVersion != frameworkVersion) {
                                                appletStore.frameworkVersion = frameworkInfo.version
                                                saveApplet(appletStore)
                                            }
                                            onDownloadFailure(appId)
                                        }

                                        override fun onProgress(status: Int, error: String) {
                                        }
                                    })
                            } else if (appletStore.frameworkVersion != frameworkVersion) {
                                appletStore.frameworkVersion = frameworkInfo.version
                                saveApplet(appletStore)
                            }
                        }, {
                            // A framework fetch failure shows a fixed toast and skips the
                            // download.
                            context.showToast("获取基础库失败")
                        })
                }

                override fun onError(code: Int, error: String) {
                    FinAppTrace.e("FinAppStore", "startApp local not null getAppletInfo error : $code & $error")
                    // Only codes ≤ 4 show the error screen. getAppletInfo uses 0 for timeouts and
                    // -1 for other non-HTTP errors, so those qualify, while HTTP statuses such as
                    // 403 or 404 only log here.
                    if (code.isLessOrEqual(4)) {
                        recordErrorAndToast(context, appId, error)
                    }
                }

                override fun onProgress(status: Int, error: String) {
                }
            })
            // Requests domain certificates using the group id from the launch info, while the info
            // request is still running.
            getDomainCrts(info.groupId)
        }
    }

    private fun stopApplet(appId: String) {
        AppletIpc.stopApplet(appId)
    }

    private fun onDownloadFailure(appId: String) {
        AppletIpc.onDownloadFailure(appId)
    }

    /**
     * Path used when no usable local package exists or an explicit sequence was asked for. It
     * shows loading, fetches info, pushes it to the applet process, fetches the framework,
     * downloads, saves the record and launches the downloaded package.
     */
    private fun fetchAppletInfo(
        context: Context,
        appId: String,
        sequence: Int?,
        startParams: FinAppInfo.StartParams?,
        appletStore: FinApplet?,
        fromAppId: String?
    ) {
        val info = FinAppInfo()
        info.appId = appId
        info.fromAppId = fromAppId
        info.finStoreConfig = config
        AppletIpc.startLoading(context, info)
        FinAppTrace.trace(appId, "get_info")
        // When offline, it shows an error with the configured applet text; no request is made and
        // no event is recorded.
        if (!NetworkUtils.isConnected(context)) {
            val title = context.getString(R.string.fin_applet_network_is_not_connected)
            val message = context.getString(R.string.fin_applet_check_network_then_start_applet)
            AppletIpc.showError(appId, title, message.replaceAppletName(finAppConfig.appletText))
            return
        }

        getAppletInfo(appId, sequence, object : FinCallback<FinApplet> {
            override fun onSuccess(result: FinApplet) {
                info.apply {
                    this.appId = result.id
                    userId = result.developer
                    appAvatar = result.icon
                    appDescription = result.description
                    appGroup = result.group
                    appTag = result.tag
                    appTitle = result.name
                    appThumbnail = result.thumbnail
                    appVersion = result.version
                    appVersionDescription = result.versionDescription
                    this.sequence = result.sequence
                    grayVersion = result.inGrayRelease
                    groupId = result.groupId
                    groupName = result.groupName
                    this.startParams = startParams
                    this.info = result.info
                    frameworkVersion = result.frameworkVersion
                }
                // needUpdate is always true here, because this path always downloads a package.
                updateAppInfo(appId, info, true)
                FinAppTrace.trace(appId, "get_info_done")
                //下载
                FinAppTrace.trace(appId, "download")
                frameworkManager.fetchFramework(result.groupId,
                    { frameworkInfo ->
                        finAppDownloader.download(result, appArchiveDir,
                            object : FinCallback<Map<String, String>> {
                                override fun onSuccess(map: Map<String, String>) {
                                    // Framework version and path are set before saving.
                                    // getLocalApplet rejects records whose frameworkVersion is
                                    // null or whose path is empty, so this makes the saved record
                                    // usable for later launches.
                                    result.frameworkVersion = frameworkInfo.version
                                    result.path = map["appPath"]
                                    saveApplet(result)
                                    info.frameworkVersion = frameworkInfo.version
                                    info.appPath = result.path
                                    FinAppTrace.trace(appId, "download_done")
                                    FinAppTrace.trace(appId, "launch")
                                    // Launches through launchDownloadedApplet, and deleteArchive
                                    // then removes one stale archive for this applet.
                                    AppletIpc.launchDownloadedApplet(context, info, true)
                                    deleteArchive(result)
                                }

                                override fun onError(code: Int, error: String) {
                                    // Records the failed download with the server's version,
                                    // sequence and group id, using empty strings when they are
                                    // missing.
                                    recordEvent(
                                        appId,
                                        result.version ?: "",
                                        result.sequence.orZero(),
                                        result.inGrayRelease,
                                        result.frameworkVersion ?: "",
                                        result.groupId ?: "",
                                        config.apiServer ?: "",
                                        error
                                    )
                                    onDownloadFailure(appId)
                                }

                                override fun onProgress(status: Int, error: String) {
                                }
                            })
                    }, {
                        context.showToast("获取基础库失败")
                    })
                // Certificate sync starts right after the info succeeds and runs alongside the
                // framework fetch and download.
                getDomainCrts(result.groupId)
            }

            // A failed info request shows the mapped error screen and records an event without
            // version details.
            override fun onError(code: Int, error: String) {
                recordErrorAndToast(context, appId, error)
                recordEvent(appId, "", sequence.orZero(), false, "", "", config.apiServer, error)
            }

            override fun onProgress(status: Int, error: String) {
            }
        })
    }

    /**
     * A sequence that isLessOrEqual(0) accepts asks the gray-release endpoint, sending the device
     * id and stored gray configs. Otherwise it asks for that exact sequence. The url strings are
     * only used for error reporting: for app "a1" and sequence 3 the url is apiServer +
     * "runtime/app/a1/3".
     */
    private fun getAppletInfo(appId: String, sequence: Int?, callback: FinCallback<FinApplet>) {
        var url = ""
        var errorMsg = ""
        val apiServer = config.apiServer
        var single: Single<Response<FinStoreApp>>? = if (sequence.isLessOrEqual(0)) {
            url = apiServer + "runtime/gray-release/app"
            val appletApi = AppletStoreApiProvider.getStoreApi()
            val storeConfig = gSon.toJson(config)
            val deviceId = deviceId
            val req = GrayAppletVersionReq(appId, GrayVersionStore.get(appId), Exp())
            req.generateSign(config.sdkSecret, config.cryptType)
            appletApi.getGrayAppletVersion(storeConfig, deviceId, req)
        } else {
            url = apiServer + "runtime/app/" + appId + "/" + sequence
            val appletApi = AppletStoreApiProvider.getStoreApi()
            val storeConfig = gSon.toJson(config)
            appletApi.getAppletInfo(storeConfig, appId, sequence!!)
        }
        // When the service check fails, the prepared request is dropped and never subscribed.
        if (!getService().check()) {
            single = null
        }

        // Converts the response data to a FinApplet tagged with the current apiServer.
        single?.map { response -> response.data!!.toFinApplet(config.apiServer) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ finApplet ->
                callback.onSuccess(finApplet)
            }, { throwable ->
                if (throwable is HttpException) {
                    val code = throwable.code()
                    val response = throwable.response()
                    val errorBody = response?.errorBody()?.string()
                    val responseError = getResponseError(errorBody)
                    // For 403 and 404 the server errcode is passed on, and for other statuses the
                    // error text. recordErrorAndToast matches these strings to choose its title
                    // and message, falling back to a generic one.
                    when (code) {
                        403 -> callback.onError(code, responseError?.errcode ?: "")
                        404 -> callback.onError(code, responseError?.errcode ?: "")
                        else -> callback.onError(code, responseError?.error ?: "")
                    }
                    // For reporting, the url is replaced with the URL actually requested, or ""
                    // when it is not available.
                    url = response?.raw()?.request()?.url()?.toString() ?: ""
                    errorMsg = errorBody ?: ""
                } else if (throwable is SocketTimeoutException) {
                    // Timeouts report code 0, and fall back to "Socket timeout" when the message
                    // is blank.
                    errorMsg = (throwable.localizedMessage ?: "").ifBlank { "Socket timeout" }
                    callback.onError(0, errorMsg)
                } else {
                    errorMsg = throwable.localizedMessage ?: ""
                    callback.onError(-1, errorMsg)
                }
                // Every failure, whatever its type, is recorded as a request error with the url
                // and message gathered above.
                eventRecorder.recordRequestError(
                    appId,
                    "",
                    sequence.orZero(),
                    false,
                    "",
                    "",
                    apiServer,
                    url,
                    errorMsg,
                    System.currentTimeMillis()
                )
            })
    }

    /**
     * Sends the launch info as JSON, with the flag telling the applet process whether a new
     * package is on its way.
     */
    private fun updateAppInfo(appId: String, finAppInfo: FinAppInfo, needUpdate: Boolean) {
        AppletIpc.updateAppInfo(appId, gSon.toJson(finAppInfo), needUpdate)
    }

    /**
     * Scans appArchiveDir for files whose names start with the app id. It returns the first one
     * whose name lacks "version-sequence" of the given applet. Example: with version 1.2 and
     * sequence 5, a file "a1-1.2-4.zip" is returned and "a1-1.2-5.zip" is skipped. Which match
     * comes first depends on listFiles order, which Java does not define.
     */
    private fun findOldArchiveFile(
        applet: FinApplet?
    ): File? {
        applet ?: return null
        val appId = applet.id
        // A missing id or version gives no match, so deleteArchive then deletes nothing.
        if (appId.isNullOrBlank()) return null
        val appVersion = applet.version
        if (appVersion.isNullOrBlank()) return null
        val archiveDir = File(appArchiveDir)
        if (!archiveDir.exists()) return null
        if (!archiveDir.isDirectory) return null
        val files = archiveDir.listFiles(FilenameFilter { _, name ->
            if (TextUtils.isEmpty(name)) false else name.startsWith(appId)
        })
        if (files.isNullOrEmpty()) return null
        val oldSequence = applet.sequence
        for (file in files) {
            val fileName = file.name
            if (!fileName.contains("$appVersion-$oldSequence")) {
                return file
            }
        }
        return null
    }

    /**
     * Returns the stored record only when the path is non-empty, the frameworkVersion is set and
     * the file at the path exists. When the sequence isGreaterThan(-1), the path must also contain
     * "version-sequence" of the stored record. Example: version 1.0 and sequence 3 require "1.0-3"
     * in the path.
     */
    private fun getLocalApplet(
        appId: String,
        sequence: Int?
    ): FinApplet? {
        val localAppletOld = finAppletStore.load(appId) ?: return null
        val oldPath = localAppletOld.path
        if (oldPath.isNullOrEmpty()) return null
        if (localAppletOld.frameworkVersion == null) return null
        if (sequence.isGreaterThan(-1) && !oldPath.contains("${localAppletOld.version}-${localAppletOld.sequence}")) return null
        if (!File(oldPath).exists()) return null
        return localAppletOld
    }

    /**
     * Writes the record to the applet store and also upserts it into the used-applet store.
     */
    private fun saveApplet(
        applet: FinApplet
    ) {
        finAppletStore.save(applet)
        AppStores.getUsedAppletStore().upsert(applet)
    }

    /**
     * Deletes at most one stale archive per call; the result of the delete is ignored.
     */
    private fun deleteArchive(applet: FinApplet) {
        val oldAppletArchiveFile = findOldArchiveFile(applet)

        FinAppTrace.d("FinAppStore", "oldAppletArchiveFile : ${oldAppletArchiveFile?.absolutePath}")
        oldAppletArchiveFile?.delete()
    }

    /**
     * Shows a string resource as a toast and records the same text as the event description, with
     * success false.
     */
    private fun recordAndToast(context: Context, appId: String, sequence: Int, desc: Int) {
        val toastText = context.getString(desc)
        context.showToast(toastText)
        recordEvent(appId, "", sequence.orZero(), false, "", "", config.apiServer, toastText)
    }

    /**
     * Maps a server errcode to a localised title and message for the error screen. Some texts pass
     * through replaceAppletName with appletText, and any code not listed, including "", gets the
     * generic service-exception texts.
     */
    private fun recordErrorAndToast(context: Context, appId: String, errorCode: String) {
        val title: String
        val message: String
        when (errorCode) {
            "FS_APP_ID_NOT_FOUND" -> {
                title = context.getString(R.string.fin_applet_app_id_not_found_title)
                    .replaceAppletName(finAppConfig.appletText)
                message = context.getString(R.string.fin_applet_app_id_not_found_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            "BASIC_NOT_EXIST" -> {
                title = context.getString(R.string.fin_applet_basic_not_exist_title)
                message = context.getString(R.string.fin_applet_basic_not_exist_message)
            }
            "MOP_SDK_FINGERPRINT_CHECK_FAIL" -> {
                title = context.getString(R.string.fin_applet_mop_sdk_fingerprint_check_fail_title)
                message = context.getString(R.string.fin_applet_mop_sdk_fingerprint_check_fail_message)
            }
            "FS_BIND_NOT_FOUND" -> {
                title = context.getString(R.string.fin_applet_bind_not_found_title)
                message = context.getString(R.string.fin_applet_bind_not_found_message)
            }
            "FS_BIND_PAY_EXPIRE" -> {
                title = context.getString(R.string.fin_applet_bind_pay_expire_title)
                message = context.getString(R.string.fin_applet_bind_pay_expire_message)
            }
            "FS_COOPERATION_TERMINATED" -> {
                title = context.getString(R.string.fin_applet_cooperation_terminated_title)
                message = context.getString(R.string.fin_applet_cooperation_terminated_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            "FS_ORGAN_STATUS_INVALID" -> {
                title = context.getString(R.string.fin_applet_organ_status_invalid_title)
                message = context.getString(R.string.fin_applet_organ_status_invalid_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            "FS_SERVICE_UNAVAILABLE" -> {
                title = context.getString(R.string.fin_applet_service_unavailable_title)
                    .replaceAppletName(finAppConfig.appletText)
                message = context.getString(R.string.fin_applet_service_unavailable_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            "FS_APP_NOT_ASS_BIND" -> {
                title = context.getString(R.string.fin_applet_app_not_ass_bind_title)
                    .replaceAppletName(finAppConfig.appletText)
                message = context.getString(R.string.fin_applet_app_not_ass_bind_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            "FS_APP_PAY_EXPIRE" -> {
                title = context.getString(R.string.fin_applet_applet_pay_expire_title)
                    .replaceAppletName(finAppConfig.appletText)
                message = context.getString(R.string.fin_applet_applet_pay_expire_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
            else -> {
                title = context.getString(R.string.fin_applet_service_exception_title)
                message = context.getString(R.string.fin_applet_service_exception_message)
                    .replaceAppletName(finAppConfig.appletText)
            }
        }
        AppletIpc.showError(appId, title, message)
    }

    /**
     * Forwards to eventRecorder with the current time added as the timestamp.
     */
    fun recordEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        success: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String
    ) {
        eventRecorder.record(
            appletId,
            appletVersion,
            sequence,
            success,
            frameworkVersion,
            organId,
            apiUrl,
            desc,
            System.currentTimeMillis()
        )
    }

    /**
     * Sends the server the hashMd5 of each stored certificate together with its expired flag,
     * keyed by domain. toMap keeps the last entry when domains repeat, and the map is null when
     * the store has nothing.
     */
    private fun getDomainCrts(appId: String) {
        val domainCrtSha1Map = domainCrtStoreRef(appId).load()?.map { domain ->
            domain.domain.orEmpty() to
                    ValidateDomainCrtValue(domain.crt.hashMd5().orEmpty(), domain.expired)
        }?.toMap()

        FinAppTrace.d("FinAppStore", "getDomainCrts \r\n $domainCrtSha1Map")

        AppletStoreApiProvider.getStoreApi().submitDomainCrt(
            gSon.toJson(config),
            DomainCrtReq(appId, domainCrtSha1Map).apply {
                // The request is signed with sdkSecret and cryptType before it is sent.
                this.generateSign(
                    config.sdkSecret,
                    config.cryptType
                )
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                FinAppTrace.d("FinAppStore", "getDomainCrts \r\n $response")
                val source = response.data!!
                // A blank payload changes nothing. Otherwise it is decoded with decodeKeyBySMx,
                // falling back to decodeKey when that result is blank.
                if (source.isNotBlank()) {
                    val length = source.length
                    val finoLicenseService = FinoChatSDKCoreClient.getInstance().finoLicenseService()
                    val plainText = finoLicenseService.decodeKeyBySMx(source, length)
                        .takeUnless { it.isNullOrBlank() }
                        ?: finoLicenseService.decodeKey(source, length)
                    if (!plainText.isNullOrBlank()) {
                        // If the decoded JSON cannot be parsed, the trace is printed and the
                        // subscriber returns without storing or syncing anything.
                        val deserializedDomainCrt = try {
                            gSon.fromJson(plainText, DomainCrtListResp::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } ?: return@subscribe

                        // Each returned entry becomes a DomainCrt for appId, with a missing domain
                        // or crt turned into "" and a missing expired flag into false.
                        deserializedDomainCrt.domains?.map {
                            DomainCrt(
                                appId,
                                it.domain.orEmpty(),
                                it.crt.orEmpty(),
                                it.expired ?: false
                            )
                        }?.forEach { newDomainCrt ->
                            if (newDomainCrt.crt.isNullOrBlank()) {
                                // A blank crt deletes that domain's stored entry; any other crt is
                                // saved. Both happen before the sync below.
                                domainCrtStoreRef(appId).delete(newDomainCrt.domain)
                            } else {
                                domainCrtStoreRef(appId).save(newDomainCrt)
                            }
                        }
                        // Pushes the updated, decoded certificate list to the applet process.
                        syncDomainCrts(appId)
                    }
                }
            }, { error ->
                FinAppTrace.e("FinAppStore", "getDomainCrts " + error.localizedMessage)
            })
    }
}
