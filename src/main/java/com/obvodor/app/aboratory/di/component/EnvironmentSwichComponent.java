/*
 * One instance serves one EnvironmentSwichActivity: the builder receives its view and the app-wide
 * AppComponent, then inject sets the activity's fields from EnvironmentSwichModule, that view and
 * what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.EnvironmentSwichModule;
import com.obvodor.app.aboratory.mvp.contract.EnvironmentSwichContract;
import com.obvodor.app.aboratory.mvp.ui.activity.EnvironmentSwichActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per EnvironmentSwichActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = EnvironmentSwichModule.class, dependencies = AppComponent.class)
public interface EnvironmentSwichComponent {
    void inject(EnvironmentSwichActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view object passed here becomes an injectable EnvironmentSwichContract.View, so no
         * module has to provide it.
         */
        @BindsInstance
        Builder view(EnvironmentSwichContract.View view);

        /**
         * Must be set before build, along with view, or Dagger's build throws.
         */
        Builder appComponent(AppComponent appComponent);

        EnvironmentSwichComponent build();
    }
}
