/*
 * Activity-scoped Dagger component for the complaint-list screen. It takes the view as a bound
 * instance and AppComponent as a dependency, and ComplaintListModule supplies the model binding.
 */
package com.obvodor.app.complaint.di.component;

import com.obvodor.app.complaint.di.module.ComplaintListModule;
import com.obvodor.app.complaint.mvp.contract.ComplaintListContract;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @desc : 投诉
 */

@ActivityScope
@Component(modules = ComplaintListModule.class, dependencies = AppComponent.class)
public interface ComplaintListComponent {
    void inject(ComplaintListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view given here is returned wherever ComplaintListContract.View is requested in this
         * graph.
         */
        @BindsInstance
        Builder view(ComplaintListContract.View view);

        /**
         * Required, since shared objects such as the repository manager come from AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        ComplaintListComponent build();
    }
}
