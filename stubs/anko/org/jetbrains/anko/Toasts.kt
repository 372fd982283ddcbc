// Stand-in for Anko (org.jetbrains.anko): short toasts from any Context.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
