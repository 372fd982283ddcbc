/*
 * Supplies CertificationFaceSucActivity with its presenter. injectMembers takes a presenter from
 * the provider on every call and sets it through the base activity's member injector. The static
 * create method is a factory equivalent to the constructor.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import com.obvodor.app.certification.mvp.presenter.CertificationFaceSucPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationFaceSucActivity_MembersInjector implements MembersInjector<CertificationFaceSucActivity> {
  private final Provider<CertificationFaceSucPresenter> mPresenterProvider;

  public CertificationFaceSucActivity_MembersInjector(
      Provider<CertificationFaceSucPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationFaceSucActivity> create(
      Provider<CertificationFaceSucPresenter> mPresenterProvider) {
    return new CertificationFaceSucActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationFaceSucActivity instance) {
    // The provider is queried here, at injection time, so each injected activity gets whatever
    // instance the provider returns then.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
