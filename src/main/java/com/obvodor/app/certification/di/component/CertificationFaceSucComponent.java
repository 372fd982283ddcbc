/*
 * Dagger component for CertificationFaceSucActivity. The view bound through the builder and
 * AppComponent's exposed objects feed CertificationFaceSucModule, and inject() then assigns the
 * activity's @Inject fields.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificationFaceSucModule;
import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificationFaceSucActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificationFaceSucModule.class, dependencies = AppComponent.class)
public interface CertificationFaceSucComponent {
    void inject(CertificationFaceSucActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CertificationFaceSucContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertificationFaceSucComponent build();
    }
}
