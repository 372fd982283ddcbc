/*
 * Dagger component for the splash screen that takes the splash view from its builder and shared
 * objects from AppComponent. It adds SplashModule's model binding and injects a SplashActivity.
 */
package com.obvodor.app.login.di.component;

import com.obvodor.app.login.di.module.SplashModule;
import com.obvodor.app.login.mvp.contract.SplashContract;
import com.obvodor.app.login.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is what the graph supplies for SplashContract.View. build() needs
         * it and the AppComponent set first.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);
        SplashComponent build();
    }
}
