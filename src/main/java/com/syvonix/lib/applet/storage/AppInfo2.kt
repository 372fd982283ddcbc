/*
 * Keeps the context and appId that DbHelper opens its database with; init must run before storage
 * is first used.
 */
package com.syvonix.lib.applet.storage

import android.content.Context

object AppInfo2 {

    lateinit var context: Context
    lateinit var appId: String

    fun clearStorage() {
        LocalStorage.clearInstance()
        DbHelper.close()
    }

    fun init(context: Context, appId: String) {
        this.context = context
        this.appId = appId
    }
}
