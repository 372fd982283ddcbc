package com.obvodor.app.app.reciever;

import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;

/**
 * Told by {@link SignStateChangeReceiver} when sign-in data arrives.
 */
public interface SignStateChangeObserver {

    /**
     * @param isRefresh true after a sign-in (an open dialog is refreshed), false to show a new one
     */
    void onSignSuccess(SignNumEntity data, boolean isRefresh);
}
