/*
 * Dagger component, scoped with ActivityScope, that injects CarportBrandListActivity from
 * CarportBrandListModule plus the bindings exposed by AppComponent.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportBrandListModule;
import com.obvodor.app.carport.mvp.contract.CarportBrandContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportBrandListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportBrandListModule.class, dependencies = AppComponent.class)
public interface CarportBrandListComponent {
    void inject(CarportBrandListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as CarportBrandContract.View in this graph; build()
         * throws if it or appComponent was not set.
         */
        @BindsInstance
        Builder view(CarportBrandContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarportBrandListComponent build();
    }
}
