/*
 * Dagger module binding ScansModel to ScansContract.Model; the graph must itself be able to
 * provide a ScansModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.ScansContract;
import com.obvodor.app.index.mvp.model.ScansModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建ScansModule时,将ScansModel传入
public abstract class ScansModule {

    @Binds
    abstract ScansContract.Model bindScansModel(ScansModel model);
}
