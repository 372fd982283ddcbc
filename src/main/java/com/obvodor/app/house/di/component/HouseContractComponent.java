/*
 * Dagger component that injects the house contract activity, using HouseContractModule and the
 * services AppComponent exposes. The contract view must reach the builder before build.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseContractModule;
import com.obvodor.app.house.mvp.contract.HouseContractContract;
import com.obvodor.app.house.mvp.ui.activity.HouseContractActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 房屋合同
 */
@ActivityScope
@Component(modules = HouseContractModule.class, dependencies = AppComponent.class)
public interface HouseContractComponent {
    void inject(HouseContractActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed instance so that objects in this graph requesting
         * HouseContractContract.View receive it.
         */
        @BindsInstance
        Builder view(HouseContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseContractComponent build();
    }
}
