/*
 * Records analytics events and manages the per-server stores that hold them.
 * recordAppletStartEvent wraps its arguments in an AppletStartEvent and hands it to dispatchEvent.
 * dispatchEvent converts it to a ReportEvent and lets registered listeners claim it; otherwise it
 * appends the event to the store for its apiUrl and notifies every listener. countEvents,
 * takeEvents and clearEvents use the store chosen by their apiServer argument, so they only see
 * events whose apiUrl matches that string.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.filestore.AppStores
import com.syvonix.lib.applet.filestore.ReportEventStore
import com.syvonix.lib.applet.modules.report.model.AppletStartEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEventPayload
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.toReportEvent
import kotlin.reflect.KFunction1

internal class ReportEventRecorder {

    interface ReportEventListener {
        fun filterEvent(event: ReportEvent): Boolean
        fun onEventRecorded(event: ReportEvent)
    }

    /**
     * The set keeps insertion order and holds no duplicates, so each listener is added once and
     * consulted in registration order; LinkedHashSet is not synchronized.
     */
    private val callbacks: MutableSet<ReportEventListener> by lazy { LinkedHashSet<ReportEventListener>() }
    /**
     * Resolves the event store for a server string; every store access goes through this function
     * rather than a held store instance.
     */
    private val eventStoreFunction: KFunction1<String, ReportEventStore> = AppStores::reportEventStore

    fun addCallback(callback: ReportEventListener) {
        callbacks.add(callback)
    }

    fun countEvents(apiServer: String): Int {
        return eventStoreFunction(apiServer).count()
    }

    fun recordAppletLaunch(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long,
    ) {
    }

    fun recordAppletStartEvent(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        status: Long,
        desc: String,
        timeStamp: Long
    ) {
        // The timestamp goes first, and status and desc are nested in the payload rather than set
        // on the event itself.
        dispatchEvent(
            AppletStartEvent(
                timeStamp,
                appletId,
                appletVersion,
                appletType,
                isPreview,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartEventPayload(
                    status,
                    desc
                )
            )
        )
    }

    fun recordAppletEnd(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long,
    ) {
    }

    fun recordCustomEvent(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        now: Long,
        payload: String,
    ) {
    }

    fun recordPageEnter(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
    ) {
    }

    fun recordPageExit(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
    ) {
    }

    fun recordUrlEvent(
        appletId: String,
        appletVersion: String,
        appletType: Int,
        isPreview: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        timestamp: Long,
    ) {
    }

    private fun <Payload> dispatchEvent(event: Event<Payload>) {
        val reportEvent = event.toReportEvent()

        // 有外部回调接收埋点为true，内部不接收
        val handled = callbacks.any { it.filterEvent(reportEvent) }
        if (!handled) {
            storeEvent(reportEvent)
        }
    }

    private fun storeEvent(reportEvent: ReportEvent) {
        FinAppTrace.d(TAG, "recordReportEvent : $reportEvent")

        val eventStore = eventStoreFunction(reportEvent.apiUrl)

        eventStore.appendCounted(reportEvent)

        // Listeners are notified only after the append call returns, and every registered listener
        // is notified, including those that declined the event in filterEvent.
        callbacks.forEach {
            it.onEventRecorded(reportEvent)
        }
    }

    fun takeEvents(apiServer: String, maxNum: Int): List<ReportEvent>? {
        val eventStore = eventStoreFunction(apiServer)

        val events = eventStore.loadAll()
        // A missing or empty store yields null rather than an empty list, so callers must handle
        // null.
        if (events.isNullOrEmpty()) return null

        val result = mutableListOf<ReportEvent>()
        val remaining = mutableListOf<ReportEvent>()

        // Events are split by position: with five stored events and maxNum 3, indices 0 to 2 go to
        // result and indices 3 and 4 go to remaining; a maxNum of zero or less puts every event in
        // remaining.
        events.forEachIndexed { index, reportEvent ->
            if (index < maxNum) {
                result.add(reportEvent)
            } else {
                remaining.add(reportEvent)
            }
        }

        if (remaining.isNotEmpty()) {
            eventStoreFunction(apiServer).removeAll(remaining)
        }

        return result
    }

    fun clearEvents(apiServer: String) {
        eventStoreFunction(apiServer).clear()
    }

    companion object {
        private const val TAG = "EventRecorder"
    }
}
