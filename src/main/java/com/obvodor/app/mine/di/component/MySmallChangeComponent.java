/*
 * Dagger component that wires MySmallChangeActivity. Its builder binds the activity as
 * MySmallChangeContract.View and attaches AppComponent, and inject then fills the activity's
 * @Inject members from MySmallChangeModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.MySmallChangeModule;
import com.obvodor.app.mine.mvp.contract.MySmallChangeContract;
import com.obvodor.app.mine.mvp.ui.activity.MySmallChangeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MySmallChangeModule.class, dependencies = AppComponent.class)
public interface MySmallChangeComponent {
    void inject(MySmallChangeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated builder throws a NullPointerException if this view is null.
         */
        @BindsInstance
        MySmallChangeComponent.Builder view(MySmallChangeContract.View view);

        MySmallChangeComponent.Builder appComponent(AppComponent appComponent);

        MySmallChangeComponent build();
    }
}
