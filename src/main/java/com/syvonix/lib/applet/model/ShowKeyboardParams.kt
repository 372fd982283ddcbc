/*
 * Holds the options for showing a soft keyboard over a text input.
 */
package com.syvonix.lib.applet.model

/**
 * Selection start and end default to -1 when no selection range is given.
 */
data class ShowKeyboardParams(
    val type: String,
    val maxLength: Int,
    val password: Boolean,
    val style: Style,
    val data: String,
    val placeholder: String,
    val placeholderStyle: PlaceholderStyle,
    val confirmHold: Boolean,
    val confirmType: String,
    val adjustPosition: Boolean,
    val holdKeyboard: Boolean,
    val defaultValue: String,
    val cursor: Int,
    val selectionStart: Int = -1,
    val selectionEnd: Int = -1
)
