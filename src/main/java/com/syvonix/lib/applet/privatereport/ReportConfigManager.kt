/*
 * Decides whether tracking events may be reported, and caches the server's answer in preferences
 * for 24 hours for each API server. checkReportable reads the cache and either answers from it or
 * calls requestReportConfig. That method fetches the config on an IO thread, stores it through
 * cacheReportConfig and answers on the main thread. A cached answer reaches the callback
 * synchronously on the caller's thread, while a fetched one arrives later, so callers must handle
 * both.
 */
package com.syvonix.lib.applet.privatereport

import android.app.Application
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.store.Store
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.utils.Preference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ReportConfigManager(
    private val application: Application,
    private val finStore: Store
) {

    private val finStoreConfig by lazy { finStore.config }

    private val deviceManager by lazy { DeviceManager(application) }

    /**
     * The key includes the API server, so each server keeps its own cached answer, stored as JSON
     * from ReportConfigCache.
     */
    private var reportConfigCacheString: String by Preference(
        application, "${finStore.config.apiServer}_reportConfigCache", ""
    )

    fun checkReportable(callback: ReportConfigCallback) {
        val configCache = ReportConfigCache.fromJson(reportConfigCacheString)
        if (configCache == null) {
            // 没有缓存，就获取一下
            requestReportConfig(callback)
            return
        }

        val cacheTime = configCache.cacheTime
        val reportable = configCache.reportable

        // TIME_24H is 86,400,000 ms; an entry cached 25 hours ago gives a difference of
        // 90,000,000, which exceeds it and triggers a fresh request.
        if (System.currentTimeMillis() - cacheTime > TIME_24H) {
            // 缓存过期
            requestReportConfig(callback)
        } else {
            callback.onResult(reportable)
        }
    }

    private fun requestReportConfig(callback: ReportConfigCallback) {
        AppletStoreApiProvider.getStoreApi()
            .getReportConfig(gSon.toJson(finStoreConfig), deviceManager.getDeviceInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    FinAppTrace.d(TAG, "getReportConfig success")
                    val data = it.data
                    cacheReportConfig(data)
                    // A null reportable answers false here, yet cacheReportConfig writes nothing
                    // for it, so the next check requests the config again.
                    callback.onResult(data.reportable == true)
                },
                {
                    FinAppTrace.e(TAG, "getReportConfig error : ${it.localizedMessage}")
                    val data = ReportConfig(true)
                    cacheReportConfig(data)
                    // 请求失败时默认允许上报埋点
                    callback.onResult(true)
                }
            )
    }

    fun cacheReportConfig(reportConfig: ReportConfig?) {
        if (reportConfig == null) return
        // Without a reportable value nothing is written and any older cache entry stays in place.
        reportConfig.reportable?.let { reportable ->
            reportConfigCacheString =
                ReportConfigCache(reportable, System.currentTimeMillis()).toJson()
        }
    }

    interface ReportConfigCallback {
        fun onResult(reportable: Boolean)
    }

    companion object {
        private const val TAG = "PrivateReportConfig"

        // 缓存有效期：24 小时（毫秒）
        private const val TIME_24H = 24 * 60 * 60 * 1000L
    }

}
