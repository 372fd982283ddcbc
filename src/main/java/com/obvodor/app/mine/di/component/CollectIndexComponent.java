/*
 * Dagger component for CollectIndexActivity. Its graph joins CollectIndexModule with the bindings
 * exported by AppComponent, and the builder needs both the view and the AppComponent.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.CollectIndexModule;
import com.obvodor.app.mine.mvp.contract.CollectIndexContract;
import com.obvodor.app.mine.mvp.ui.activity.CollectIndexActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollectIndexModule.class, dependencies = AppComponent.class)
public interface CollectIndexComponent {
    void inject(CollectIndexActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CollectIndexComponent.Builder view(CollectIndexContract.View view);

        CollectIndexComponent.Builder appComponent(AppComponent appComponent);

        CollectIndexComponent build();
    }
}
