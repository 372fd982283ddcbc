/*
 * Dagger component for the third-party phone-binding screen that joins the view handed to its
 * builder with an AppComponent dependency. It applies ThirdBindPhoneModule's model binding and
 * injects a ThirdBindPhoneActivity.
 */
package com.obvodor.app.login.di.component;

import com.obvodor.app.login.di.module.ThirdBindPhoneModule;
import com.obvodor.app.login.mvp.contract.ThirdBindPhoneContract;
import com.obvodor.app.login.mvp.ui.activity.ThirdBindPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ThirdBindPhoneModule.class, dependencies = AppComponent.class)
public interface ThirdBindPhoneComponent {
    void inject(ThirdBindPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This exact view instance is supplied wherever the graph needs
         * ThirdBindPhoneContract.View. Calling build() without it or the AppComponent fails.
         */
        @BindsInstance
        Builder view(ThirdBindPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);
        ThirdBindPhoneComponent build();
    }
}
