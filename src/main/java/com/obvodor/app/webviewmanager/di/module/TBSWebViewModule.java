/*
 * Binds the TBS web view contract's Model to TBSWebViewModel for Dagger, with no hand-written
 * provider body.
 */
package com.obvodor.app.webviewmanager.di.module;

import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.TBSWebViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 该类是用来提供TBSWebViewActivity页面具体实现
 * ================================================
 */
@Module
public abstract class TBSWebViewModule {

  /**
   * Resolves only if Dagger can supply a TBSWebViewModel elsewhere in the graph.
   */
  @Binds
  abstract TBSWebViewContract.Model bindTBSWebViewModel(TBSWebViewModel model);
}
