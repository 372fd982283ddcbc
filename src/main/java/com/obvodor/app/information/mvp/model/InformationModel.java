/*
 * Network calls for the paged information list: one fetches a page of records, the other sets a
 * like on one item. Both build a parameter map, convert it with HttpBodyUtils into a request body,
 * and call InformationService from the repository manager. Gson and Application come in by field
 * injection and are cleared on destroy.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.information.mvp.contract.InformationContract;
import com.obvodor.app.information.mvp.model.api.InformationService;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class InformationModel extends BaseModel implements InformationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Performs BaseModel's cleanup first, then drops both injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<Information>>> getInformationList(int type, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        // A negative type leaves the type key out of the body. For example, type -1 sends only
        // page and limit, while type 2 sends type 2, page and limit.
        if (type >= 0) {
            map.put("type", type);
        }
        // page and limit go out exactly as given, with no range check on this side.
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .getInformationList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> like(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same id and Boolean status body as the detail screen's like, sent to the same
        // likeInformation call.
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .likeInformation(HttpBodyUtils.getBodyRequest(map));
    }
}
