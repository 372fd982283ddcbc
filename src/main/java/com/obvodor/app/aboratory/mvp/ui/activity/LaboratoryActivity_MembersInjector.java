/*
 * Injects the presenter into LaboratoryActivity. It takes one value from the stored provider and
 * passes it to the base activity's shared injectMPresenter setter.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.LaboratoryPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaboratoryActivity_MembersInjector
        implements MembersInjector<LaboratoryActivity> {

    private final Provider<LaboratoryPresenter> mPresenterProvider;

    public LaboratoryActivity_MembersInjector(Provider<LaboratoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LaboratoryActivity> create(
            Provider<LaboratoryPresenter> mPresenterProvider) {
        return new LaboratoryActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LaboratoryActivity instance) {
        // The provider is asked on every call, so a repeated injection may set a different
        // presenter unless it is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
