/*
 * Dagger module that binds MyCommentPostModel to MyCommentPostContract.Model, so injection of that
 * contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MyCommentPostContract;
import com.obvodor.app.neighbor.mvp.model.MyCommentPostModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCommentPostModule {

    @Binds
    abstract MyCommentPostContract.Model bindMyCommentPostModel(MyCommentPostModel dataModel);
}
