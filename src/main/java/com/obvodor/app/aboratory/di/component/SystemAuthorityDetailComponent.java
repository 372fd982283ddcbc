/*
 * Dagger generates this interface's implementation, which builds the detail activity's presenter
 * from the view bound in the builder and the model that SystemAuthorityDetailModule binds. Both
 * builder setters must be called before build, because Dagger's generated build rejects a missing
 * AppComponent. ActivityScope objects live as long as this component instance.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.SystemAuthorityDetailModule;
import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityDetailContract;
import com.obvodor.app.aboratory.mvp.ui.activity.SystemAuthorityDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per SystemAuthorityDetailActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = SystemAuthorityDetailModule.class, dependencies = AppComponent.class)
public interface SystemAuthorityDetailComponent {
    void inject(SystemAuthorityDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SystemAuthorityDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemAuthorityDetailComponent build();
    }
}
