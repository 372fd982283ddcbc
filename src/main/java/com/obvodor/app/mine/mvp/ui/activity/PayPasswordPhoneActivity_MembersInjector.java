/*
 * Supplies the presenter to the pay-password phone check activity: each injectMembers call takes
 * one presenter from the held provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which assigns the activity's presenter field.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.PayPasswordPhonePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordPhoneActivity_MembersInjector implements MembersInjector<PayPasswordPhoneActivity> {
    /**
     * Fixed at construction; the static create method only calls the constructor.
     */
    private final Provider<PayPasswordPhonePresenter> mPresenterProvider;

    public PayPasswordPhoneActivity_MembersInjector(Provider<PayPasswordPhonePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayPasswordPhoneActivity> create(Provider<PayPasswordPhonePresenter> mPresenterProvider) {
        return new PayPasswordPhoneActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayPasswordPhoneActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
