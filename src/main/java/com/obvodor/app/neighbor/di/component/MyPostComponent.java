/*
 * Fragment-scoped Dagger component that injects MyPostFragment from MyPostModule, AppComponent and
 * the bound view.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MyPostModule;
import com.obvodor.app.neighbor.mvp.contract.MyPostContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyPostFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = MyPostModule.class)
public interface MyPostComponent {
    void inject(MyPostFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Set before build() together with appComponent; the view is then available to every
         * binding in this graph.
         */
        @BindsInstance
        Builder view(MyPostContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyPostComponent build();
    }
}
