/*
 * A Dagger members injector for CertificationDetailActivity. create wraps a presenter provider,
 * and injectMembers takes a presenter from that provider and stores it on the activity through the
 * base activity's injector.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import com.obvodor.app.certification.mvp.presenter.CertificationDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationDetailActivity_MembersInjector
    implements MembersInjector<CertificationDetailActivity> {
  private final Provider<CertificationDetailPresenter> mPresenterProvider;

  public CertificationDetailActivity_MembersInjector(
      Provider<CertificationDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationDetailActivity> create(
      Provider<CertificationDetailPresenter> mPresenterProvider) {
    return new CertificationDetailActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CertificationDetailActivity instance) {
    // The provider is asked for a presenter on every call, so whether the instance is shared
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
