/*
 * Declares the talent application flow: fetching talent tags, uploading a credential picture,
 * checking text, submitting the application and adding a skill user. The View adds nothing to
 * USBaseIView, so results reach it only through that base interface.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TalentApplyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<TalentTagListEntity>> talentTag();
        /**
         * Takes a credential URL, so a picture is presumably uploaded first with uploadPic and its
         * returned address passed here.
         */
        Observable<BaseResponse> talentSubmit(String credentialUrl, String description, String mobile);

        Observable<BaseResponse<UploadPicEntity>> uploadPic(String filepathx);

        /**
         * Sends only the description text and returns an untyped BaseResponse, so the result is
         * read from the response status.
         */
        Observable<BaseResponse> sensitive(String description);

        /**
         * Takes a talent label id, a title and a description.
         */
        Observable<BaseResponse> upSkillUser(String talentLabelId, String title, String description);
    }
}
