/*
 * Dagger component for SelectCommunityActivity, combining the activity's view, the app-wide
 * AppComponent graph and the SelectCommunityModule bindings.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.SelectCommunityModule;
import com.obvodor.app.index.mvp.contract.SelectCommunityContract;
import com.obvodor.app.index.mvp.ui.activity.SelectCommunityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one SelectCommunityActivity; the AppComponent dependency supplies the
 * app-wide objects and SelectCommunityModule binds SelectCommunityModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectCommunityModule.class)
public interface SelectCommunityComponent {
    void inject(SelectCommunityActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SelectCommunityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectCommunityComponent build();
    }
}
