/*
 * Dagger component that injects the fans list activity, combining bindings from FansListModule,
 * from AppComponent and from the view given to the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.FansListModule;
import com.obvodor.app.neighbor.mvp.contract.FansListContract;
import com.obvodor.app.neighbor.mvp.ui.activity.FansListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FansListModule.class, dependencies = AppComponent.class)
public interface FansListComponent {
    void inject(FansListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view into the graph so any binding can request it; build() fails unless both
         * this and appComponent have been set.
         */
        @BindsInstance
        Builder view(FansListContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansListComponent build();
    }
}
