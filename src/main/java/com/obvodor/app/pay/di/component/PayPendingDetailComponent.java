/*
 * Builds the activity-scoped object graph for PayPendingDetailActivity: the caller supplies the
 * view and the AppComponent through the builder, PayPendingDetailModule adds the model binding,
 * and inject fills the activity's fields.
 */
package com.obvodor.app.pay.di.component;

import com.obvodor.app.pay.di.module.PayPendingDetailModule;
import com.obvodor.app.pay.mvp.contract.PayPendingDetailContract;
import com.obvodor.app.pay.mvp.ui.activity.PayPendingDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayPendingDetailModule.class)
public interface PayPendingDetailComponent {
    void inject(PayPendingDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, so build fails unless a view has been set first.
         */
        @BindsInstance
        Builder view(PayPendingDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        PayPendingDetailComponent build();
    }
}
