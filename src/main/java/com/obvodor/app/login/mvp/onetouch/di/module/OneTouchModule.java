/*
 * Supplies presenters for one-touch login; each provideOneTouchLoginPresenter call builds a fresh
 * OneTouchLoginPresenter with no arguments.
 */
package com.obvodor.app.login.mvp.onetouch.di.module;

import com.obvodor.app.login.mvp.onetouch.OneTouchLoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OneTouchModule{

    @Provides
    OneTouchLoginPresenter provideOneTouchLoginPresenter() {
        return new OneTouchLoginPresenter();
    }

}
