/*
 * Dagger component contract: PayManagerModule supplies the presenter that inject places into a
 * PayManager.
 */
package com.obvodor.app.paymanager.di.component;

import com.obvodor.app.paymanager.PayManager;
import com.obvodor.app.paymanager.di.module.PayManagerModule;

import dagger.Component;

@Component(modules = PayManagerModule.class)
public interface PayManagerComponent {
    void inject(PayManager interfaceManager);
}
