/*
 * Fetches the list of information types through Retrofit. The repository manager given to the
 * constructor supplies the InformationService. Gson and Application arrive by field injection
 * after construction and are set to null in onDestroy.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.ListWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.information.mvp.contract.AllInformationContract;
import com.obvodor.app.information.mvp.model.api.InformationService;
import com.obvodor.app.information.mvp.model.entity.InformationType;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AllInformationModel extends BaseModel implements AllInformationContract.Model {
    /**
     * Set after the constructor runs, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs BaseModel's own cleanup first, then drops the Gson and Application references when the
     * owning scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ListWrap<InformationType>>> getInformationType() {
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .getInformationType(HttpBodyUtils.getBodyRequest(map));
    }
}
