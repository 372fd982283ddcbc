/*
 * Implemented inline by callers of the version check; MainPresenter passes type 0, leaves the
 * result method empty and acts only on onNext.
 */
package com.obvodor.app.index.mvp.presenter;

import com.elrolix.checkversion.entity.CheckVersionEntity;

/**
 * Callback of UserManager.checkUpdateDemo: onUpdateVersionSuccess gets the raw check result
 * (type 1 callers), onNext means the check is over and no update dialog is in the way.
 */
public interface IUpdateVersion {
    void onUpdateVersionSuccess(int code, CheckVersionEntity entity);

    void onNext();
}
