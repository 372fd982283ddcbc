/*
 * Supplies the presenter to the small-change detail activity: each injectMembers call pulls one
 * presenter from the held provider and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.MySmallChangeDetailedPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySmallChangeDetailedActivity_MembersInjector implements MembersInjector<MySmallChangeDetailedActivity> {
    /**
     * Set once in the constructor; create is a static shortcut to the same constructor.
     */
    private final Provider<MySmallChangeDetailedPresenter> mPresenterProvider;

    public MySmallChangeDetailedActivity_MembersInjector(Provider<MySmallChangeDetailedPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MySmallChangeDetailedActivity> create(Provider<MySmallChangeDetailedPresenter> mPresenterProvider) {
        return new MySmallChangeDetailedActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MySmallChangeDetailedActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
