/*
 * Builds the object graph for CertificationCompleteActivity from CertificationCompleteModule plus
 * whatever AppComponent exposes. Each component instance holds its own set of @ActivityScope
 * bindings.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificationCompleteModule;
import com.obvodor.app.certification.mvp.contract.CertificationCompleteContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificationCompleteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificationCompleteModule.class, dependencies = AppComponent.class)
public interface CertificationCompleteComponent {
    void inject(CertificationCompleteActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CertificationCompleteContract.View view);

        /**
         * Required: build() throws IllegalStateException when this dependency or the view has not
         * been provided.
         */
        Builder appComponent(AppComponent appComponent);

        CertificationCompleteComponent build();
    }
}
