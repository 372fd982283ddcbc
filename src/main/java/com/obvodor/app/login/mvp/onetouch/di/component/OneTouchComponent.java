/*
 * Declares the injection entry point whose implementation supplies an OneTouchLoginManager's
 * presenter from OneTouchModule.
 */
package com.obvodor.app.login.mvp.onetouch.di.component;

import com.obvodor.app.login.mvp.onetouch.OneTouchLoginManager;
import com.obvodor.app.login.mvp.onetouch.di.module.OneTouchModule;

import dagger.Component;

@Component(modules = OneTouchModule.class)
public interface OneTouchComponent {
    void inject(OneTouchLoginManager oneTouchLoginManager);
}
