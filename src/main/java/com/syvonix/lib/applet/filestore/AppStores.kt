/*
 * Hands out shared file stores, creating each once and reusing it: two fixed stores are made
 * lazily, the others per key on first request. FinAppClient.application must be set before any
 * first creation, or the !! throws.
 */
package com.syvonix.lib.applet.filestore

import com.syvonix.lib.applet.client.FinAppClient

object AppStores {

    private val domainStores = LinkedHashMap<String, DomainCrtStore>()
    private val reportEventStores = LinkedHashMap<String, ReportEventStore>()

    val appletStore: AppletStore by lazy { AppletStore(FinAppClient.application!!) }
    val usedAppletStore: UsedAppletStore by lazy { UsedAppletStore(FinAppClient.application!!) }

    fun getDomainStore(organId: String): DomainCrtStore {
        return domainStores[organId] ?: DomainCrtStore(FinAppClient.application!!, organId).also { domainStores[organId] = it }
    }

    fun getReportEventStore(apiUrl: String): ReportEventStore {
        // URLs that differ only in scheme share one store.
        val fileName = apiUrl.removePrefix("https://").removePrefix("http://")
        return reportEventStores[fileName] ?: ReportEventStore(
            FinAppClient.application!!,
            fileName
        ).also { reportEventStores[fileName] = it }
    }

}
