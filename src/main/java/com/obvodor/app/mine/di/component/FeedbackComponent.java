/*
 * Dagger component for FeedbackActivity. The builder takes the view and the AppComponent, build()
 * creates the graph, and inject fills the activity's @Inject fields from FeedbackModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.FeedbackModule;
import com.obvodor.app.mine.mvp.contract.FeedbackContract;
import com.obvodor.app.mine.mvp.ui.activity.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view injectable and rejects null.
         */
        @BindsInstance
        FeedbackComponent.Builder view(FeedbackContract.View view);

        FeedbackComponent.Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
