/*
 * Dagger component for the message fans activity; bindings come from MessageFansModule, from what
 * AppComponent exposes and from the bound view.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MessageFansModule;
import com.obvodor.app.neighbor.mvp.contract.MessageFansContract;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageFansActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MessageFansModule.class)
public interface MessageFansComponent {
    void inject(MessageFansActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageFansContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageFansComponent build();
    }
}
