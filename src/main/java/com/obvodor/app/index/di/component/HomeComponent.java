/*
 * Dagger component for HomeFragment, built from the fragment's view and the AppComponent before
 * inject is called.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.HomeModule;
import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one HomeFragment; the AppComponent dependency supplies the
 * app-wide objects and HomeModule binds HomeModel.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
