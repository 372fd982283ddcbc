/*
 * Splits a byte array into fixed-size chunks and joins arrays back together, always copying into
 * new arrays.
 */
package com.syvonix.lib.applet.helpers

import kotlin.math.ceil

fun ByteArray.split(size: Int): Array<ByteArray> {
    val length = this.size
    // The chunk count rounds up. For example, 10 bytes with size 4 give 3 chunks of 4, 4 and 2
    // bytes.
    val count = ceil(length * 1.0 / size).toInt()
    var bytes = arrayOf<ByteArray>()
    for (i in 0 until count) {
        val start = i * size
        val end = if (start + size > length) length else start + size
        bytes = bytes.plus(this.copyOfRange(start, end))
    }
    return bytes
}

fun ByteArray.merge(another: ByteArray): ByteArray {
    val length: Int = this.size
    val anotherLength: Int = another.size
    val result = ByteArray(length + anotherLength)
    System.arraycopy(this, 0, result, 0, length)
    System.arraycopy(another, 0, result, length, anotherLength)
    return result
}

/**
 * An empty array gives null and a single element comes back unchanged. Null elements after the
 * first are skipped.
 */
fun Array<ByteArray?>.merge(): ByteArray? {
    val length = this.size
    if (length == 0) {
        return null
    } else if (length == 1) {
        return this[0]
    }

    var sum: ByteArray? = this[0]
    for (i in 1 until length) {
        if (this[i] == null) {
            continue
        }
        sum = sum?.merge(this[i]!!)
    }
    return sum
}
