/*
 * Dagger component for MainActivity. The builder needs both the view and the AppComponent before
 * build() succeeds.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.MainModule;
import com.obvodor.app.index.mvp.contract.MainContract;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one MainActivity; the AppComponent dependency supplies the
 * app-wide objects and MainModule binds MainModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
