/*
 * Declares an activity-scoped Dagger component, built on the app component and
 * TuanyouWebViewModule, that injects a TuanyouWebViewActivity.
 */
package com.obvodor.app.webviewmanager.di.component;

import com.obvodor.app.webviewmanager.di.module.TuanyouWebViewModule;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TuanyouWebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TuanyouWebViewModule.class)
public interface TuanyouWebViewComponent {

    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(TuanyouWebViewActivity webViewActivity);

}
