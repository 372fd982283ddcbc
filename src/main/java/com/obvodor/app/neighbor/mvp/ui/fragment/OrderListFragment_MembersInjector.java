/*
 * Supplies an OrderListFragment with its presenter: injectMembers takes a NeighborPresenter from
 * the provider and hands it to the base fragment's injector, which assigns mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<OrderListFragment> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
