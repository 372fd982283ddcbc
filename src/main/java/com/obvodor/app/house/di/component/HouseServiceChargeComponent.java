/*
 * Builds the activity-scoped Dagger graph for HouseServiceChargeActivity from AppComponent's
 * shared objects plus HouseServiceChargeModule's Model binding, then fills the activity's injected
 * fields.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseServiceChargeModule;
import com.obvodor.app.house.mvp.contract.HouseServiceChargeContract;
import com.obvodor.app.house.mvp.ui.activity.HouseServiceChargeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HouseServiceChargeModule.class, dependencies = AppComponent.class)
public interface HouseServiceChargeComponent {
    void inject(HouseServiceChargeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this instance as HouseServiceChargeContract.View; build() throws unless both view
         * and appComponent were given.
         */
        @BindsInstance
        Builder view(HouseServiceChargeContract.View view);
        Builder appComponent(AppComponent appComponent);

        HouseServiceChargeComponent build();
    }
}
