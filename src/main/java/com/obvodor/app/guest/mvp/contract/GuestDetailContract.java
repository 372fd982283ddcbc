/*
 * Declares the MVP contract whose view is told about a loaded invitation detail and a successful
 * cancel; its model adds nothing to IModel.
 */
package com.obvodor.app.guest.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.guest.mvp.model.entity.InviteDetailEntity;
import com.jess.arms.mvp.IModel;

public interface GuestDetailContract {

    interface View extends USBaseIView {

        //失效成功
        void cancelSuc();

        void detailSuc(InviteDetailEntity inviteDetailEntity);
    }
    interface Model extends IModel {

    }
}
