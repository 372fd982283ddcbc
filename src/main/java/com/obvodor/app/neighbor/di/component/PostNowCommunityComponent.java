/*
 * Fragment-scoped Dagger component for PostNowCommunityFragment, drawing bindings from
 * PostNowCommunityModule, from AppComponent and from the view instance given at build time.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.PostNowCommunityModule;
import com.obvodor.app.neighbor.mvp.contract.PostNowCommunityContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostNowCommunityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PostNowCommunityModule.class)
public interface PostNowCommunityComponent {
    void inject(PostNowCommunityFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes an injectable PostNowCommunityContract.View; build() fails unless both
         * builder methods have been called.
         */
        @BindsInstance
        Builder view(PostNowCommunityContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostNowCommunityComponent build();
    }
}
