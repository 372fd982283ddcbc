/*
 * Injects the presenter into AppLinkArouterActivity. It takes one value from the stored provider
 * and passes it to the base activity's shared injectMPresenter setter.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.AppLinkArouterPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLinkArouterActivity_MembersInjector
        implements MembersInjector<AppLinkArouterActivity> {

    private final Provider<AppLinkArouterPresenter> mPresenterProvider;

    public AppLinkArouterActivity_MembersInjector(Provider<AppLinkArouterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AppLinkArouterActivity> create(
            Provider<AppLinkArouterPresenter> mPresenterProvider) {
        return new AppLinkArouterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AppLinkArouterActivity instance) {
        // The provider is asked again on each call, so injecting twice can replace the presenter
        // unless the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
