/*
 * Dagger member injector that sets ThirdBindPhoneActivity's presenter. The provider is stored at
 * creation and queried on each injectMembers call, and the result is written through the base
 * activity injector.
 */
package com.obvodor.app.login.mvp.ui.activity;

import com.obvodor.app.login.mvp.presenter.ThirdBindPhonePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdBindPhoneActivity_MembersInjector implements MembersInjector<ThirdBindPhoneActivity> {
  private final Provider<ThirdBindPhonePresenter> mPresenterProvider;

  public ThirdBindPhoneActivity_MembersInjector(Provider<ThirdBindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThirdBindPhoneActivity> create(
      Provider<ThirdBindPhonePresenter> mPresenterProvider) {
    return new ThirdBindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThirdBindPhoneActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
