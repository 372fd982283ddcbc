/*
 * Model with no request methods of its own: the constructor hands the repository manager to
 * BaseModel, and Gson and Application arrive later through field injection.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.NeighborTagCodeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class NeighborTagCodeModel extends BaseModel implements NeighborTagCodeContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public NeighborTagCodeModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling both fields after the base teardown drops the model's references to them, so any
    // later use of mGson or mApplication finds null.
    this.mGson = null;
    this.mApplication = null;
  }
}
