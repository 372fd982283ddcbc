/*
 * Dagger members injector for the generic fragment. create wraps a presenter provider.
 * injectMembers takes a new get() from that provider on every call and passes it, with the
 * instance, to BaseFragment_MembersInjector.injectMPresenter. The provider is read again for each
 * injected fragment, not once when the injector is built.
 */
package com.obvodor.app.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USUSRefreshLoadMoreFragment_MembersInjector<P extends IPresenter, T>
        implements MembersInjector<USUSRefreshLoadMoreFragment<P, T>> {
    private final Provider<P> mPresenterProvider;

    public USUSRefreshLoadMoreFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter, T> MembersInjector<USUSRefreshLoadMoreFragment<P, T>> create(Provider<P> mPresenterProvider) {
        return new USUSRefreshLoadMoreFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(USUSRefreshLoadMoreFragment<P, T> instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
