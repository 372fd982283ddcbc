/*
 * Built per LogTestActivity: the builder takes its view and the app-wide AppComponent, and inject
 * fills the activity's fields from LogTestModule, that view and what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.LogTestModule;
import com.obvodor.app.aboratory.mvp.contract.LogTestContract;
import com.obvodor.app.aboratory.mvp.ui.activity.LogTestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per LogTestActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = LogTestModule.class, dependencies = AppComponent.class)
public interface LogTestComponent {
    void inject(LogTestActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given object as LogTestContract.View, so it can be injected without a provider
         * method.
         */
        @BindsInstance
        Builder view(LogTestContract.View view);

        /**
         * build throws unless both this and view were set.
         */
        Builder appComponent(AppComponent appComponent);

        LogTestComponent build();
    }
}
