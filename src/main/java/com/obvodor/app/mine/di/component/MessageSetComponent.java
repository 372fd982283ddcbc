/*
 * Dagger component that injects MessageSetActivity. It combines MessageSetModule with
 * AppComponent's exported bindings, and its builder needs the contract view and the AppComponent
 * before build().
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.MessageSetModule;
import com.obvodor.app.mine.mvp.contract.MessageSetContract;
import com.obvodor.app.mine.mvp.ui.activity.MessageSetActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageSetModule.class, dependencies = AppComponent.class)
public interface MessageSetComponent {
    /**
     * Call inject after build(), and before the activity uses its injected presenter.
     */
    void inject(MessageSetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MessageSetComponent.Builder view(MessageSetContract.View view);

        MessageSetComponent.Builder appComponent(AppComponent appComponent);

        MessageSetComponent build();
    }
}
