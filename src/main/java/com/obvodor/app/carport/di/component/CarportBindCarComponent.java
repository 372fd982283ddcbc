/*
 * Dagger component, scoped with ActivityScope, that injects CarportBindCarActivity from
 * CarportBindCarModule together with the bindings AppComponent exposes.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportBindCarModule;
import com.obvodor.app.carport.mvp.contract.CarportBindCarContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportBindCarModule.class, dependencies = AppComponent.class)
public interface CarportBindCarComponent {
    void inject(CarportBindCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as CarportBindCarContract.View; build() throws if
         * it or appComponent is missing.
         */
        @BindsInstance
        Builder view(CarportBindCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarportBindCarComponent build();
    }
}
