/*
 * Declares the guard screen's MVP contract: the view receives the results of the user verification
 * query, the current guard list and the passing records list. The model adds nothing beyond
 * IModel.
 */
package com.obvodor.app.guard.mvp.contract;

import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.guard.mvp.model.entity.GuardCurrentEntity;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface GuardContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条和显示文字消息
    interface View extends IView {
        void getUserVerifySuc(RealNameAutnentication info);

        void getGuardListSuc(GuardCurrentEntity guardCurrentEntity);

        void getGuardPassingListSuc(GuardPassingEntity guardPassingEntity);
    }

    //必须要继承 IModel
    interface Model extends IModel {

    }
}
