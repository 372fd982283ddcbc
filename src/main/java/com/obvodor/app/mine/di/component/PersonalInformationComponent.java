/*
 * Dagger component that injects PersonalInformationActivity. Its graph combines
 * PersonalInformationModule with the provision methods of AppComponent, and its builder binds the
 * contract view and links that parent component.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.PersonalInformationModule;
import com.obvodor.app.mine.mvp.contract.PersonalInformationContract;
import com.obvodor.app.mine.mvp.ui.activity.PersonalInformationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings scoped to ActivityScope live as long as the component built for one activity.
 */
@ActivityScope
@Component(modules = PersonalInformationModule.class, dependencies = AppComponent.class)
public interface PersonalInformationComponent {
    void inject(PersonalInformationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PersonalInformationComponent.Builder view(PersonalInformationContract.View view);

        PersonalInformationComponent.Builder appComponent(AppComponent appComponent);

        PersonalInformationComponent build();
    }
}
