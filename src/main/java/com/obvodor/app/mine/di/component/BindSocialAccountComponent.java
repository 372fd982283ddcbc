/*
 * Dagger component that wires BindSocialAccountActivity. The builder binds the activity as
 * BindSocialAccountContract.View and links the AppComponent, and inject then supplies the
 * activity's members from BindSocialAccountModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.BindSocialAccountModule;
import com.obvodor.app.mine.mvp.contract.BindSocialAccountContract;
import com.obvodor.app.mine.mvp.ui.activity.BindSocialAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings marked ActivityScope get one instance for each built component, so a new activity gets
 * new instances.
 */
@ActivityScope
@Component(modules = BindSocialAccountModule.class, dependencies = AppComponent.class)
public interface BindSocialAccountComponent {
    void inject(BindSocialAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BindSocialAccountComponent.Builder view(BindSocialAccountContract.View view);

        BindSocialAccountComponent.Builder appComponent(AppComponent appComponent);

        BindSocialAccountComponent build();
    }
}
