/*
 * Puts the presenter into a UserChangeActivity. It holds a Provider, and injectMembers gets one
 * presenter and passes it to the base injector, which sets mPresenter. create is a static factory
 * equivalent to the constructor.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.UserChangePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeActivity_MembersInjector
    implements MembersInjector<UserChangeActivity> {
  private final Provider<UserChangePresenter> mPresenterProvider;

  public UserChangeActivity_MembersInjector(Provider<UserChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeActivity> create(
      Provider<UserChangePresenter> mPresenterProvider) {
    return new UserChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeActivity instance) {
    // Each call asks the provider again; whether the presenter is new or shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
