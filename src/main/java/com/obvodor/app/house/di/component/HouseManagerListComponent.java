/*
 * Dagger component that injects the house list activity, combining HouseManagerListModule with
 * services from AppComponent. build needs both the list contract view and the AppComponent.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseManagerListModule;
import com.obvodor.app.house.mvp.contract.HouseManagerListContract;
import com.obvodor.app.house.mvp.ui.activity.HouseManagerListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 房屋列表
 */

@ActivityScope
@Component(modules = HouseManagerListModule.class, dependencies = AppComponent.class)
public interface HouseManagerListComponent {
    void inject(HouseManagerListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied instance as HouseManagerListContract.View for objects in this graph.
         */
        @BindsInstance
        Builder view(HouseManagerListContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseManagerListComponent build();
    }
}
