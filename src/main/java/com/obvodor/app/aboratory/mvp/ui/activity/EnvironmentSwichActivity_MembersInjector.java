/*
 * Injects the presenter into EnvironmentSwichActivity. It takes one value from the stored provider
 * and passes it to the base activity's shared injectMPresenter setter.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.EnvironmentSwichPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentSwichActivity_MembersInjector
        implements MembersInjector<EnvironmentSwichActivity> {

    private final Provider<EnvironmentSwichPresenter> mPresenterProvider;

    public EnvironmentSwichActivity_MembersInjector(Provider<EnvironmentSwichPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EnvironmentSwichActivity> create(
            Provider<EnvironmentSwichPresenter> mPresenterProvider) {
        return new EnvironmentSwichActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EnvironmentSwichActivity instance) {
        // A new provider value is fetched on each call, so repeating the injection can swap the
        // presenter unless the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
