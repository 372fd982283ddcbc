/*
 * Gives a UserTestActivity its presenter: the constructor stores a Provider, and each
 * injectMembers call takes an instance from that provider and writes it into the activity through
 * the shared base-activity injector.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.UserTestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTestActivity_MembersInjector implements MembersInjector<UserTestActivity> {
  private final Provider<UserTestPresenter> mPresenterProvider;

  public UserTestActivity_MembersInjector(Provider<UserTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserTestActivity> create(
      Provider<UserTestPresenter> mPresenterProvider) {
    return new UserTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserTestActivity instance) {
    // Writes whatever instance the provider supplies into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
