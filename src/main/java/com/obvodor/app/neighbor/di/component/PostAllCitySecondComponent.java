/*
 * Fragment-scoped Dagger component that wires PostAllCitySecondFragment from
 * PostAllCitySecondModule, AppComponent and the bound PostAllCitySecondContract.View.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.PostAllCitySecondModule;
import com.obvodor.app.neighbor.mvp.contract.PostAllCitySecondContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostAllCitySecondFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = PostAllCitySecondModule.class)
public interface PostAllCitySecondComponent {
    void inject(PostAllCitySecondFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Registers the fragment's view as a graph binding; build() requires this and
         * appComponent, and rejects a null view.
         */
        @BindsInstance
        Builder view(PostAllCitySecondContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostAllCitySecondComponent build();
    }
}
