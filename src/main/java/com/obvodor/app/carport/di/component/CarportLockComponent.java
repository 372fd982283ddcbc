/*
 * Dagger component, scoped with ActivityScope, that injects the timing-lock list and timing-lock
 * setting activities from CarportLockModule plus the bindings AppComponent exposes.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportLockModule;
import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockListActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportTimingLockSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportLockModule.class, dependencies = AppComponent.class)
public interface CarportLockComponent {
    void inject(CarportTimingLockListActivity activity);

    void inject(CarportTimingLockSettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both activities use the same contract view type, so either can supply itself here;
         * build() throws if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(CarportLockContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarportLockComponent build();
    }
}
