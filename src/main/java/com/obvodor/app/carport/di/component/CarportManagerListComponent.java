/*
 * Dagger component, scoped with ActivityScope, that injects CarportManagerListActivity from
 * CarportManagerListModule plus the bindings exposed by AppComponent.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportManagerListModule;
import com.obvodor.app.carport.mvp.contract.CarportManagerListContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportManagerListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportManagerListModule.class, dependencies = AppComponent.class)
public interface CarportManagerListComponent {
    void inject(CarportManagerListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as CarportManagerListContract.View in this graph;
         * build() throws if it or appComponent was not set.
         */
        @BindsInstance
        Builder view(CarportManagerListContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarportManagerListComponent build();
    }
}
