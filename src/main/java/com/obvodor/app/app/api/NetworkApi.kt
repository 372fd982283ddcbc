/*
 * Holds one lazily built, thread-safe shared instance of BaseNetworkApi.
 */
package com.obvodor.app.app.api

import com.obvodor.app.app.base.BaseNetworkApi

class NetworkApi:BaseNetworkApi() {
    companion object{
        val INSTANCE:NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }
}
