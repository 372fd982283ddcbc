/*
 * Dagger component, scoped with ActivityScope, that injects CarportAddManagerActivity from
 * CarportDetailModule plus the bindings AppComponent exposes.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportDetailModule;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportAddManagerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportDetailModule.class, dependencies = AppComponent.class)
public interface CarportAddManagerComponent {
    void inject(CarportAddManagerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied AddManagerView becomes injectable in this graph; build() throws if it or
         * appComponent was not set.
         */
        @BindsInstance
        Builder view(CarportDetailContract.AddManagerView view);

        Builder appComponent(AppComponent appComponent);

        CarportAddManagerComponent build();
    }
}
