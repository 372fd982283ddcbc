/*
 * Activity-scoped Dagger component for the complaint-add screen. It takes the view as a bound
 * instance and AppComponent as a dependency, and ComplaintAddModule supplies the model binding.
 */
package com.obvodor.app.complaint.di.component;

import com.obvodor.app.complaint.di.module.ComplaintAddModule;
import com.obvodor.app.complaint.mvp.contract.ComplaintAddContract;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @desc : 投诉建议添加
 */

@ActivityScope
@Component(modules = ComplaintAddModule.class, dependencies = AppComponent.class)
public interface ComplaintAddComponent {
    void inject(ComplaintAddActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view given here is returned wherever ComplaintAddContract.View is requested in this
         * graph.
         */
        @BindsInstance
        Builder view(ComplaintAddContract.View view);

        /**
         * Required, since shared objects such as the repository manager come from AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        ComplaintAddComponent build();
    }
}
