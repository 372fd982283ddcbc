/*
 * Declares the Retrofit POST endpoints for guard data, each returning an RxJava Observable of a
 * BaseResponse; the current-post call takes a caller-built JSON body, while the passing-list call
 * sends none.
 */
package com.obvodor.app.guard.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.guard.mvp.model.entity.GuardCurrentEntity;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GuardService {

    /**
     * 当前岗
     * @param body
     * @return
     */
    @POST("uc/guard/app/list")
    Observable<BaseResponse<GuardCurrentEntity>> getGuardList(@Body RequestBody body);

    /**
     * 通行列表
     * @return
     */
    @POST("uc/guard/app/guardStatusList")
    Observable<BaseResponse<GuardPassingEntity>> getPassingGuardList();
}
