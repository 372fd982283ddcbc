/*
 * Keeps report events for one scheme-less API URL in its own directory and tracks how many are
 * stored without rereading the file.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * 每个域名存在一个单独的文件
 */
class ReportEventStore(context: Context, private val apiUrl: String): ListFileStore<ReportEvent>(context) {

    private var count: Int? = null

    override fun getDirectory(): String {
        return "/reportevent/$apiUrl"
    }

    override fun deserializeItem(content: String): ReportEvent {
        return gson.fromJson(content, ReportEvent::class.java)
    }

    override fun keyOfItem(entity: ReportEvent): String {
        return entity.id
    }

    override fun delete(id: String) {
        count = null
        super.delete(id)
    }

    override fun save(entity: List<ReportEvent>) {
        count = entity.size
        super.save(entity)
    }

    fun getCount(): Int {
        // When the count is unknown, loadAll goes through load2, which sets count. A missing file
        // leaves it null, giving 0.
        return count ?: loadAll().let { count ?: 0 }
    }

    fun appendCounted(entity: ReportEvent) {
        // A known count of 3 becomes 4, while an unknown one stays null so the next getCount
        // rereads the file.
        count = count?.let { it + 1 }
        append(entity)
    }

    override fun load2(id: String): List<ReportEvent>? {
        return super.load2(id).also {
            count = it?.size
        }
    }
}
