/*
 * Dagger module that binds MessageFansModel to MessageFansContract.Model, so injection of that
 * contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MessageFansContract;
import com.obvodor.app.neighbor.mvp.model.MessageFansModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageFansModule {

    @Binds
    abstract MessageFansContract.Model bindMessageFansModel(MessageFansModel dataModel);
}
