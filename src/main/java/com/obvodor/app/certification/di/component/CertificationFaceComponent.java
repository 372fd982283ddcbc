/*
 * Supplies CertificationFaceActivity's dependencies. The builder collects the contract view and
 * AppComponent, build() creates the graph, and inject() fills the activity's @Inject members.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificationFaceModule;
import com.obvodor.app.certification.mvp.contract.CertificationFaceContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificationFaceModule.class, dependencies = AppComponent.class)
public interface CertificationFaceComponent {
    void inject(CertificationFaceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CertificationFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either builder method was not called first.
         */
        CertificationFaceComponent build();
    }
}
