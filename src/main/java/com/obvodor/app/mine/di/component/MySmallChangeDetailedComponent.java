/*
 * Dagger component for MySmallChangeDetailedActivity. It joins MySmallChangeDetailedModule with
 * the bindings AppComponent exports, and the builder needs both the contract view and the
 * AppComponent before build() creates one graph per activity.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.MySmallChangeDetailedModule;
import com.obvodor.app.mine.mvp.contract.MySmallChangeDetailedContract;
import com.obvodor.app.mine.mvp.ui.activity.MySmallChangeDetailedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MySmallChangeDetailedModule.class, dependencies = AppComponent.class)
public interface MySmallChangeDetailedComponent {
    void inject(MySmallChangeDetailedActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MySmallChangeDetailedComponent.Builder view(MySmallChangeDetailedContract.View view);

        MySmallChangeDetailedComponent.Builder appComponent(AppComponent appComponent);

        MySmallChangeDetailedComponent build();
    }
}
