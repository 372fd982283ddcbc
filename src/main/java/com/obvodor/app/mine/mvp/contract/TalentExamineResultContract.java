/*
 * MVP contract for the talent review result screen, wired by TalentExamineResultComponent and its
 * module. The Model fetches the user's talent info and calls isUpdateTalentInfo, whose response
 * carries no typed body. The View gets the entity or a bare success signal.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link TalentExamineResultContract}
 * <p>
 * 人才审核结果
 */
public interface TalentExamineResultContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void checkTalentInfoSuc(TalentUserInfoEntity entity);

        void isUpdateTalentInfoSuc();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<TalentUserInfoEntity>> checkTalentInfo();

        Observable<BaseResponse> isUpdateTalentInfo();

    }
}
