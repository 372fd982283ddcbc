/*
 * Reads a file's bytes and returns them Base64-encoded with the DEFAULT flag, or null when opening
 * or reading throws.
 */
package com.syvonix.lib.applet.helpers

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

fun File.toBase64(): String? {
    var inputFile: FileInputStream? = null
    var base64: String? = null
    try {
        //创建一个和源文件一样大小的字节数组
        inputFile = FileInputStream(this)
        var buffer = ByteArray(inputFile.available())
        //将文件内容写入字节数组
        val length = inputFile.read(buffer)
        // Encodes only the number of bytes that read reported. Exceptions are printed and leave
        // base64 null, and the stream is closed in finally either way.
        base64 = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            inputFile?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    return base64
}
