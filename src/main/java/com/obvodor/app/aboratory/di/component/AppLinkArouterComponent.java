/*
 * Dagger builds one of these per activity: the builder takes the activity's view and the shared
 * AppComponent, and inject fills the activity's fields from AppLinkArouterModule, the bound view
 * and what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.AppLinkArouterModule;
import com.obvodor.app.aboratory.mvp.contract.AppLinkArouterContract;
import com.obvodor.app.aboratory.mvp.ui.activity.AppLinkArouterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per AppLinkArouterActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = AppLinkArouterModule.class, dependencies = AppComponent.class)
public interface AppLinkArouterComponent {
    void inject(AppLinkArouterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the passed view injectable as AppLinkArouterContract.View, so no
         * module has to provide it.
         */
        @BindsInstance
        Builder view(AppLinkArouterContract.View view);

        /**
         * build throws if appComponent or view was not set, since Dagger requires every dependency
         * and bound instance.
         */
        Builder appComponent(AppComponent appComponent);

        AppLinkArouterComponent build();
    }
}
