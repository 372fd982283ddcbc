/*
 * A new component per ShowFunctionActivity: its builder takes the activity's view and the app-wide
 * AppComponent, and inject fills the activity's fields from ShowFunctionModule, the bound view and
 * what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.ShowFunctionModule;
import com.obvodor.app.aboratory.mvp.contract.ShowFunctionContract;
import com.obvodor.app.aboratory.mvp.ui.activity.ShowFunctionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per ShowFunctionActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = ShowFunctionModule.class, dependencies = AppComponent.class)
public interface ShowFunctionComponent {
    void inject(ShowFunctionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as ShowFunctionContract.View, so no module has to provide it.
         */
        @BindsInstance
        Builder view(ShowFunctionContract.View view);

        /**
         * Both this and view must be set first, or build throws.
         */
        Builder appComponent(AppComponent appComponent);

        ShowFunctionComponent build();
    }
}
