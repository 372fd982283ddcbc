/*
 * Supplies PayPendingDetailActivity with its presenter through the base activity's injector.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import com.obvodor.app.pay.mvp.presenter.PayPendingDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPendingDetailActivity_MembersInjector implements MembersInjector<PayPendingDetailActivity> {
    private final Provider<PayPendingDetailPresenter> mPresenterProvider;

    public PayPendingDetailActivity_MembersInjector(Provider<PayPendingDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayPendingDetailActivity> create(Provider<PayPendingDetailPresenter> mPresenterProvider) {
        return new PayPendingDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayPendingDetailActivity instance) {
        // Each injection takes a fresh get() from the provider and stores it as the activity's
        // mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
