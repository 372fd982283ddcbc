package com.syvonix.lib.applet.filestore

import android.content.Context

import androidx.collection.ArrayMap

abstract class CachedStore<T>(context: Context): BaseStore<T>(context) {

    /**
     * Maps id to entity; a deleted id is kept as a null entry rather than removed.
     */
    private val cache = ArrayMap<String, T?>()

    override fun save(entity: T) {
        cache[keyOf(entity)] = entity
        super.save(entity)
    }

    override fun load(id: String): T? {
        // A cached null is treated as a miss and read from disk again
        return cache[id] ?: super.load(id).also { cache[id] = it }
    }

    override fun delete(id: String) {
        // Storing null makes the next load go to disk, which finds no file and returns null.
        cache[id] = null
        super.delete(id)
    }

}
