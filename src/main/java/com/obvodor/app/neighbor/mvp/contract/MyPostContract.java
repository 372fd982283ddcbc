/*
 * Declares the user's own post list and the actions on its rows: status change, delete, like and a
 * phone lookup. The row callbacks on the View take a list position, while the Model calls take a
 * product id, so the caller must carry the position alongside each call.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MyPostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void ownerPostSuc(PostListEntity entity);
        /**
         * 加载失败
         */
        void ownerPostFail();

        /**
         * Gets back the new status flag with the position, so the row can be redrawn without
         * reloading the list; postLikeSuc follows the same pattern.
         */
        void updateStatusSuc(boolean status, int position);
        void deletPostSuc(int position);
        void postLikeSuc(boolean isLike, int position);
        void getTel(Map<String, String> tel);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a product id next to the paging values.
         */
        Observable<BaseResponse<PostListEntity>> ownerPost(int pageNum, int pageSize, String productId);
        Observable<BaseResponse> updateStatus(String productId, boolean status);
        Observable<BaseResponse> deletPost(String productId);
        Observable<BaseResponse> postLike(String productId, boolean isLike);
        /**
         * Emits a map of strings keyed by strings, the same Map shape that the View's getTel
         * receives.
         */
        Observable<BaseResponse<Map<String, String>>> getTel(String userId);
    }
}
