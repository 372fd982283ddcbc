/*
 * Dagger module binding MessageModel to MessageContract.Model; the graph must itself be able to
 * provide a MessageModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.MessageContract;
import com.obvodor.app.index.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建MessageModule时,将MessageModel传入
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
