/*
 * Declares the MVP contract whose view receives the loaded community list; its model adds nothing
 * to IModel.
 */
package com.obvodor.app.guest.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.guest.mvp.model.entity.CommListEntity;
import com.jess.arms.mvp.IModel;

public interface GuestGenerateContract {

    interface View extends USBaseIView {

        void commListSuc(CommListEntity commListEntity);
    }
    interface Model extends IModel {

    }
}
