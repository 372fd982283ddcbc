/*
 * Links the notice screen's view callbacks to the model's network calls: the presenter calls Model
 * methods and passes successful results to the View's ...Suc methods. Every Model call returns an
 * Observable of the server's BaseResponse wrapper, and nothing is sent until someone subscribes to
 * it.
 */
package com.obvodor.app.notice.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Community notices: categories, the paged list of a category, marking notices read, and the share
 * and praise statistics.
 */
public interface NoticeContract {
    interface View extends USBaseIView {
        void listCategorySuc(List<NoticeCategoryEntity.CategoryEntity> categoryEntities);

        void listSuc(List<NoticeListEntity.NoticeEntity> noticeEntities);

        /**
         * Receives a count of unread notices as a plain int.
         */
        void noticeUnReadSuc(int unReadCount);
    }

    interface Model extends IModel {
        Observable<BaseResponse<NoticeCategoryEntity>> listCategory();

        /**
         * An empty cateId lists every category.
         */
        Observable<BaseResponse<NoticeListEntity>> list(String cateId, int page, int limit);

        /**
         * Takes no notice id; the model sends only the current community id.
         */
        Observable<BaseResponse> noticeRead();

        Observable<BaseResponse> noticeShare(String id);

        Observable<BaseResponse> noticePraise(String id, String publishDate);
    }
}
