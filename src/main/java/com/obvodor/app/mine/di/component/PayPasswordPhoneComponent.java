/*
 * Dagger component for PayPasswordPhoneActivity. The builder takes the activity as
 * PayPasswordPhoneContract.View plus the AppComponent, and inject supplies the activity's members
 * from PayPasswordPhoneModule and AppComponent's exports.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.PayPasswordPhoneModule;
import com.obvodor.app.mine.mvp.contract.PayPasswordPhoneContract;
import com.obvodor.app.mine.mvp.ui.activity.PayPasswordPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PayPasswordPhoneModule.class, dependencies = AppComponent.class)
public interface PayPasswordPhoneComponent {
    void inject(PayPasswordPhoneActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PayPasswordPhoneComponent.Builder view(PayPasswordPhoneContract.View view);

        PayPasswordPhoneComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent was not set beforehand.
         */
        PayPasswordPhoneComponent build();
    }
}
