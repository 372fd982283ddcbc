/*
 * Dagger component, scoped with ActivityScope, that serves five injection targets from
 * CarportDetailModule plus AppComponent: two activities and three fragments. A built instance
 * binds a single CarportDetailContract.View, so every member injected from that instance shares
 * that view.
 */
package com.obvodor.app.carport.di.component;

import com.obvodor.app.carport.di.module.CarportDetailModule;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarSearchActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailBusinessFragment;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailElasticityFragment;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailFixedFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarportDetailModule.class, dependencies = AppComponent.class)
public interface CarportDetailComponent {
    void inject(CarportDetailActivity activity);

    void inject(CarportDetailFixedFragment fragment);

    void inject(CarportDetailElasticityFragment fragment);

    void inject(CarportBindCarSearchActivity activity);

    void inject(CarportDetailBusinessFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Whichever target builds the component supplies itself here as the View.
         */
        @BindsInstance
        Builder view(CarportDetailContract.View view);

        /**
         * build() throws if either the view or the AppComponent was not supplied before it is
         * called.
         */
        Builder appComponent(AppComponent appComponent);

        CarportDetailComponent build();
    }
}
