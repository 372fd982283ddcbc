/*
 * Dagger module that MessageDetailComponent uses for its model binding.
 */
package com.obvodor.app.message.di.module;

import com.obvodor.app.message.mvp.contract.MessageDetailContract;
import com.obvodor.app.message.mvp.model.MessageDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * 消息详情 Module: maps the contract's model to its concrete class.
 */
@Module
public abstract class MessageDetailModule {

    @Binds
    abstract MessageDetailContract.Model bindMessageDetailModel(MessageDetailModel model);
}
