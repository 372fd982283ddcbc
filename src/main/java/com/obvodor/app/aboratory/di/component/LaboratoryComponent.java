/*
 * Created per LaboratoryActivity: the builder collects the activity's view and the shared
 * AppComponent, and inject fills the activity's fields from LaboratoryModule, the bound view and
 * what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.LaboratoryModule;
import com.obvodor.app.aboratory.mvp.contract.LaboratoryContract;
import com.obvodor.app.aboratory.mvp.ui.activity.LaboratoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per LaboratoryActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = LaboratoryModule.class, dependencies = AppComponent.class)
public interface LaboratoryComponent {
    void inject(LaboratoryActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed in is bound as LaboratoryContract.View for anything in this component
         * that asks for it.
         */
        @BindsInstance
        Builder view(LaboratoryContract.View view);

        /**
         * Required, like view; build throws if either is missing.
         */
        Builder appComponent(AppComponent appComponent);

        LaboratoryComponent build();
    }
}
