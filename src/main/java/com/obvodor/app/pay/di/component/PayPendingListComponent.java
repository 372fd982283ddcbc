/*
 * Assembles the activity-scoped graph for PayPendingListActivity from the builder's view and
 * AppComponent plus the model binding in PayPendingListModule; inject copies the resulting objects
 * into the activity's injected fields.
 */
package com.obvodor.app.pay.di.component;

import com.obvodor.app.pay.di.module.PayPendingListModule;
import com.obvodor.app.pay.mvp.contract.PayPendingListContract;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 待缴费列表
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayPendingListModule.class)
public interface PayPendingListComponent {
    void inject(PayPendingListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PayPendingListContract.View view);

        /**
         * Must be set before build, since the component declares it as a dependency.
         */
        Builder appComponent(AppComponent appComponent);

        PayPendingListComponent build();
    }
}
