/*
 * Dagger component, scoped with ActivityScope, that injects NewParkingSpaceActivity from
 * NewParkingSpaceModule plus the bindings exposed by AppComponent.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.NewParkingSpaceModule;
import com.obvodor.app.carport.mvp.contract.NewParkingSpaceContract;
import com.obvodor.app.carport.mvp.ui.activity.NewParkingSpaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewParkingSpaceModule.class, dependencies = AppComponent.class)
public interface NewParkingSpaceComponent {
    void inject(NewParkingSpaceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as NewParkingSpaceContract.View in this graph;
         * build() throws if it or appComponent was not set.
         */
        @BindsInstance
        Builder view(NewParkingSpaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewParkingSpaceComponent build();
    }
}
