/*
 * Dagger component for CheckInformationActivity. It merges CheckInformationModule's bindings with
 * AppComponent's exposed objects and the contract view bound through the builder.
 */
package com.obvodor.app.certification.di.component;

import com.obvodor.app.certification.di.module.CheckInformationModule;
import com.obvodor.app.certification.mvp.contract.CheckInformationContract;
import com.obvodor.app.certification.mvp.ui.activity.CheckInformationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckInformationModule.class, dependencies = AppComponent.class)
public interface CheckInformationComponent {
    void inject(CheckInformationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CheckInformationContract.View view);

        /**
         * Gives access to only the objects AppComponent exposes. Omitting this call makes build()
         * throw IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        CheckInformationComponent build();
    }
}
