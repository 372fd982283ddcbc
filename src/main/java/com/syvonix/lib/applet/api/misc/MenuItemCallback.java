/*
 * Receives the outcome of a forwarded menu click and, whether it is success, cancel or failure,
 * moves the mini-app's task back to the front; the result string is ignored.
 */
package com.syvonix.lib.applet.api.misc;

import com.syvonix.lib.applet.ipc.IpcCallbacks;

class MenuItemCallback extends IpcCallbacks.ProcessCallback {
    final MenuClickAction menuClickAction;

    MenuItemCallback(MenuClickAction menuClickAction) {
        this.menuClickAction = menuClickAction;
    }

    private void bringAppToFront() {
        menuClickAction.activity.moveTaskToFront();
    }

    @Override
    public void onSuccess(String result) {
        bringAppToFront();
    }

    @Override
    public void onCancel() {
        bringAppToFront();
    }

    @Override
    public void onFailure() {
        bringAppToFront();
    }
}
