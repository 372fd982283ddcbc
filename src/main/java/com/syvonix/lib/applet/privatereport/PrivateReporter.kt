/*
 * Uploads stored report events for the configured API server as signed requests, either in batches
 * or one oversized event at a time. As a recorder listener, each matching recorded event triggers
 * checkReport, which takes up to 300 events. A batch smaller than EVENT_COUNT waits until twelve
 * hours have passed since the last successful report. filterEvent sends a single event straight
 * away when its signed request JSON exceeds 10 KB. Both send paths first ask reportConfigManager
 * whether reporting is allowed, then wait a random delay before posting. isReporting keeps batches
 * from overlapping, and lastReportTime is persisted per API server.
 */
package com.syvonix.lib.applet.privatereport

import android.app.Application
import android.os.Build
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.ContextUtils
import com.syvonix.lib.applet.core.helpers.orZero
import com.syvonix.lib.applet.store.Store
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.report.model.AppInfo
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import com.syvonix.lib.applet.modules.report.model.toEvent
import com.syvonix.lib.applet.rest.model.PrivateReportExp
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.utils.AppUtils2
import com.syvonix.lib.applet.utils.Preference
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PrivateReporter(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStore: Store
) : ReportEventRecorder.ReportEventListener {

    companion object {
        private const val TAG = "PrivateReporter"

        private const val ID_JSSDK = "2.25.1"

        /**
         * Batch threshold; checkReport takes up to three times this many events (300) per pass.
         */
        private const val EVENT_COUNT = 100
        /**
         * 1000*60*60*12 = 43,200,000 ms, twelve hours: how long a batch under EVENT_COUNT waits
         * after the last successful report.
         */
        private const val EVENT_DURATION = 1000 * 60 * 60 * 12

        private const val RETRY_COUNTS = 0
        /**
         * Wait after a failed request before onRetry runs; also the base of the random pre-send
         * delay.
         */
        private const val REQUEST_INTERVAL = 30000L

        /**
         * 10,240 bytes; a single event's request JSON larger than this is sent on its own.
         */
        private const val SIZE_10K = 1024 * 10
    }

    /**
     * Set when checkReport starts a batch and cleared on every path that ends one: no events,
     * still waiting, success, or not reportable. Volatile because Rx callbacks clear it from other
     * threads.
     */
    @Volatile
    private var isReporting = false

    /**
     * Persisted under a key that includes the API server, so each server keeps its own last report
     * time.
     */
    private var lastReportTime by Preference(application, "${finStore.config.apiServer}_lastReportTime", 0L)

    private val finStoreConfig by lazy { finStore.config }

    private val deviceManager by lazy { DeviceManager(application) }

    private val reportConfigManager by lazy { PrivateReportConfigManager(application, finStore) }

    /**
     * The stored default is 0, so the first run records now; the first small batch then waits a
     * full EVENT_DURATION instead of going out at once.
     */
    init {
        if (lastReportTime == 0L) {
            lastReportTime = System.currentTimeMillis()
        }
    }

    /**
     * Events for other servers are ignored; each matching event re-runs the batch check.
     */
    override fun onEventRecorded(event: ReportEvent) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            return
        }
        checkReport()
    }

    /**
     * Builds the same signed request the batch path would, but with only this event, to measure
     * its JSON size. For example, 12,000 bytes is over 10,240, so the request goes to
     * sendSingleWithRetry and true is returned; otherwise false.
     */
    override fun filterEvent(event: ReportEvent): Boolean {
        if (event.apiUrl != finStoreConfig.apiServer) {
            return false
        }
        val record = PrivateReportRecord(
            app = buildAppInfo(),
            device = buildDeviceInfo(),
            events = listOf(event.toEvent()),
            reportTime = System.currentTimeMillis(),
            apmExtraInfo = finAppConfig.apmExtendInfo ?: emptyMap()
        )
        val exp = PrivateReportExp(
            device_id = deviceManager.getDeviceId()
        )
        val req = PrivateReportReq(
            record = record,
            exp = exp
        )
        req.generateSign(
            secret = finStoreConfig.sdkSecret,
            cryptoType = finStoreConfig.cryptType
        )
        val reqJson = gSon.toJson(req)
        // A null JSON counts as size 0 and is not sent alone.
        val reqSize = reqJson?.toByteArray()?.size.orZero()

        FinAppTrace.d(TAG, "checkSingleReport reqSize : $reqSize")
        if (reqSize > SIZE_10K) {
            sendSingleWithRetry(req)
            return true
        }
        return false
    }

    fun registerListener() {
        getEventRecorder().addCallback(this)
    }

    private fun checkReport() {
        if (isReporting) {
            FinAppTrace.d(TAG, "Is reporting……")
            return
        }
        isReporting = true

        FinAppTrace.d(TAG, "checkReport events : $lastReportTime")
        val totalEvents = getEventRecorder().countEvents(finStoreConfig.apiServer)
        FinAppTrace.d(TAG, "checkReport events : $totalEvents")
        if (totalEvents == 0) {
            isReporting = false
            return
        }

        // Takes at most EVENT_COUNT * 3 events for this server; any further events stay stored.
        val events = getEventRecorder().takeEvents(finStoreConfig.apiServer, EVENT_COUNT * 3)
        if (events != null) {
            // A small batch is only sent once the report interval has passed
            if (events.size < EVENT_COUNT) {
                FinAppTrace.d(TAG, "checkReport lastReportTime : $lastReportTime")
                // Example: 50 events, last report five hours ago, gives 18,000,000 ms <
                // 43,200,000, so nothing is sent and the events stay stored. With 100 or more
                // events the batch is sent regardless of time.
                if (lastReportTime > 0) {
                    val eventInterval = System.currentTimeMillis() - lastReportTime
                    FinAppTrace.d(TAG, "checkReport events interval : $eventInterval")
                    if (eventInterval < EVENT_DURATION) {
                        isReporting = false
                        return
                    }
                }
            }
            reportEvents(events, events.map { it.toEvent() })
        } else {
            isReporting = false
        }
    }

    private fun reportEvents(events: List<ReportEvent>, eventList: List<Event<Any>>) {
        reportRecord(events, PrivateReportRecord(
            app = buildAppInfo(),
            device = buildDeviceInfo(),
            events = eventList,
            reportTime = System.currentTimeMillis(),
            apmExtraInfo = finAppConfig.apmExtendInfo ?: emptyMap()
        ))
    }

    /**
     * The request is signed with sdkSecret and cryptType before sending, and carries the device id
     * in exp.
     */
    private fun reportRecord(events: List<ReportEvent>, record: PrivateReportRecord) {
        FinAppTrace.d(TAG, "report : $record")
        val req = PrivateReportReq(
            record = record,
            exp = PrivateReportExp(
                device_id = deviceManager.getDeviceId()
            )
        )
        req.generateSign(
            secret = finStoreConfig.sdkSecret,
            cryptoType = finStoreConfig.cryptType
        )
        sendWithRetry(events, req)
    }

    /**
     * The lambdas below call each other (report, then onRetry, then reportDelay, then report
     * again), so reportDelay is declared lateinit and assigned last.
     */
    private fun sendWithRetry(events: List<ReportEvent>, req: PrivateReportReq) {
        var retryCount = RETRY_COUNTS
        // Assigned below; a retry schedules another delayed report
        lateinit var reportDelay: () -> Unit

        // Records the success time and clears this server's stored events. Clearing isReporting
        // lets the next recorded event start a new batch.
        val onSuccess = {
            lastReportTime = System.currentTimeMillis()
            FinAppTrace.d(TAG, "report lastReportTime : $lastReportTime")
            getEventRecorder().clearEvents(finStoreConfig.apiServer)
            isReporting = false
        }

        // Before a resend, resetData is called with sdkKey and cryptType. Once retryCount reaches
        // RETRY_COUNTS, onSuccess runs instead, so the batch is cleared and lastReportTime
        // advances as if it had been sent.
        val onRetry: () -> Unit = {
            if (retryCount < RETRY_COUNTS) {
                FinAppTrace.d(TAG, "report onRetry")
                req.resetData(finStoreConfig.sdkKey, finStoreConfig.cryptType)
                reportDelay.invoke()
                retryCount++
            } else {
                onSuccess.invoke()
            }
        }

        // Posts the config JSON and the request on the io scheduler and handles results on the
        // main thread. On success, the returned data is cached as the report config. On failure,
        // onRetry runs after REQUEST_INTERVAL, even if the timer itself errors.
        val report: () -> Unit = {
            FinAppTrace.d(TAG, "server : ${finStoreConfig.apiServer}\r\nreq : $req")
            AppletStoreApiProvider.getStoreApi().report(
                gSon.toJson(finStoreConfig),
                req
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    FinAppTrace.d(TAG, "report success")
                    reportConfigManager.cacheReportConfig(it.data)
                    onSuccess.invoke()
                }, {
                    FinAppTrace.e(TAG, "report error : ${it.localizedMessage}")
                    Single.timer(REQUEST_INTERVAL, TimeUnit.MILLISECONDS)
                        .subscribe({
                            onRetry.invoke()
                        }, {
                            onRetry.invoke()
                        })
                })
        }

        // Random delay from 0 to 100,000 ms inclusive (30000 * 10 / 3), spreading uploads out. A
        // timer error still triggers the send.
        reportDelay = {
            val delay = (0L..REQUEST_INTERVAL * 10 / 3).random()
            FinAppTrace.d(TAG, "report delay : $delay")
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe({
                    report.invoke()
                }, {
                    report.invoke()
                })
        }

        // When reporting is not allowed, the stored events are discarded and isReporting reset,
        // but lastReportTime is left unchanged.
        reportConfigManager.checkReportable(object : PrivateReportConfigManager.ReportConfigCallback {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) {
                    reportDelay.invoke()
                } else {
                    getEventRecorder().clearEvents(finStoreConfig.apiServer)
                    isReporting = false
                }
            }
        })
    }

    /**
     * Same delay-and-retry flow as sendWithRetry, but it does not touch stored events, isReporting
     * or lastReportTime. When retries run out, nothing more happens.
     */
    private fun sendSingleWithRetry(req: PrivateReportReq) {
        var retryCount = RETRY_COUNTS
        // Assigned below; a retry schedules another delayed report
        lateinit var reportDelay: () -> Unit

        val onRetry: () -> Unit = {
            if (retryCount < RETRY_COUNTS) {
                FinAppTrace.d(TAG, "singleReport onRetry")
                req.resetData(finStoreConfig.sdkKey, finStoreConfig.cryptType)
                reportDelay.invoke()
                retryCount++
            }
        }

        val report: () -> Unit = {
            AppletStoreApiProvider.getStoreApi().report(
                gSon.toJson(finStoreConfig),
                req
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    FinAppTrace.d(TAG, "singleReport success")
                    reportConfigManager.cacheReportConfig(it.data)
                }, {
                    FinAppTrace.e(TAG, "singleReport error : ${it.localizedMessage}")
                    Single.timer(REQUEST_INTERVAL, TimeUnit.MILLISECONDS)
                        .subscribe({
                            onRetry.invoke()
                        }, {
                            onRetry.invoke()
                        })
                })
        }

        reportDelay = {
            val delay = (0L..REQUEST_INTERVAL * 10 / 3).random()
            FinAppTrace.d(TAG, "singleReport delay : $delay")
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe({
                    report.invoke()
                }, {
                    report.invoke()
                })
        }

        // When reporting is not allowed, this request is simply dropped.
        reportConfigManager.checkReportable(object : PrivateReportConfigManager.ReportConfigCallback {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) {
                    reportDelay.invoke()
                }
            }
        })
    }

    private fun buildDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            deviceId = deviceManager.getDeviceId(),
            deviceManufacturer = Build.BRAND,
            deviceModel = Build.MODEL,
            deviceResolution = "${ContextUtils.getScreenHeight(application)}*${ContextUtils.getScreenWidth(application)}",
            osType = "Android",
            osVersion = Build.VERSION.RELEASE
        )
    }

    private fun buildAppInfo(): AppInfo {
        return AppInfo(
            channel = AppUtils2.getChannel(application).orEmpty(),
            versionName = AppUtils2.getVersionName(application).orEmpty(),
            versionCode = AppUtils2.getVersionCode(application).orEmpty(),
            sdkKey = finStoreConfig.sdkKey,
            jssdkId = ID_JSSDK,
            fingerprint = finStoreConfig.fingerprint
        )
    }
}
