/*
 * Dagger generates this component for WebViewTestActivity. The builder takes the view and the
 * AppComponent, build adds the Model binding from WebViewTestModule, and inject fills the
 * activity's fields. A new component per activity instance keeps ActivityScope objects from
 * outliving that screen.
 */
package com.obvodor.app.aboratory.di.component;

import com.obvodor.app.aboratory.di.module.WebViewTestModule;
import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.obvodor.app.aboratory.mvp.ui.activity.WebViewTestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per WebViewTestActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = WebViewTestModule.class, dependencies = AppComponent.class)
public interface WebViewTestComponent {
    void inject(WebViewTestActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WebViewTestContract.View view);

        Builder appComponent(AppComponent appComponent);

        WebViewTestComponent build();
    }
}
