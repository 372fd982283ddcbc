/*
 * Dagger module that binds the about-us Model interface to AboutUsModel, so injection points
 * asking for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.AboutUsContract;
import com.obvodor.app.mine.mvp.model.AboutUsModel;

import dagger.Binds;
import dagger.Module;

/**
 * 关于我们
 */
@Module
public abstract class AboutUsModule {

    @Binds
    abstract AboutUsContract.Model bindAboutUsModel(AboutUsModel model);

}
