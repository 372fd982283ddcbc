/*
 * Dagger component for the community picker activity. It is built from the activity's view and the
 * app-wide AppComponent, with the view bound as an instance so it can be injected as
 * ChoiceCommunityContract.View. ChoiceCommunityModule supplies the model binding, and inject fills
 * the activity's fields.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.ChoiceCommunityModule;
import com.obvodor.app.index.mvp.contract.ChoiceCommunityContract;
import com.obvodor.app.index.mvp.ui.activity.ChoiceCommunityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChoiceCommunityModule.class)
public interface ChoiceCommunityComponent {
    void inject(ChoiceCommunityActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChoiceCommunityContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChoiceCommunityComponent build();
    }
}
