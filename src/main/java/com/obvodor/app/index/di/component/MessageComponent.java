/*
 * Dagger component for MessageActivity, assembled from the activity's view, the AppComponent and
 * MessageModule.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.MessageModule;
import com.obvodor.app.index.mvp.contract.MessageContract;
import com.obvodor.app.index.mvp.ui.activity.MessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one MessageActivity; the AppComponent dependency supplies the
 * app-wide objects and MessageModule binds MessageModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Binds the given object as MessageContract.View for anything in the graph that asks for
         * it. Leaving this or appComponent unset makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
