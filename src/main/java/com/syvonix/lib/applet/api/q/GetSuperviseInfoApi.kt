/*
 * Exposes a single bridge event, "getSuperviseInfo", which fetches supervise information
 * asynchronously and hands it back to the caller as a JSON object. The provider is created on the
 * first request and then reused. The fetch runs on the IO scheduler and its result is delivered on
 * the main thread. A success is serialized through gSon and parsed into a JSONObject, while an
 * error is logged and reported through onFail with no payload.
 */
package com.syvonix.lib.applet.api.q

import android.content.Context
import android.util.Log

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.supervise.SuperviseInfoProvider
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class GetSuperviseInfoApi(context: Context) : BaseApi(context) {

    companion object {
        private const val TAG_SUPERVISE = "SuperviseModule"
    }

    /**
     * Lazy, so the provider is only built when the first request arrives and is then kept for the
     * life of this instance.
     */
    private val superviseManager by lazy {
        SuperviseInfoProvider(context)
    }

    override fun apis(): Array<String> {
        return arrayOf(
                "getSuperviseInfo"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getSuperviseInfo" -> {
                requestSuperviseInfo(callback)
            }
        }
    }

    private fun requestSuperviseInfo(callback: ICallback) {
        superviseManager.fetchSuperviseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SuperviseInfo> { superviseInfo ->
                    Log.d(TAG_SUPERVISE, "getSuperviseInfo:$superviseInfo")
                    // The Gson text is parsed back into a JSONObject, so the serialized form must
                    // be a JSON object.
                    callback.onSuccess(JSONObject(gSon.toJson(superviseInfo)))
                }, Consumer<Throwable> { e ->
                    Log.e(TAG_SUPERVISE, "getSuperviseInfo:fail", e)
                    callback.onFail()
                })
    }

}
