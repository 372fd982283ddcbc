/*
 * Dagger component for MineFragment, built per fragment from its view and the AppComponent.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.MineModule;
import com.obvodor.app.index.mvp.contract.MineContract;
import com.obvodor.app.index.mvp.ui.fragment.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one MineFragment; the AppComponent dependency supplies the
 * app-wide objects and MineModule binds MineModel.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
