/*
 * Declares the user's talent post list and its row actions: update, on/off switch, delete and a
 * skill-tag lookup. List data comes back as PostListEntity, the same type used for post lists
 * elsewhere.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyTalentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getMyTalentListSuc(PostListEntity entity);
        /**
         * Takes no argument, as getMyTalentOnOffSuc also does, so neither callback says which row
         * changed; deletPostSuc, by contrast, takes a position.
         */
        void getMyTalentUpdateSuc();
        void getMyTalentListFail();
        void getMyTalentOnOffSuc();
        void deletPostSuc(int postion);
        /**
         * Receives a post record together with the skill entity, while the Model's skillTagList
         * takes no arguments, so the record must be kept by the caller across the call.
         */
        void skillTagListSuc(PostListEntity.RecordsBean obj, IsSkillUserEntity isSkillUserEntity);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a user id next to the paging values.
         */
        Observable<BaseResponse<PostListEntity>> getMyTalentList(int pageNum, int pageSize, String userId);
        Observable<BaseResponse> getMyTalentUpdate(String id);
        Observable<BaseResponse> getMyTalentOnOff(String id, boolean onOff);
        Observable<BaseResponse> deletPost(String id);
        Observable<BaseResponse<IsSkillUserEntity>> skillTagList();

    }
}
