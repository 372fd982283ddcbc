/*
 * Assembles the activity-scoped graph for PayRecordDetailActivity: the builder takes the view and
 * the AppComponent, PayRecordDetailModule binds the model, and inject fills the activity's
 * injected fields from that graph.
 */
package com.obvodor.app.pay.di.component;

import com.obvodor.app.pay.di.module.PayRecordDetailModule;
import com.obvodor.app.pay.mvp.contract.PayRecordDetailContract;
import com.obvodor.app.pay.mvp.ui.activity.PayRecordDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayRecordDetailModule.class)
public interface PayRecordDetailComponent {
    void inject(PayRecordDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PayRecordDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs both view and appComponent supplied beforehand, or Dagger's build fails.
         */
        PayRecordDetailComponent build();
    }
}
