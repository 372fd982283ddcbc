/*
 * Assembles the activity-scoped graph for PayRecordListActivity from the view and AppComponent
 * given to the builder and the model binding in PayRecordListModule; inject fills the activity's
 * injected fields.
 */
package com.obvodor.app.pay.di.component;

import com.obvodor.app.pay.di.module.PayRecordListModule;
import com.obvodor.app.pay.mvp.contract.PayRecordListContract;
import com.obvodor.app.pay.mvp.ui.activity.PayRecordListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayRecordListModule.class)
public interface PayRecordListComponent {
    void inject(PayRecordListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The instance passed here is what the graph supplies wherever PayRecordListContract.View
         * is requested.
         */
        @BindsInstance
        Builder view(PayRecordListContract.View view);

        Builder appComponent(AppComponent appComponent);

        PayRecordListComponent build();
    }
}
