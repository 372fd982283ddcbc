/*
 * Dagger component that injects a NoticeActivity. Its builder binds the activity as
 * NoticeContract.View and takes the AppComponent, and NoticeModule supplies the model. Both view
 * and appComponent must be set before build, and inject fills the activity's fields.
 */
package com.obvodor.app.notice.di.component;

import com.obvodor.app.notice.di.module.NoticeModule;
import com.obvodor.app.notice.mvp.contract.NoticeContract;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one NoticeActivity; AppComponent supplies the app-wide objects.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoticeModule.class)
public interface NoticeComponent {
    void inject(NoticeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(NoticeContract.View view);

        Builder appComponent(AppComponent appComponent);

        NoticeComponent build();
    }
}
