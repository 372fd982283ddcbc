/*
 * Assembles CertificatonOnlyFaceActivity's dependencies from CertificatonOnlyFaceModule and
 * AppComponent. The builder needs the contract view and AppComponent before build() can succeed.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificatonOnlyFaceModule;
import com.obvodor.app.certification.mvp.contract.CertificatonOnlyFaceContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificatonOnlyFaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificatonOnlyFaceModule.class, dependencies = AppComponent.class)
public interface CertificatonOnlyFaceComponent {
    void inject(CertificatonOnlyFaceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CertificatonOnlyFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertificatonOnlyFaceComponent build();
    }
}
