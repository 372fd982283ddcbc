/*
 * Dagger component that injects CertificationDetailActivity, combining CertificationDetailModule
 * bindings with AppComponent's exposed objects and the view given to the builder.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificationDetailModule;
import com.obvodor.app.certification.mvp.contract.CertificationDetailContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificationDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificationDetailModule.class, dependencies = AppComponent.class)
public interface CertificationDetailComponent {
    void inject(CertificationDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied instance directly into the graph, so any binding needing
         * CertificationDetailContract.View receives this object. Passing null fails.
         */
        @BindsInstance
        Builder view(CertificationDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertificationDetailComponent build();
    }
}
