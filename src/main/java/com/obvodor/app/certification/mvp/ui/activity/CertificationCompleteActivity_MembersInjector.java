/*
 * Gives a CertificationCompleteActivity its presenter through Dagger's MembersInjector contract.
 * The constructor or create stores the Provider, and injectMembers passes one presenter from it to
 * the base activity's mPresenter injector.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import com.obvodor.app.certification.mvp.presenter.CertificationCompletePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationCompleteActivity_MembersInjector implements MembersInjector<CertificationCompleteActivity> {
  private final Provider<CertificationCompletePresenter> mPresenterProvider;

  public CertificationCompleteActivity_MembersInjector(
      Provider<CertificationCompletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationCompleteActivity> create(
      Provider<CertificationCompletePresenter> mPresenterProvider) {
    return new CertificationCompleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationCompleteActivity instance) {
    // Takes a presenter from the provider on every injection. The provider's scope decides whether
    // it is new or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
