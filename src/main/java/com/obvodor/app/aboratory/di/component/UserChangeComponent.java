/*
 * The UserChangeActivity passes its view and the AppComponent through the builder and calls build
 * once. inject then sets the activity's @Inject fields, including a presenter made with the model
 * that UserChangeModule binds.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.UserChangeModule;
import com.obvodor.app.aboratory.mvp.contract.UserChangeContract;
import com.obvodor.app.aboratory.mvp.ui.activity.UserChangeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per UserChangeActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = UserChangeModule.class, dependencies = AppComponent.class)
public interface UserChangeComponent {
    void inject(UserChangeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserChangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserChangeComponent build();
    }
}
