/*
 * Null-aware number helpers: null fails greater-than but passes less-than, and defaults are picked
 * to match the runtime type.
 */
package com.syvonix.lib.applet.helpers

fun Int?.isGreaterThan(value: Int): Boolean {
    return this != null && this > value
}

fun Int?.isLessThan(value: Int): Boolean {
    return this == null || this < value
}

inline fun <reified T: Number> T?.orZero(): T {
    // Reified T selects a zero of the same boxed type, such as 0L for Long, because the cast to T
    // below is checked.
    val zero: Number = when (T::class) {
        Long::class -> 0L
        Double::class -> 0.0
        Float::class -> 0f
        Short::class -> 0.toShort()
        Byte::class -> 0.toByte()
        else -> 0
    }
    return this.orDefault(zero as T)
}

fun <T: Number> T?.startsWithString(number: T): Boolean {
    return this.toString().startsWith(number.toString())
}

fun <T: Number> T?.orDefault(number: T): T {
    return this ?: number
}
