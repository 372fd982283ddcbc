/*
 * Dagger component that wires SetPayPasswordActivity. Its builder binds the activity as
 * SetPayPasswordContract.View and links AppComponent, and inject then supplies the activity's
 * @Inject members from SetPayPasswordModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.SetPayPasswordModule;
import com.obvodor.app.mine.mvp.contract.SetPayPasswordContract;
import com.obvodor.app.mine.mvp.ui.activity.SetPayPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope gives each built component its own set of scoped instances.
 */
@ActivityScope
@Component(modules = SetPayPasswordModule.class, dependencies = AppComponent.class)
public interface SetPayPasswordComponent {
    void inject(SetPayPasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SetPayPasswordComponent.Builder view(SetPayPasswordContract.View view);

        SetPayPasswordComponent.Builder appComponent(AppComponent appComponent);

        SetPayPasswordComponent build();
    }
}
