/*
 * Dagger component for BindCardActivity. It combines BindCardModule with the parent AppComponent,
 * and the builder must be given both the view and the AppComponent before build().
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.BindCardModule;
import com.obvodor.app.mine.mvp.contract.BindCardContract;
import com.obvodor.app.mine.mvp.ui.activity.BindCardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindCardModule.class, dependencies = AppComponent.class)
public interface BindCardComponent {
    void inject(BindCardActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BindCardComponent.Builder view(BindCardContract.View view);

        BindCardComponent.Builder appComponent(AppComponent appComponent);

        BindCardComponent build();
    }
}
