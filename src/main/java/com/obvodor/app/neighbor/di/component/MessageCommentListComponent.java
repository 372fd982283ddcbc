/*
 * Dagger graph for the message comment list activity: the builder takes the activity's view and
 * the shared AppComponent, and inject fills the activity's @Inject members from
 * MessageCommentListModule and AppComponent.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MessageCommentListModule;
import com.obvodor.app.neighbor.mvp.contract.MessageCommentListContract;
import com.obvodor.app.neighbor.mvp.ui.activity.MessageCommentListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MessageCommentListModule.class)
public interface MessageCommentListComponent {
    void inject(MessageCommentListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be set before build(), and a null view is rejected because it is not marked
         * nullable.
         */
        @BindsInstance
        Builder view(MessageCommentListContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageCommentListComponent build();
    }
}
