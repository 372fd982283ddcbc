/*
 * Keeps local records of installed applets and sends launch requests to a store. The launch
 * overloads turn a page path or a parameter map into StartParams and pick a Store, either the
 * default one or the one matching an API server. The last overload then checks the license, drops
 * repeat launches of the same appId for two seconds through loadingApplets, and calls
 * Store.launch. Lookup methods read appletStore. The used-applet list takes its ids from
 * usedAppletStore but returns the full records from appletStore. Failed starts show a toast and
 * record a failed start event with the same text.
 */
package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.helpers.ContextUtils
import com.syvonix.lib.applet.core.helpers.orZero
import com.syvonix.lib.applet.core.helpers.replaceAppletName
import com.syvonix.lib.applet.store.Store
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.ipc.AppletIpc
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.filestore.AppStores
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.StorageUtil
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit

class FinAppManager(private val application: Application, private val finAppConfig: FinAppConfig) {

    companion object {
        private const val TAG = "FinAppManager"
    }

    /**
     * Built lazily on first access, which happens from initialize or the start overloads that
     * resolve a store.
     */
    private val finStores: StoreManager by lazy { StoreManager(application, finAppConfig) }

    private val appletStore = AppStores.getAppletStore2()
    private val usedAppletStore = AppStores.getUsedAppletStore2()

    /**
     * Used only to sort the result of getUsedApplets.
     */
    private val finAppletComparator: Comparator<FinApplet> by lazy { FinAppletComparator() }

    /**
     * Resolves the string resource and replaces the applet-name placeholder with appletText, so
     * the toast and the recorded event carry identical text.
     */
    private fun doOnAppletStartFail(context: Context, appletId: String, appletSequence: Int, apiUrl: String, desc: Int) {
        val message = context.getString(desc).replaceAppletName(finAppConfig.appletText)
        ContextUtils.showToast(context, message)

        recordAppletStartFailEvent(appletId, appletSequence.orZero(), apiUrl, message)
    }

    /**
     * Holds the appIds launched in the last two seconds; startApp adds to it, and a timer callback
     * removes from it.
     */
    private var loadingApplets = HashSet<String>()

    /**
     * Closes every store in finStores; initialize calls it, and nothing else is done there.
     */
    private fun intervalCheckForUpdates() {
        finStores.stores.forEach {
            it.close()
        }
    }

    /**
     * Records a start with success false, empty strings for the fields not known here, and the
     * current time as the timestamp.
     */
    private fun recordAppletStartFailEvent(appId: String, appletSequence: Int, apiUrl: String, desc: String) {
        getEventRecorder().recordAppletStartEvent(
                appId, "", appletSequence,
                false, "", "", apiUrl,
                desc,
                System.currentTimeMillis()
        )
    }

    /**
     * Deletes the applets root directory and then empties both stores, so later lookups by appId
     * return null.
     */
    fun clearApplets() {
        FileUtils2.deleteFile(StorageUtil.getAppletsRootPath(application))
        AppStores.getAppletStore2().clearAll()
        AppStores.getUsedAppletStore2().clearAll()
    }

    /**
     * Returns null when appletStore has no record for appId.
     */
    fun getAppInfo(appId: String): FinAppInfo? {

        val applet = appletStore.load(appId)

        if (applet != null) {
            return FinAppInfo().apply {
                this.appId = applet.id
                userId = applet.developer
                appPath = applet.path
                appAvatar = applet.icon
                appDescription = applet.description
                appGroup = applet.group
                appTag = applet.tag
                appTitle = applet.name
                appThumbnail = applet.thumbnail
                appVersion = applet.version
                appVersionDescription = applet.versionDescription
                sequence = applet.sequence
                grayVersion = applet.inGrayRelease
                groupId = applet.groupId
                groupName = applet.groupName
                info = applet.info
                // Picks the first configured store whose apiServer equals the applet's apiUrl; if
                // none matches, the value is null.
                finStoreConfig = finAppConfig.finStoreConfigs.firstOrNull { store -> store.apiServer == applet.apiUrl }
                frameworkVersion = applet.frameworkVersion
            }
        }

        return null
    }

    fun getAppletSourcePath(context: Context, appId: String): String? {
        val applet = appletStore.load(appId)

        if (applet != null) {
            // Null finStoreName or frameworkVersion become empty path parts; the returned path
            // always ends with a separator.
            return "${StorageUtil.getMiniAppSourceDir(context, applet.finStoreName ?: "", applet.frameworkVersion ?: "", appId).absolutePath}${File.separator}"
        }

        return null
    }

    fun getAppletTempPath(context: Context, appId: String): String? {
        val applet = appletStore.load(appId)

        if (applet != null) {
            // Built the same way as the source path, but from the temp directory.
            return "${StorageUtil.getMiniAppTempDir(context, applet.finStoreName ?: "", applet.frameworkVersion ?: "", appId).absolutePath}${File.separator}"
        }

        return null
    }

    fun getUsedApplet(appId: String): FinApplet? {
        val applet = appletStore.load(appId)

        // A missing applet and a numberUsed of zero or less both give null.
        if ((applet?.numberUsed ?: 0) > 0) {
            return applet
        }

        return null
    }

    fun getUsedApplets(): List<FinApplet> {
        // A null loadAll gives an empty list. The filter reads numberUsed from usedAppletStore,
        // but the returned objects are reloaded from appletStore, and ids absent there are
        // dropped.
        return usedAppletStore.loadAll()?.filter {
            it.numberUsed > 0
        }?.mapNotNull {
            appletStore.load(it.id)

        }?.sortedWith(finAppletComparator) ?: emptyList()
    }

    fun initialize() {
        intervalCheckForUpdates()
    }

    fun isUsedApplet(appId: String): Boolean {
        val applet = appletStore.load(appId)

        return (applet?.numberUsed ?: 0) > 0
    }

    fun removeUsedApplet(appId: String) {
        // Nothing is removed unless the applet counts as used.
        val applet = getUsedApplet(appId)
        if (applet != null) {
            val finStoreName = applet.finStoreName ?: ""
            val frameworkVersion = applet.frameworkVersion ?: ""

            // For appId "abc" with version "1.2", the file name is "abc-1.2.zip".
            val zipPath = "${StorageUtil.getMiniAppZipDir(application, finStoreName)}$appId-${applet.version}.zip"
            File(zipPath).delete()

            val targetOutPath = StorageUtil.getMiniAppDir(application, finStoreName, frameworkVersion, appId)
            FileUtils2.deleteFile(targetOutPath.absolutePath)
            appletStore.delete(appId)
            usedAppletStore.delete(appId)
        }
    }

    fun startAppletInAssets(context: Context, appInfo: FinAppInfo) {
        // A license failure here only shows a toast; unlike startApp, no failure event is
        // recorded.
        if (!FinAppClient.checkLicense()) {
            ContextUtils.showToast(context, R.string.fin_applet_app_key_is_invalid)

            return
        }

        // The caller's appPath, frameworkVersion and finStoreConfig are overwritten with fixed
        // values for applets bundled in assets.
        appInfo.appPath = ""
        appInfo.frameworkVersion = "0.0.0"
        appInfo.finStoreConfig = FinStoreConfig(finAppConfig.sdkKey, finAppConfig.sdkSecret, "localAssetsApplets", "localAssetsApplets", finAppConfig.apiPrefix, finAppConfig.sdkFingerprint, "MD5")

        AppletIpc.startApplet(context, appInfo, false)
    }

    fun startApp(context: Context, appId: String, sequence: Int? = null, pagePath: String? = null) {
        // A null or blank pagePath gives null params. Otherwise only path is set, and query and
        // scene stay null.
        if (pagePath.isNullOrBlank()) {
            startApp(context, appId, sequence, null as FinAppInfo.StartParams?)
        } else {
            startApp(context, appId, sequence, FinAppInfo.StartParams(pagePath, null, null))
        }
    }

    fun startApp(context: Context, appId: String, sequence: Int? = null, startParams: Map<String, String>?) {
        // Reads the keys "path", "query" and "scene"; a missing key gives null for that field.
        if (startParams.isNullOrEmpty()) {
            startApp(context, appId, sequence, null as FinAppInfo.StartParams?)
        } else {
            startApp(context, appId, sequence, FinAppInfo.StartParams(startParams["path"], startParams["query"], startParams["scene"]))
        }
    }

    fun startApp(context: Context, appId: String, sequence: Int? = null, startParams: FinAppInfo.StartParams?, fromAppId: String? = null) {
        // Uses the default store of finStores.
        startApp(context, finStores.default, appId, sequence, startParams, fromAppId)
    }

    fun startApp(context: Context, apiServer: String, appId: String, sequence: Int? = null, startParams: FinAppInfo.StartParams?, fromAppId: String? = null) {
        val finStore = finStores.getStoreByApiServer(apiServer)

        // An unknown API server fails with a toast and an event, and no launch happens.
        if (finStore == null) {
            doOnAppletStartFail(context, appId, sequence.orZero(), apiServer, R.string.fin_applet_api_server_is_invalid)

            return
        }

        startApp(context, finStore, appId, sequence, startParams, fromAppId)
    }

    fun startApp(context: Context, finStore: Store, appId: String, sequence: Int? = null, params: FinAppInfo.StartParams?, fromAppId: String? = null) {
        //app trace start applet
        FinAppTrace.trace(appId, "start")

        // The license is checked before the debounce, so a rejected launch does not block a retry.
        if (!FinAppClient.checkLicense()) {
            doOnAppletStartFail(context, appId, sequence.orZero(), finStore.config.apiServer, R.string.fin_applet_app_key_is_invalid)

            return
        }

        FinAppTrace.d(TAG, "loadingApplets : $loadingApplets")
        // A second launch of the same appId within two seconds returns silently, with no toast or
        // event.
        if (loadingApplets.contains(appId)) {
            return
        } else {
            loadingApplets.add(appId)
        }
        // Keep the applet marked as loading for a short while to ignore repeated launches
        Single
                .timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    // Removal runs on both success and error, so the entry always clears once the
                    // timer ends.
                    loadingApplets.remove(appId)
                    FinAppTrace.d(TAG, "loadingApplets : $loadingApplets")
                }, Consumer {
                    loadingApplets.remove(appId)
                    FinAppTrace.d(TAG, "loadingApplets : $loadingApplets")
                })

        // The launch happens at once; it does not wait for the timer.
        finStore.launch(context, appId, sequence, params, fromAppId)
    }

}
