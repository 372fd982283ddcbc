/*
 * Injects a ComplaintAddActivity's presenter: create wraps a provider, and each injectMembers call
 * takes a presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import com.obvodor.app.complaint.mvp.presenter.ComplaintAddPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintAddActivity_MembersInjector implements MembersInjector<ComplaintAddActivity> {
  private final Provider<ComplaintAddPresenter> mPresenterProvider;

  public ComplaintAddActivity_MembersInjector(Provider<ComplaintAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplaintAddActivity> create(
      Provider<ComplaintAddPresenter> mPresenterProvider) {
    return new ComplaintAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintAddActivity instance) {
    // The provider is queried once per injection, so whether a presenter is new or shared depends
    // on how that provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
