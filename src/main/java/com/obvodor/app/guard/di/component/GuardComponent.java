/*
 * Activity-scoped Dagger component that builds the guard screen's object graph on top of
 * AppComponent, using GuardModule's bindings and the view given to the builder, and injects the
 * result into GuardActivity.
 */
package com.obvodor.app.guard.di.component;

import com.obvodor.app.guard.di.module.GuardModule;
import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.obvodor.app.guard.mvp.ui.activity.GuardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GuardModule.class, dependencies = AppComponent.class)
public interface GuardComponent {
    void inject(GuardActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Both the view and appComponent must be set before build(); the view is then served
         * wherever GuardContract.View is requested.
         */
        @BindsInstance
        Builder view(GuardContract.View view);

        Builder appComponent(AppComponent appComponent);

        GuardComponent build();
    }
}
