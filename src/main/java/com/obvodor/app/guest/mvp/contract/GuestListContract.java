/*
 * Declares the MVP contract whose view receives a loaded invitation list; its model adds nothing
 * to IModel.
 */
package com.obvodor.app.guest.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.guest.mvp.model.entity.InviteListEntity;
import com.jess.arms.mvp.IModel;

public interface GuestListContract {

    interface View extends USBaseIView {

        void listSuc(InviteListEntity inviteListEntity);
    }
    interface Model extends IModel {

    }
}
