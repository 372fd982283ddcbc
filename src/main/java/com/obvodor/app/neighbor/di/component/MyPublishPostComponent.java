/*
 * Dagger component that injects MyPublishPostActivity, drawing on MyPublishPostModule,
 * AppComponent's exposed objects and the view instance handed to the builder.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MyPublishPostModule;
import com.obvodor.app.neighbor.mvp.contract.MyPublishPostContract;
import com.obvodor.app.neighbor.mvp.ui.activity.MyPublishPostActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyPublishPostModule.class)
public interface MyPublishPostComponent {
    void inject(MyPublishPostActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyPublishPostContract.View view);

        /**
         * The activity-scoped graph depends on this app-wide component; omitting it makes build()
         * throw.
         */
        Builder appComponent(AppComponent appComponent);

        MyPublishPostComponent build();
    }
}
