/*
 * Dagger component for NeighborPostActivity. It binds the activity's view, takes the app-wide
 * graph from AppComponent and adds NeighborPostModule.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.NeighborPostModule;
import com.obvodor.app.index.mvp.contract.NeighborPostContract;
import com.obvodor.app.index.mvp.ui.activity.NeighborPostActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one NeighborPostActivity; the AppComponent dependency supplies the
 * app-wide objects and NeighborPostModule binds NeighborPostModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NeighborPostModule.class)
public interface NeighborPostComponent {
    void inject(NeighborPostActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The object passed here is what NeighborPostContract.View injects as. A null argument
         * throws, and build() fails if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(NeighborPostContract.View view);

        Builder appComponent(AppComponent appComponent);

        NeighborPostComponent build();
    }
}
