/*
 * Dagger component covering the house detail activity and its audit, owner, family and tenant
 * fragments. All of them are injected from one builder that takes a single
 * HouseDetailContract.View and the AppComponent. Bindings come from HouseDetailModule plus the
 * services AppComponent exposes.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.di.module.HouseDetailModule;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailAuditFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailFamilyFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailOwnerFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailTenantFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 房屋详情
 */
@ActivityScope
@Component(modules = HouseDetailModule.class, dependencies = AppComponent.class)
public interface HouseDetailComponent {
    void inject(HouseDetailActivity activity);

    /**
     * Dagger matches member injection by the declared parameter type, so each fragment class needs
     * its own inject method.
     */
    void inject(HouseDetailAuditFragment fragment);

    void inject(HouseDetailOwnerFragment fragment);

    void inject(HouseDetailFamilyFragment fragment);

    void inject(HouseDetailTenantFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The one view bound here is shared by everything injected from this component.
         */
        @BindsInstance
        Builder view(HouseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseDetailComponent build();
    }
}
