/*
 * Fragment-scoped Dagger component that injects PostListFragment from PostListModule, AppComponent
 * and the view supplied to the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.PostListModule;
import com.obvodor.app.neighbor.mvp.contract.PostListContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PostListModule.class, dependencies = AppComponent.class)
public interface PostListComponent {
    void inject(PostListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PostListContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostListComponent build();
    }
}
