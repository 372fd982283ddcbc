/*
 * Builds each service proxy once, on first access, from the shared NetworkApi.
 */
package com.obvodor.app.app.api

import com.obvodor.app.complaint.mvp.model.api.RepairsService

/**
 * Every later read returns the same proxy.
 */
val commonService : CommonService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(CommonService::class.java)
}

val repairsService : RepairsService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(RepairsService::class.java)
}
