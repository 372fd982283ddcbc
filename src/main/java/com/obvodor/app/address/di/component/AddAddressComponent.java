/*
 * Declares the activity-scoped injector for AddAddressActivity. The builder takes the screen's
 * view and the app-wide component, build assembles the graph with AddAddressModule, and inject
 * fills the activity's fields.
 */
package com.obvodor.app.address.di.component;

import com.obvodor.app.address.di.module.AddAddressModule;
import com.obvodor.app.address.mvp.contract.AddAddressContract;
import com.obvodor.app.address.mvp.ui.activity.AddAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface AddAddressComponent {
    void inject(AddAddressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build, or building fails.
         */
        @BindsInstance
        Builder view(AddAddressContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddAddressComponent build();
    }
}
