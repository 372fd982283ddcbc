/*
 * Dagger component that injects CertificationCollectionFaceActivity. Its builder takes the
 * screen's contract view and the app-wide AppComponent, whose exposed objects join
 * CertificationCollectionFaceModule's bindings.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CertificationCollectionFaceModule;
import com.obvodor.app.certification.mvp.contract.CertificationCollectionFaceContract;
import com.obvodor.app.certification.mvp.ui.activity.CertificationCollectionFaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CertificationCollectionFaceModule.class, dependencies = AppComponent.class)
public interface CertificationCollectionFaceComponent {
    void inject(CertificationCollectionFaceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view becomes injectable wherever CertificationCollectionFaceContract.View is
         * requested. build() throws IllegalStateException if this or appComponent was skipped.
         */
        @BindsInstance
        Builder view(CertificationCollectionFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertificationCollectionFaceComponent build();
    }
}
