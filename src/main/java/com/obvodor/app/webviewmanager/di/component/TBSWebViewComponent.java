/*
 * Declares the activity-scoped Dagger component for the TBSWebView screen, built on the app
 * component and TBSWebViewModule.
 */
package com.obvodor.app.webviewmanager.di.component;

import com.obvodor.app.webviewmanager.di.module.TBSWebViewModule;
import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TBSWebViewModule.class)
public interface TBSWebViewComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph for module providers; build fails if the view or
         * appComponent was not set.
         */
        @BindsInstance
        TBSWebViewComponent.Builder view(TBSWebViewContract.View view);

        TBSWebViewComponent.Builder appComponent(AppComponent appComponent);

        TBSWebViewComponent build();
    }
}
