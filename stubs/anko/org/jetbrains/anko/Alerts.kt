// Stand-in for Anko (org.jetbrains.anko): alert { message = ...; positiveButton(...) {...} }.show(),
// built on the framework AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var message: CharSequence
    var isCancelable: Boolean
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)
    /**
     * Reading message or isCancelable here gives the last value set. Anko's builder has no usable
     * getter for either.
     */
    override var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }
    override var isCancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply { init() }
