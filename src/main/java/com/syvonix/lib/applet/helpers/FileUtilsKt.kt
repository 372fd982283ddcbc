package com.syvonix.lib.applet.helpers

fun String.fileExt(): String? {
    // Only the last path segment is searched, so "a.b/c" has no extension and returns null.
    val e = this.substringAfterLast("/").substringAfterLast(".", "")
    return if (e.isBlank()) null else e
}

fun String.fileName(): String? {
    val e = this.substringAfterLast("/")
    return if (e.isBlank()) null else e
}

fun String.replaceApplet(appletName: String?): String {
    return appletName?.let {
        this.replace("小程序", appletName)
    } ?: this
}
