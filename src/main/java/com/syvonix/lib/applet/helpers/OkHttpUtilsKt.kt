/*
 * Extends OkHttp builders on both sides. On the client side it optionally adds logging and, on old
 * Android versions, installs a TLS 1.2 socket factory and connection specs. On the request side it
 * adds the SDK's identifying headers, either defaulting absent values or dropping them.
 */
package com.syvonix.lib.applet.helpers

import android.os.Build
import com.syvonix.lib.applet.thirdparty.okhttp3.ConnectionSpec
import com.syvonix.lib.applet.thirdparty.okhttp3.OkHttpClient
import com.syvonix.lib.applet.thirdparty.okhttp3.Request
import com.syvonix.lib.applet.thirdparty.okhttp3.TlsVersion
import com.syvonix.lib.applet.thirdparty.okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.net.Tls12SocketFactory
import javax.net.ssl.SSLContext

@JvmOverloads
fun OkHttpClient.Builder.addHttpLoggingInterceptor(debug: Boolean, level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY): OkHttpClient.Builder {
    if (debug) {
        addInterceptor(HttpLoggingInterceptor().setLevel(level))
    }
    return this
}

// Enables TLS 1.2 on devices below API 21
fun OkHttpClient.Builder.sslSocketCompat(): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT < 21) {
        try {
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslSocketFactory(Tls12SocketFactory())
            // The list puts a TLS 1.2-only spec first, the broader compatible spec next, and
            // CLEARTEXT so plain http URLs remain allowed.
            val cs = ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS)
                .tlsVersions(TlsVersion.TLS_1_2).build()
            val specs: MutableList<ConnectionSpec> = ArrayList()
            specs.add(cs)
            specs.add(ConnectionSpec.COMPATIBLE_TLS)
            specs.add(ConnectionSpec.CLEARTEXT)
            connectionSpecs(specs)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }
    return this

}

fun Request.Builder.addNonBlankHeader(
    name: String,
    value: String?
) = if (value.isNullOrBlank())
    this
else
    addHeader(name, value)

fun Request.Builder.addCommonHeaders(
    sdkKey: String? = null,
    fingerprint: String? = null,
    encryptionType: String? = null
) = addHeader("mop-sdk-key", sdkKey ?: "")
    .addHeader("mop-sdk-version", "android_2.25.1")
    .addHeader("mop-encryption-type", encryptionType ?: "MD5")
    .addHeader("Connection", "close")
    .addNonBlankHeader("mop-sdk-fingerprint", fingerprint)
