/*
 * Stores a list as one file, always named data, holding one encoded JSON item per line. Whole-list
 * changes read everything through loadAll, edit it in memory and rewrite the file via save. Append
 * adds a single encoded line without reading the file. Items are matched by keyOfItem.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import android.util.Log

abstract class ListFileStore<T>(context: Context) : BaseStore<List<T>>(context) {

    abstract fun deserializeItem(content: String): T

    abstract fun keyOfItem(entity: T): String

    open fun load2(id: String): List<T>? {
        val file = fileFor(id)
        return if (!file.exists()) {
            null
        } else {
            val list = ArrayList<T>()
            // Blank lines, such as the one after the trailing newline, are skipped, and every
            // other line is decoded and parsed separately.
            file.readLines().filter { it.isNotEmpty() }.forEach {
                val decrypted = decrypt(it)
                val item = deserializeItem(decrypted)
                list.add(item)
            }
            return list
        }
    }

    /**
     * 只向文件结尾追加必须要是独立的文件，不和任何其它文件共用，否则并行策略错误会损失数据
     */
    open fun append(entity: T) {
        val file = fileFor(fileName)
        ensureFile(file)
        val content = gson.toJson(entity)
        file.appendText(encrypt(content)+"\n")
    }

    open fun loadAll(): List<T>? {
        return load2(fileName)
    }

    fun upsert(entity: T) {
        val old = loadAll().orEmpty().toMutableList()
        // An existing item with the same key is dropped and the new one is added last, so
        // upserting b into [a, b, c] gives [a, c, b].
        old.removeAll { keyOfItem(it) == keyOfItem(entity) }
        old.add(entity)
        save(old)
    }

    fun removeById(id: String) {
        val old = loadAll().orEmpty().toMutableList()
        old.removeAll { keyOfItem(it) == id }
        save(old)
    }

    fun removeAll(entities: List<T>) {
        val old = loadAll().orEmpty().toMutableList()
        // Items are matched by the keys of the given entities, not by object identity.
        old.removeAll { entities.map(this::keyOfItem).contains(keyOfItem(it)) }
        save(old)
    }

    open fun clear() {
        delete(fileName)
    }

    open fun serializeItem(entity: T): String {
        return gson.toJson(entity)
    }


    // region override

    override fun deserialize(content: String): List<T> {
        return content.split("\n")
            .filter { it.isNotEmpty() }
            .map(this::deserializeItem)
    }

    private val fileName = "data"

    override fun keyOf(entity: List<T>): String {
        return fileName
    }

    override fun save(entity: List<T>) {
        val file = fileFor(keyOf(entity))
        ensureFile(file)
        // Each item is encrypted on its own line
        val savedContent = entity.joinToString("\n") { encrypt(serializeItem(it)) }
        // The trailing newline lets a later append start on a fresh line.
        file.writeText(savedContent + "\n")
        Log.d("FileStore", "save ${file.absolutePath} $savedContent")
    }

    override fun serialize(entity: List<T>): String {
        return entity.joinToString("\n") { gson.toJson(it) }
    }

    // endregion
}
