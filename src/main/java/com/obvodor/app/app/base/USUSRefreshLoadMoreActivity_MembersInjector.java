/*
 * Dagger members injector for the generic activity. create wraps a presenter provider. Each
 * injectMembers call takes a fresh get() from that provider and passes it, with the instance, to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is read on every injection, not once
 * when the injector is built.
 */
package com.obvodor.app.app.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USUSRefreshLoadMoreActivity_MembersInjector<P extends IPresenter, T>
        implements MembersInjector<USUSRefreshLoadMoreActivity<P, T>> {
    private final Provider<P> mPresenterProvider;

    public USUSRefreshLoadMoreActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter, T> MembersInjector<USUSRefreshLoadMoreActivity<P, T>> create(Provider<P> mPresenterProvider) {
        return new USUSRefreshLoadMoreActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(USUSRefreshLoadMoreActivity<P, T> instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
