/*
 * Fragment-scoped Dagger component for PostAllCityFragment, combining PostAllCityModule bindings,
 * AppComponent's exposed objects and the view given to the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.PostAllCityModule;
import com.obvodor.app.neighbor.mvp.contract.PostAllCityContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostAllCityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PostAllCityModule.class, dependencies = AppComponent.class)
public interface PostAllCityComponent {
    void inject(PostAllCityFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PostAllCityContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostAllCityComponent build();
    }
}
