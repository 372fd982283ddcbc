/*
 * Dagger module whose abstract binding makes MessageCommentListModel the object injected for every
 * MessageCommentListContract.Model request, with no provider body.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MessageCommentListContract;
import com.obvodor.app.neighbor.mvp.model.MessageCommentListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageCommentListModule {

    @Binds
    abstract MessageCommentListContract.Model bindMessageCommentListModel(MessageCommentListModel dataModel);
}
