/*
 * Persists each FinApplet as its own file under the applet directory, named by the applet id, with
 * in-memory caching from CachedStore.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinApplet

class AppletStore(context: Context): CachedStore<FinApplet>(context) {

    override fun getDirectory(): String {
        return "/applet"
    }

    override fun keyOf(entity: FinApplet): String {
        return entity.id
    }

    override fun deserialize(content: String): FinApplet {
        return gson.fromJson(content, FinApplet::class.java)
    }
}
