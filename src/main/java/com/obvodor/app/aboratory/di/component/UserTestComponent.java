/*
 * The UserTestActivity builds this component with itself as the view and the AppComponent, then
 * calls inject. The UserTestPresenter's constructor receives that view and the model bound in
 * UserTestModule; its other injected fields are not bound in that module and come through
 * AppComponent.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.UserTestModule;
import com.obvodor.app.aboratory.mvp.contract.UserTestContract;
import com.obvodor.app.aboratory.mvp.ui.activity.UserTestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per UserTestActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = UserTestModule.class, dependencies = AppComponent.class)
public interface UserTestComponent {
    void inject(UserTestActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserTestContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserTestComponent build();
    }
}
