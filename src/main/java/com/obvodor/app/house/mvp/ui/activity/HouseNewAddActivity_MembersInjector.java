/*
 * Injects HouseNewAddActivity: each injectMembers call takes one presenter from the provider and
 * passes it to the base activity's injector, which sets mPresenter. The provider is held for the
 * injector's lifetime.
 */
package com.obvodor.app.house.mvp.ui.activity;

import com.obvodor.app.house.mvp.presenter.HouseNewAddPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseNewAddActivity_MembersInjector implements MembersInjector<HouseNewAddActivity> {
  private final Provider<HouseNewAddPresenter> mPresenterProvider;

  public HouseNewAddActivity_MembersInjector(Provider<HouseNewAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseNewAddActivity> create(
      Provider<HouseNewAddPresenter> mPresenterProvider) {
    return new HouseNewAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseNewAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
