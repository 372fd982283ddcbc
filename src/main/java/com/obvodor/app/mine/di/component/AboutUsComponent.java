/*
 * Dagger component that injects AboutUsActivity. It combines the bindings in AboutUsModule with
 * those AppComponent exposes and builds one object graph for each activity instance through its
 * builder.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.AboutUsModule;
import com.obvodor.app.mine.mvp.contract.AboutUsContract;
import com.obvodor.app.mine.mvp.ui.activity.AboutUsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = AppComponent.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes an injectable binding, and Dagger's generated builder
         * rejects a null argument.
         */
        @BindsInstance
        AboutUsComponent.Builder view(AboutUsContract.View view);

        AboutUsComponent.Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}
