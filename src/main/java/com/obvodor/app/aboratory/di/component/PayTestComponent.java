/*
 * Made once per PayTestActivity: the builder receives its view and the shared AppComponent, and
 * inject sets the activity's fields from PayTestModule, that view and what AppComponent exposes.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.PayTestModule;
import com.obvodor.app.aboratory.mvp.contract.PayTestContract;
import com.obvodor.app.aboratory.mvp.ui.activity.PayTestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per PayTestActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = PayTestModule.class, dependencies = AppComponent.class)
public interface PayTestComponent {
    void inject(PayTestActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The argument itself is what gets injected wherever PayTestContract.View is needed in
         * this component.
         */
        @BindsInstance
        Builder view(PayTestContract.View view);

        /**
         * Needed before build, together with view, or build throws.
         */
        Builder appComponent(AppComponent appComponent);

        PayTestComponent build();
    }
}
