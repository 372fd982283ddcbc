/*
 * Dagger component, scoped with ActivityScope, that injects CarportDetailAuditFragment from
 * CarportDetailModule plus the bindings exposed by AppComponent.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportDetailModule;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailAuditFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportDetailModule.class, dependencies = AppComponent.class)
public interface CarportDetailAuditComponent {
    void inject(CarportDetailAuditFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment's AuditView becomes injectable in this graph; build() throws if it or
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(CarportDetailContract.AuditView view);

        Builder appComponent(AppComponent appComponent);

        CarportDetailAuditComponent build();
    }
}
