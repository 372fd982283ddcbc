/*
 * Dagger component, scoped with ActivityScope, that injects CarportRentAuthorizeActivity from
 * CarportDetailModule plus the bindings exposed by AppComponent.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportDetailModule;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportRentAuthorizeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportDetailModule.class, dependencies = AppComponent.class)
public interface CarportRentLicenseComponent {
    void inject(CarportRentAuthorizeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity's RentLicenseView becomes injectable in this graph; build() throws if it or
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(CarportDetailContract.RentLicenseView view);

        Builder appComponent(AppComponent appComponent);

        CarportRentLicenseComponent build();
    }
}
