/*
 * Gives an InformationDetailActivity its presenter. injectMembers takes one presenter from the
 * provider and stores it through the base activity's injector, in the same mPresenter the activity
 * checks for null before every request.
 */
package com.obvodor.app.information.mvp.ui.activity;

import com.obvodor.app.information.mvp.presenter.InformationDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailActivity_MembersInjector implements MembersInjector<InformationDetailActivity> {
  private final Provider<InformationDetailPresenter> mPresenterProvider;

  public InformationDetailActivity_MembersInjector(
      Provider<InformationDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationDetailActivity> create(
      Provider<InformationDetailPresenter> mPresenterProvider) {
    return new InformationDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationDetailActivity instance) {
    // Calls the provider again for every injection, so reuse of a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
