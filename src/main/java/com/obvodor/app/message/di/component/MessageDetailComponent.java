/*
 * Dagger component that fills MessageDetailActivity's injected fields using MessageDetailModule.
 */
package com.obvodor.app.message.di.component;

import com.obvodor.app.message.di.module.MessageDetailModule;
import com.obvodor.app.message.mvp.contract.MessageDetailContract;
import com.obvodor.app.message.mvp.ui.activity.MessageDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per MessageDetailActivity; the view comes from the builder, app-wide objects from AppComponent.
 */
@ActivityScope
@Component(modules = MessageDetailModule.class, dependencies = AppComponent.class)
public interface MessageDetailComponent {
    void inject(MessageDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the view injectable anywhere in this component's graph.
         */
        @BindsInstance
        Builder view(MessageDetailContract.View view);

        /**
         * Both view and appComponent must be set before build, or Dagger's build throws.
         */
        Builder appComponent(AppComponent appComponent);

        MessageDetailComponent build();
    }
}
