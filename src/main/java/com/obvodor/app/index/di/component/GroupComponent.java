/*
 * Dagger component for GroupFragment. Its builder takes the fragment's view and the AppComponent,
 * and the built graph fills the fragment's @Inject members.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.GroupModule;
import com.obvodor.app.index.mvp.contract.GroupContract;
import com.obvodor.app.index.mvp.ui.fragment.GroupFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one GroupFragment; the AppComponent dependency supplies the
 * app-wide objects and GroupModule binds GroupModel.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = GroupModule.class)
public interface GroupComponent {
    void inject(GroupFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * Makes the passed object the binding for GroupContract.View. Passing null throws, and
         * build() throws IllegalStateException if this or appComponent was never called.
         */
        @BindsInstance
        Builder view(GroupContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupComponent build();
    }
}
