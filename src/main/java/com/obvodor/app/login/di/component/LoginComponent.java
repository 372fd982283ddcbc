/*
 * Dagger component for the login screen that joins the view passed to its builder, the
 * AppComponent it depends on and LoginModule's binding. It then injects the result into a
 * LoginActivity.
 */
package com.obvodor.app.login.di.component;

import com.obvodor.app.login.di.module.LoginModule;
import com.obvodor.app.login.mvp.contract.LoginContract;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view becomes the graph's LoginContract.View. Both setters must be called
         * before build(), or building fails.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);
        LoginComponent build();
    }
}
