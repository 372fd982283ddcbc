/*
 * Assembles the activity-scoped Dagger graph for AuctionOrderDetailActivity, joining
 * AuctionOrderDetailModule's Model binding with the supplied view and what AppComponent exposes.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionOrderDetailModule;
import com.obvodor.app.auction.mvp.contract.AuctionOrderDetailContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionOrderDetailModule.class)
public interface AuctionOrderDetailComponent {
    /**
     * Populates the activity's injected members from this graph, so it must run before those
     * members are used.
     */
    void inject(AuctionOrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AuctionOrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionOrderDetailComponent build();
    }
}
