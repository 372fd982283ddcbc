/*
 * Assembles a fragment-scoped Dagger graph for AuctionOrderListFragment from
 * AuctionOrderListModule, the bound view and AppComponent's exposed bindings.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionOrderListModule;
import com.obvodor.app.auction.mvp.contract.AuctionOrderListContract;
import com.obvodor.app.auction.mvp.ui.fragment.AuctionOrderListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AuctionOrderListModule.class)
public interface AuctionOrderListComponent {
    void inject(AuctionOrderListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Dagger rejects a null here unless the parameter is marked nullable, so a real view
         * instance is required.
         */
        @BindsInstance
        Builder view(AuctionOrderListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionOrderListComponent build();
    }
}
