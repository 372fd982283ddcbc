/*
 * Builds the notice network calls. Each method gets the NoticeService Retrofit proxy from the
 * repository manager, fills a body map or query values, and returns the Observable unsubscribed,
 * so the presenter decides when the request runs. The community id is read from LoginInfoManager
 * at call time, so each request uses whichever community is current at that moment. The injected
 * Gson and Application are cleared on destroy.
 */
package com.obvodor.app.notice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.notice.mvp.contract.NoticeContract;
import com.obvodor.app.notice.mvp.model.api.NoticeService;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Notices of the user's current community.
 */
@ActivityScope
public class NoticeModel extends BaseModel implements NoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The references are nulled after the base cleanup, so the model holds no Application or
        // Gson once the screen is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NoticeCategoryEntity>> listCategory() {
        // The category query needs no parameters, so an empty map is still turned into a request
        // body.
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).listCategory(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<NoticeListEntity>> list(String cateId, int page, int limit) {
        String communityId = LoginInfoManager.INSTANCE.getCommunityId();
        // TextUtils.isEmpty is true for both null and "", so either value selects the unfiltered
        // call; any other value is sent as cateId along with the current community.
        if (TextUtils.isEmpty(cateId)) {
            return mRepositoryManager.obtainRetrofitService(NoticeService.class).list(communityId, page, limit);
        }
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).listByCate(communityId, cateId, page, limit);
    }

    @Override
    public Observable<BaseResponse> noticeRead() {
        Map<String, Object> map = new HashMap<>();
        // The read request carries only the current community id, not a notice id.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).noticeRead(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> noticeShare(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", id);
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).noticeShare(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> noticePraise(String id, String publishDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", id);
        // Praise sends the notice's publishDate with its id, exactly as the caller passes it and
        // without reformatting.
        map.put("publishDate", publishDate);
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).noticePraise(HttpBodyUtils.getBodyRequest(map));
    }
}
