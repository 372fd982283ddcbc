/*
 * Builds the push landing screen's object graph. The builder takes the screen as its View together
 * with the AppComponent, and inject fills NoticeDetailActivity's injected fields from
 * NoticeDetailModule and the app-wide objects.
 */
package com.obvodor.app.pushmanager.di.component;

import com.obvodor.app.pushmanager.di.module.NoticeDetailModule;
import com.obvodor.app.pushmanager.mvp.contract.NoticeDetailContract;
import com.obvodor.app.pushmanager.mvp.ui.activity.NoticeDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per NoticeDetailActivity; the view comes from the builder, app-wide objects from
 * AppComponent.
 */
@ActivityScope
@Component(modules = NoticeDetailModule.class, dependencies = AppComponent.class)
public interface NoticeDetailComponent {
    void inject(NoticeDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(NoticeDetailContract.View view);

        /**
         * Required: Dagger's build() throws when a component dependency or a bound instance was
         * not supplied.
         */
        Builder appComponent(AppComponent appComponent);

        NoticeDetailComponent build();
    }
}
