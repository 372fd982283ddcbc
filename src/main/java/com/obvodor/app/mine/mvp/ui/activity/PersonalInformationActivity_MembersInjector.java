/*
 * Supplies the presenter to the personal information activity: injectMembers takes one presenter
 * from the held provider per call and hands it to BaseActivity_MembersInjector.injectMPresenter,
 * which sets the activity's presenter field.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.PersonalInformationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
    /**
     * Assigned once in the constructor; create is a static wrapper around that constructor.
     */
    private final Provider<PersonalInformationPresenter> mPresenterProvider;

    public PersonalInformationActivity_MembersInjector(Provider<PersonalInformationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonalInformationActivity> create(Provider<PersonalInformationPresenter> mPresenterProvider) {
        return new PersonalInformationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonalInformationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
