/*
 * Dagger component, scoped with ActivityScope, that injects CarportMyCarListActivity from
 * CarportMyCarModule plus the bindings AppComponent exposes.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportMyCarModule;
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportMyCarListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportMyCarModule.class, dependencies = AppComponent.class)
public interface CarportMyCarComponent {
    void inject(CarportMyCarListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as CarportMyCarContract.View; build() throws if it
         * or appComponent was not set.
         */
        @BindsInstance
        Builder view(CarportMyCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarportMyCarComponent build();
    }
}
