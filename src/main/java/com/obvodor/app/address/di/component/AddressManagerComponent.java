/*
 * Declares the activity-scoped injector for AddressManagerActivity. The builder takes the screen's
 * view and the app-wide component, build assembles the graph with AddressManagerModule, and inject
 * fills the activity's fields.
 */
package com.obvodor.app.address.di.component;

import com.obvodor.app.address.di.module.AddressManagerModule;
import com.obvodor.app.address.mvp.contract.AddressManagerContract;
import com.obvodor.app.address.mvp.ui.activity.AddressManagerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressManagerModule.class, dependencies = AppComponent.class)
public interface AddressManagerComponent {
    void inject(AddressManagerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build, or building fails.
         */
        @BindsInstance
        Builder view(AddressManagerContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddressManagerComponent build();
    }
}
