/*
 * Dagger module that binds the message settings Model interface to MessageSetModel, so requests
 * for the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.MessageSetContract;
import com.obvodor.app.mine.mvp.model.MessageSetModel;

import dagger.Binds;
import dagger.Module;

/**
 * 消息设置
 */
@Module
public abstract class MessageSetModule {

    @Binds
    abstract MessageSetContract.Model bindMessageSetModel(MessageSetModel model);

}
