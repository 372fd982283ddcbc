/*
 * Base for stores that keep one encoded JSON file per key under the app's private files directory.
 * Subclasses supply the subdirectory, the key of an entity and the parsing. Save serializes,
 * encodes through the license service and overwrites the file, and load reverses these steps.
 * Load, save and delete are open so caching subclasses can wrap them.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.common.GSon
import com.google.gson.Gson

import java.io.File

abstract class BaseStore<T>(private val context: Context) {

    protected val gson: Gson = GSon

    private val dirName = "/finapplet/store"


    abstract fun getDirectory(): String

    abstract fun deserialize(content: String): T

    open fun serialize(entity: T): String {
        return gson.toJson(entity)
    }

    abstract fun keyOf(entity: T): String

    fun clearAll() {
        val dir = File(context.filesDir, dirName + getDirectory())
        if (!dir.isDirectory) {
            return
        }
        // Each file name is passed to delete, so subclass overrides such as cache resets also run.
        dir.listFiles()
            ?.forEach {
                delete(it.name)
            }
    }

    protected fun decrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService()
            .decodeSMContent(content, content.length)
    }

    protected fun encrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService()
            .encodeSMContent(content, content.length)
    }

    private fun pathFor(id: String): String {
        return "${getDirectory()}/$id"
    }

    protected fun fileFor(id: String): File {
        return File(context.filesDir, "$dirName/${pathFor(id)}")
    }

    open fun load(id: String): T? {
        val file = fileFor(id)
        // A missing file yields null, while decode or parse failures are not caught and reach the
        // caller.
        return if (!file.exists()) {
            null
        } else {
            val decrypt = decrypt(file.readText())
            return deserialize(decrypt)
        }
    }

    open fun save(entity: T) {
        val file = fileFor(keyOf(entity))
        // The file is created, with its parent directories, before writing, so the first save of a
        // key works.
        ensureFile(file)
        val serialized = serialize(entity)
        file.writeText(encrypt(serialized))
    }

    open fun delete(id: String) {
        val file = fileFor(id)
        if (file.exists()) {
            file.delete()
        }
    }

    protected fun ensureFile(file: File) {
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }
}
