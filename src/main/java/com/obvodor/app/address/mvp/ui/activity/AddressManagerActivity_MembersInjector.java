/*
 * Injects AddressManagerActivity's presenter: injectMembers takes an instance from the stored
 * provider on each call and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.address.mvp.ui.activity;

import com.obvodor.app.address.mvp.presenter.AddressManagerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagerActivity_MembersInjector implements MembersInjector<AddressManagerActivity> {
  private final Provider<AddressManagerPresenter> mPresenterProvider;

  public AddressManagerActivity_MembersInjector(
      Provider<AddressManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<AddressManagerActivity> create(
      Provider<AddressManagerPresenter> mPresenterProvider) {
    return new AddressManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
