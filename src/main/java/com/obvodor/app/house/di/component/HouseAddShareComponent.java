/*
 * Dagger component for the house share and share confirm screens. It takes shared services from
 * AppComponent and its own bindings from HouseAddShareModule. The builder must receive the
 * contract view and the AppComponent before build.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseAddShareModule;
import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareConfirmActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 房屋分享
 */
@ActivityScope
@Component(modules = HouseAddShareModule.class, dependencies = AppComponent.class)
public interface HouseAddShareComponent {
    void inject(HouseAddShareActivity activity);

    void inject(HouseAddShareConfirmActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given instance available wherever the graph asks for
         * HouseAddShareContract.View.
         */
        @BindsInstance
        Builder view(HouseAddShareContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseAddShareComponent build();
    }
}
