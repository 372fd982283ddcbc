/*
 * Builds the activity-scoped Dagger graph for HouseNewAddActivity, combining AppComponent's shared
 * objects with HouseNewAddModule's Model binding.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseNewAddModule;
import com.obvodor.app.house.mvp.contract.HouseNewAddContract;
import com.obvodor.app.house.mvp.ui.activity.HouseNewAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HouseNewAddModule.class, dependencies = AppComponent.class)
public interface HouseNewAddComponent {
    void inject(HouseNewAddActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes injectable as the contract View; set it and appComponent
         * before build(), which otherwise throws.
         */
        @BindsInstance
        Builder view(HouseNewAddContract.View view);
        Builder appComponent(AppComponent appComponent);

        HouseNewAddComponent build();
    }
}
