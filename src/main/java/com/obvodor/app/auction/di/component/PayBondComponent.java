/*
 * Assembles the activity-scoped Dagger graph for PayBondActivity from PayBondModule, the supplied
 * view and AppComponent's exposed bindings.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.PayBondModule;
import com.obvodor.app.auction.mvp.contract.PayBondContract;
import com.obvodor.app.auction.mvp.ui.activity.PayBondActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayBondModule.class)
public interface PayBondComponent {
    void inject(PayBondActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PayBondContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails when view or appComponent was not set, so both builder calls must come before it.
         */
        PayBondComponent build();
    }
}
