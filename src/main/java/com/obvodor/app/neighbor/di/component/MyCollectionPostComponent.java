/*
 * Dagger component that injects MyCollectionPostActivity using MyCollectionPostModule, the objects
 * AppComponent exposes and the contract view bound at build time.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MyCollectionPostModule;
import com.obvodor.app.neighbor.mvp.contract.MyCollectionPostContract;
import com.obvodor.app.neighbor.mvp.ui.activity.MyCollectionPostActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MyCollectionPostModule.class)
public interface MyCollectionPostComponent {
    void inject(MyCollectionPostActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes an injectable binding of type MyCollectionPostContract.View; build()
         * requires it together with appComponent.
         */
        @BindsInstance
        Builder view(MyCollectionPostContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCollectionPostComponent build();
    }
}
