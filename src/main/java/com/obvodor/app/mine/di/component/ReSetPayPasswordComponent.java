/*
 * Dagger component for ReSetPayPasswordActivity. The builder binds the activity as
 * ReSetPayPasswordContract.View and attaches AppComponent, and inject then fills its @Inject
 * members from ReSetPayPasswordModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.ReSetPayPasswordModule;
import com.obvodor.app.mine.mvp.contract.ReSetPayPasswordContract;
import com.obvodor.app.mine.mvp.ui.activity.ReSetPayPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReSetPayPasswordModule.class, dependencies = AppComponent.class)
public interface ReSetPayPasswordComponent {
    void inject(ReSetPayPasswordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view can be injected into anything in this graph, and a null view is rejected.
         */
        @BindsInstance
        ReSetPayPasswordComponent.Builder view(ReSetPayPasswordContract.View view);

        ReSetPayPasswordComponent.Builder appComponent(AppComponent appComponent);

        ReSetPayPasswordComponent build();
    }
}
