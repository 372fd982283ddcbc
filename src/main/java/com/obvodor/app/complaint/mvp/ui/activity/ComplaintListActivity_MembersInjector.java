/*
 * Injects a ComplaintListActivity's presenter: create wraps a provider, and injectMembers takes a
 * presenter from it and gives it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import com.obvodor.app.complaint.mvp.presenter.ComplaintListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintListActivity_MembersInjector implements MembersInjector<ComplaintListActivity> {
  private final Provider<ComplaintListPresenter> mPresenterProvider;

  public ComplaintListActivity_MembersInjector(
      Provider<ComplaintListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplaintListActivity> create(
      Provider<ComplaintListPresenter> mPresenterProvider) {
    return new ComplaintListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintListActivity instance) {
    // Runs for each activity instance injected, and the provider is queried again each time, so
    // whether presenters are shared depends on its binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
