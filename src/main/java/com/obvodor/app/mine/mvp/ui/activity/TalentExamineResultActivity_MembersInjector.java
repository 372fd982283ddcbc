/*
 * Supplies a TalentExamineResultActivity with its presenter. create wraps a Provider, and
 * injectMembers takes a presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter used by
 * initData and the click handlers.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.TalentExamineResultPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 审核结果
 */
public final class TalentExamineResultActivity_MembersInjector implements MembersInjector<TalentExamineResultActivity> {
  private final Provider<TalentExamineResultPresenter> mPresenterProvider;

  public TalentExamineResultActivity_MembersInjector(
      Provider<TalentExamineResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TalentExamineResultActivity> create(
      Provider<TalentExamineResultPresenter> mPresenterProvider) {
    return new TalentExamineResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TalentExamineResultActivity instance) {
    // get() is called for each injection, so the provider's scope decides whether instances share
    // a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
