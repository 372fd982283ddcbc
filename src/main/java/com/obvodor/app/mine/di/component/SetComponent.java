/*
 * Dagger component for SetActivity. It combines SetModule with AppComponent's bindings, and it is
 * created through a builder that needs both the contract view and the AppComponent.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.SetModule;
import com.obvodor.app.mine.mvp.contract.SetContract;
import com.obvodor.app.mine.mvp.ui.activity.SetActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetModule.class, dependencies = AppComponent.class)
public interface SetComponent {
    void inject(SetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SetComponent.Builder view(SetContract.View view);

        SetComponent.Builder appComponent(AppComponent appComponent);

        SetComponent build();
    }
}
