/*
 * Dagger component for SelectCityActivity. Its builder requires the activity's view and the
 * AppComponent before build() returns a graph.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.SelectCityModule;
import com.obvodor.app.index.mvp.contract.SelectCityContract;
import com.obvodor.app.index.mvp.ui.activity.SelectCityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one SelectCityActivity; the AppComponent dependency supplies the
 * app-wide objects and SelectCityModule binds SelectCityModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectCityModule.class)
public interface SelectCityComponent {
    void inject(SelectCityActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Registers the given object as SelectCityContract.View. Dagger rejects null here, and
         * build() throws IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(SelectCityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectCityComponent build();
    }
}
