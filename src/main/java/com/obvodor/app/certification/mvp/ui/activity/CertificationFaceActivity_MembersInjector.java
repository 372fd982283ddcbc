/*
 * Supplies CertificationFaceActivity with its presenter. injectMembers fetches a presenter from
 * the provider on each call and assigns it through the base activity's member injector. The static
 * create method builds the same injector as the constructor.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import com.obvodor.app.certification.mvp.presenter.CertificationFacePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationFaceActivity_MembersInjector implements MembersInjector<CertificationFaceActivity> {
  private final Provider<CertificationFacePresenter> mPresenterProvider;

  public CertificationFaceActivity_MembersInjector(
      Provider<CertificationFacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationFaceActivity> create(
      Provider<CertificationFacePresenter> mPresenterProvider) {
    return new CertificationFaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationFaceActivity instance) {
    // The presenter comes from the provider at injection time, not when the injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
