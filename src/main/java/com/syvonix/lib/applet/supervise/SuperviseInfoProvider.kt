/*
 * Collects device and host-app details into a SuperviseInfo. Single.fromCallable defers the work
 * until subscription and runs it on the subscribing thread unless a scheduler is set. Nullable
 * values are replaced with empty strings, and the DeviceManager is created on first use.
 */
package com.syvonix.lib.applet.supervise

import android.content.Context
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.getAccountName
import com.syvonix.lib.applet.modules.common.getAndroidSystemVersion
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo
import com.syvonix.lib.applet.utils.AppUtils
import io.reactivex.Single

class SuperviseInfoProvider(private val context: Context) {

    private val deviceManager: DeviceManager by lazy {
        DeviceManager(context)
    }

    fun fetchSuperviseInfo(): Single<SuperviseInfo> {
        // A failure inside the callable reaches subscribers as an error instead of being thrown
        // here.
        return Single.fromCallable {
            SuperviseInfo(
                getAndroidSystemVersion(),
                "",
                deviceManager.getDeviceModel() ?: "",
                deviceManager.getMacAddress(),
                "",
                "",
                "",
                "",
                deviceManager.getIpAddress(),
                getAccountName() ?: "",
                "",
                "",
                AppUtils.getAppName(context) ?: "",
                AppUtils.getAppVersion(context) ?: ""
            )
        }
    }
}
