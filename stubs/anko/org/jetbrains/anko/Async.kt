// Stand-in for Anko (org.jetbrains.anko): run a block on a background thread (doAsync) or on the main
// thread (runOnUiThread, at once when already there).
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor = Executors.newCachedThreadPool()
private val mainHandler = Handler(Looper.getMainLooper())

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    /**
     * Unlike Anko, this takes no exceptionHandler: a failing task is only logged, and the Future
     * still completes normally.
     */
    return asyncExecutor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            Log.e("Anko", "doAsync task failed", e)
        }
    }
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else mainHandler.post { f() }
}
