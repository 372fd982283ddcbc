/*
 * Reads the extension or name from a path's last segment, returning null when blank, and swaps
 * fixed placeholder text for a given name.
 */
package com.syvonix.lib.applet.helpers

fun String.fileExt(): String? {
    // Cutting at the last slash first makes "a.b/c" yield null rather than "b/c".
    val ext = this.substringAfterLast("/").substringAfterLast(".", "")
    return if (ext.isBlank()) null else ext
}

fun String.fileName(): String? {
    val name = this.substringAfterLast("/")
    return if (name.isBlank()) null else name
}

fun String.replaceApplet(appletName: String?): String {
    return appletName?.let {
        this.replace("小程序", appletName)
    } ?: this
}
