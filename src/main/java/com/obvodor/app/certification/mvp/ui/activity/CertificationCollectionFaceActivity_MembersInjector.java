/*
 * Gives a CertificationCollectionFaceActivity its presenter through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider, and each injectMembers call takes one
 * presenter from it and passes it to the base activity's mPresenter injector.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import com.obvodor.app.certification.mvp.presenter.CertificationCollectionFacePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationCollectionFaceActivity_MembersInjector implements MembersInjector<CertificationCollectionFaceActivity> {
  private final Provider<CertificationCollectionFacePresenter> mPresenterProvider;

  public CertificationCollectionFaceActivity_MembersInjector(
      Provider<CertificationCollectionFacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationCollectionFaceActivity> create(
      Provider<CertificationCollectionFacePresenter> mPresenterProvider) {
    return new CertificationCollectionFaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationCollectionFaceActivity instance) {
    // Calls get once per injection, so whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
