/*
 * Supplies NewParkingSpaceActivity with a NewParkingSpacePresenter: create wraps the Provider, and
 * injectMembers fetches one presenter per call and passes it to the base activity's presenter
 * injector.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.NewParkingSpacePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewParkingSpaceActivity_MembersInjector implements MembersInjector<NewParkingSpaceActivity> {
  private final Provider<NewParkingSpacePresenter> mPresenterProvider;

  public NewParkingSpaceActivity_MembersInjector(Provider<NewParkingSpacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewParkingSpaceActivity> create(
      Provider<NewParkingSpacePresenter> mPresenterProvider) {
    return new NewParkingSpaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewParkingSpaceActivity instance) {
    // The Provider is asked again on each call, so its scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
