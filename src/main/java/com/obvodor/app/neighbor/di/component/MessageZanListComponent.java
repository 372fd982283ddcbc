/*
 * Dagger component that wires the MessageZanListActivity screen from MessageZanListModule, the
 * AppComponent dependency and the view supplied through the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MessageZanListModule;
import com.obvodor.app.neighbor.mvp.contract.MessageZanListContract;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageZanListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MessageZanListModule.class)
public interface MessageZanListComponent {
    void inject(MessageZanListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageZanListContract.View view);

        /**
         * Required dependency: only the bindings AppComponent exposes are visible here, and
         * build() fails if it is not set.
         */
        Builder appComponent(AppComponent appComponent);

        MessageZanListComponent build();
    }
}
