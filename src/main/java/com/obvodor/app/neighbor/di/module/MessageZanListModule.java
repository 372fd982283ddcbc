/*
 * Dagger module that binds MessageZanListModel to MessageZanListContract.Model, so injection of
 * that contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MessageZanListContract;
import com.obvodor.app.neighbor.mvp.model.MessageZanListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageZanListModule {

    @Binds
    abstract MessageZanListContract.Model bindMessageZanListModel(MessageZanListModel dataModel);
}
