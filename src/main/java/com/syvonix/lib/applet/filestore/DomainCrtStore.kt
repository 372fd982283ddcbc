/*
 * Stores the DomainCrt list of one organId in its own directory, keyed by domain, so upsert
 * replaces an entry with the same domain.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtStore(context: Context, private val organId: String): CachedListStore<DomainCrt>(context) {

    override fun getDirectory(): String {
        return "/domaincrt/$organId"
    }

    override fun deserializeItem(content: String): DomainCrt {
        return gson.fromJson(content, DomainCrt::class.java)
    }

    override fun keyOfItem(entity: DomainCrt): String {
        return entity.domain
    }
}
