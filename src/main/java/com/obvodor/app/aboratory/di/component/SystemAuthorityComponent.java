/*
 * Dagger generates the implementation of this interface. The activity builds it with its own view
 * and the AppComponent, then calls inject to fill its @Inject fields. The presenter comes from its
 * @Inject constructor, which takes the view given here and the model that SystemAuthorityModule
 * binds.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.SystemAuthorityModule;
import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityContract;
import com.obvodor.app.aboratory.mvp.ui.activity.SystemAuthorityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per SystemAuthorityActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = SystemAuthorityModule.class, dependencies = AppComponent.class)
public interface SystemAuthorityComponent {
    void inject(SystemAuthorityActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SystemAuthorityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemAuthorityComponent build();
    }
}
