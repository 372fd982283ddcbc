/*
 * Assembles the activity-scoped Dagger graph for AuctionOrderActivity from AuctionOrderModule, the
 * supplied view and AppComponent's exposed bindings.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionOrderModule;
import com.obvodor.app.auction.mvp.contract.AuctionOrderContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionOrderModule.class)
public interface AuctionOrderComponent {
    void inject(AuctionOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AuctionOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionOrderComponent build();
    }
}
