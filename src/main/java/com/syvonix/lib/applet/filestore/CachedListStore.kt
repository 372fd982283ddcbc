/*
 * Keeps the last loaded or saved list in memory to skip repeated disk reads.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

abstract class CachedListStore<T>(context: Context): ListFileStore<T>(context) {

    /**
     * There is one slot for every id, so once it is filled, load2 returns it whatever id is asked
     * for.
     */
    private var cache: List<T>? = null

    override fun delete(id: String) {
        cache = null
        super.delete(id)
    }

    override fun save(entity: List<T>) {
        cache = entity
        super.save(entity)
    }

    override fun load2(id: String): List<T>? {
        return cache ?: super.load2(id).also { cache = it }
    }

}
