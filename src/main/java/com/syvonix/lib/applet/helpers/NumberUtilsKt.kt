package com.syvonix.lib.applet.helpers

fun Int?.isGreaterThan(value: Int): Boolean {
    return this != null && this > value
}

/**
 * A null receiver counts as less than any value, unlike isGreaterThan where null is never greater.
 */
fun Int?.isLessThan(value: Int): Boolean {
    return this == null || this < value
}

fun <T: Number> T?.orZero(): T {
    return this.orDefault(0 as T)
}

/**
 * Compares decimal text, so 123.startsWithString(12) is true; a null receiver is read as "null".
 */
fun <T: Number> T?.startsWithString(number: T): Boolean {
    return this.toString().startsWith(number.toString())
}

fun <T: Number> T?.orDefault(number: T): T {
    return this ?: number
}
