/*
 * Declares the applet store's remote calls, each returning an RxJava Single of a Response wrapper,
 * and each sending the store config JSON in a header. Three calls fill timestamp (in seconds), a
 * random uuid and a sign from default arguments. Kotlin evaluates defaults left to right, so the
 * sign is built from the same timestamp and uuid that the call sends. The other calls carry a
 * request object and add no sign.
 */
package com.syvonix.lib.applet.store.api

import com.syvonix.lib.applet.b.d.s.a
import com.syvonix.lib.applet.b.d.s.e
import com.syvonix.lib.applet.b.d.s.h
import com.syvonix.lib.applet.b.d.s.l
import com.syvonix.lib.applet.b.d.s.p
import com.syvonix.lib.applet.b.d.s.q
import com.syvonix.lib.applet.store.ParamSigner
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchResp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.rest.model.Response

import io.reactivex.Single

import java.util.UUID

interface AppletStoreApi {

    /**
     * The sign covers only timestamp and uuid; appId and version in the path are not among the
     * signed pairs.
     */
    @e("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @p("appId") appId: String,
        @p("version") version: Int,

        @q("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @q("uuid") uuid: String = UUID.randomUUID().toString(),
        @q("sign") sign: String = ParamSigner.sign(
            storeConfigJson,
            arrayOf(
                "timestamp=$timestamp",
                "uuid=$uuid"
            )
        )
    ): Single<Response<FinStoreApp>>

    /**
     * deviceUuid is signed as well, and the pairs are listed in alphabetical order of name:
     * deviceUuid, timestamp, uuid.
     */
    @e("runtime/data-report/config")
    fun getReportConfig(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @q("deviceUuid") deviceUuid: String,

        @q("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @q("uuid") uuid: String = UUID.randomUUID().toString(),
        @q("sign") sign: String = ParamSigner.sign(
            storeConfigJson,
            arrayOf(
                "deviceUuid=$deviceUuid",
                "timestamp=$timestamp",
                "uuid=$uuid"
            )
        )
    ): Single<Response<ReportConfig>>

    /**
     * The Content-Encoding header defaults to gzip, and no timestamp, uuid or sign is added.
     */
    @l("runtime/data-report/apm/private")
    fun report(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @a req: PrivateReportReq,
        @h("Content-Encoding") contentEncoding: String = "gzip"
    ): Single<Response<ReportConfig>>

    /**
     * Takes only the config header and the request object, with no signed query.
     */
    @l("runtime/domain/crt")
    fun submitDomainCrt(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @a req: DomainCrtReq
    ): Single<Response<String>>

    /**
     * Besides the config header, this call sends the device id in its own header.
     */
    @l("runtime/gray-release/app")
    fun requestGrayAppletVersion(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @h("mop-device-id") deviceId: String,
        @a req: GrayAppletVersionReq
    ): Single<Response<FinStoreApp>>

    /**
     * Carries the whole batch request as one object and adds no signed query.
     */
    @l("runtime/gray-release/batch/app")
    fun getGrayAppletVersionBatch(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @a req: GrayAppletVersionBatchReq
    ): Single<Response<GrayAppletVersionBatchResp>>

    /**
     * sdkVer has no default and follows the defaulted sdkPlat, so callers pass it by name or
     * supply sdkPlat too. Both go into the sign ahead of timestamp and uuid.
     */
    @e("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @h("fin-applet-store-config-json") storeConfigJson: String,
        @h("mop-basic-pack-version") basicPackVersion: String,
        @h("organId") organId: String,

        @q("sdkPlat") sdkPlat: String = "Android",
        @q("sdkVer") sdkVer: String,
        @q("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @q("uuid") uuid: String = UUID.randomUUID().toString(),
        @q("sign") sign: String = ParamSigner.sign(
            storeConfigJson,
            arrayOf(
                "sdkPlat=$sdkPlat",
                "sdkVer=$sdkVer",
                "timestamp=$timestamp",
                "uuid=$uuid"
            )
        )
    ): Single<Response<FrameworkInfo>>
}
