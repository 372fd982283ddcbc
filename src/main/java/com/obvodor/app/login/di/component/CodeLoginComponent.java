/*
 * Dagger component for the code-login screen that takes the screen's view from its builder and
 * shared objects from an AppComponent. It combines them with CodeLoginModule's binding and fills a
 * CodeLoginActivity's injected fields through inject.
 */
package com.obvodor.app.login.di.component;

import com.obvodor.app.login.di.module.CodeLoginModule;
import com.obvodor.app.login.mvp.contract.CodeLoginContract;
import com.obvodor.app.login.mvp.ui.activity.CodeLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CodeLoginModule.class, dependencies = AppComponent.class)
public interface CodeLoginComponent {
    void inject(CodeLoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CodeLoginContract.View view);

        Builder appComponent(AppComponent appComponent);
        CodeLoginComponent build();
    }
}
