/*
 * Dagger component for ModifyNickeNameActivity. The builder binds the activity as the contract
 * view and links AppComponent, and inject then supplies its @Inject members from
 * ModifyNickeNameModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.ModifyNickeNameModule;
import com.obvodor.app.mine.mvp.contract.ModifyNickeNameContract;
import com.obvodor.app.mine.mvp.ui.activity.ModifyNickeNameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ModifyNickeNameModule.class, dependencies = AppComponent.class)
public interface ModifyNickeNameComponent {
    void inject(ModifyNickeNameActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ModifyNickeNameComponent.Builder view(ModifyNickeNameContract.View view);

        /**
         * Required: build() throws if appComponent was never called, because the module's
         * dependencies come from it.
         */
        ModifyNickeNameComponent.Builder appComponent(AppComponent appComponent);

        ModifyNickeNameComponent build();
    }
}
