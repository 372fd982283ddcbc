/*
 * Requests one page of new fans. getFansList puts page and limit into a HashMap and turns it into
 * a body with HttpBodyUtils.getBodyRequest. It then calls NeighborService.getNewFansList, which is
 * not the getFansList endpoint that FansListModel uses, and sends no userId. The Observable is
 * returned untouched, and onDestroy clears the injected fields.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.MessageFansContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageFansModel extends BaseModel implements MessageFansContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageFansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FanstListEntity>> getFansList(int page, int limit) {
        // Values pass through as given: getFansList(1, 15) sends {page=1, limit=15}.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getNewFansList(HttpBodyUtils.getBodyRequest(map));
    }
}
