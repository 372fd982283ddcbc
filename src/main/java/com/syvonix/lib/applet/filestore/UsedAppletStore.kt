/*
 * Records applet usage as a list of id, last-use time and use count, with one entry per applet id.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletStore(context: Context): CachedListStore<UsedApplet>(context) {

    override fun getDirectory(): String {
        return "/usedapplet"
    }

    fun recordUsed(applet: FinApplet) {
        // Upsert replaces any earlier entry for this id and moves it to the end of the list.
        upsert(UsedApplet(applet.id, applet.timeLastUsed, applet.numberUsed))
    }

    override fun deserializeItem(content: String): UsedApplet {
        return gson.fromJson(content, UsedApplet::class.java)
    }

    override fun keyOfItem(entity: UsedApplet): String {
        return entity.id
    }

}
