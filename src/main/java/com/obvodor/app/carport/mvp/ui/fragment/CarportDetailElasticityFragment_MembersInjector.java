/*
 * Supplies the presenter to the elasticity fragment. It holds a Provider of
 * CarportDetailPresenter, and on each injectMembers call it takes a value from that provider and
 * passes it to the base-fragment injector, which sets mPresenter. create and the constructor build
 * the same object.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportDetailElasticityFragment_MembersInjector implements MembersInjector<CarportDetailElasticityFragment> {
  private final Provider<CarportDetailPresenter> mPresenterProvider;

  public CarportDetailElasticityFragment_MembersInjector(Provider<CarportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportDetailElasticityFragment> create(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    return new CarportDetailElasticityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportDetailElasticityFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
