/*
 * Injects BindCardActivity's presenter: create wraps a provider, and each injectMembers call takes
 * a presenter from it and passes it to the base activity injector, which assigns mPresenter.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.BindCardPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCardActivity_MembersInjector implements MembersInjector<BindCardActivity> {
  private final Provider<BindCardPresenter> mPresenterProvider;

  public BindCardActivity_MembersInjector(Provider<BindCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindCardActivity> create(
      Provider<BindCardPresenter> mPresenterProvider) {
    return new BindCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindCardActivity instance) {
    // Delegates the assignment to BaseActivity_MembersInjector because mPresenter is declared in
    // the base activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
