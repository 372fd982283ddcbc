/*
 * Dagger component for MyBalancesActivity. Its graph combines MyBalancesModule with AppComponent's
 * provision methods, and it is built through a builder that takes the view and the AppComponent.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.MyBalancesModule;
import com.obvodor.app.mine.mvp.contract.MyBalancesContract;
import com.obvodor.app.mine.mvp.ui.activity.MyBalancesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope makes scoped bindings single instances within one built component.
 */
@ActivityScope
@Component(modules = MyBalancesModule.class, dependencies = AppComponent.class)
public interface MyBalancesComponent {
    void inject(MyBalancesActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MyBalancesComponent.Builder view(MyBalancesContract.View view);

        MyBalancesComponent.Builder appComponent(AppComponent appComponent);

        MyBalancesComponent build();
    }
}
