/*
 * Dagger component that injects NeighborTagCodeActivity from NeighborTagCodeModule, the
 * AppComponent dependency and the contract view registered through the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.NeighborTagCodeModule;
import com.obvodor.app.neighbor.mvp.contract.NeighborTagCodeContract;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborTagCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NeighborTagCodeModule.class, dependencies = AppComponent.class)
public interface NeighborTagCodeComponent {
    void inject(NeighborTagCodeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view must be supplied before build() and becomes injectable as
         * NeighborTagCodeContract.View throughout this graph.
         */
        @BindsInstance
        Builder view(NeighborTagCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        NeighborTagCodeComponent build();
    }
}
