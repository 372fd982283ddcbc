/*
 * Assembles a fragment-scoped Dagger graph for AuctionListFragment from AuctionListModule, the
 * bound view and AppComponent's exposed bindings.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionListModule;
import com.obvodor.app.auction.mvp.contract.AuctionListContract;
import com.obvodor.app.auction.mvp.ui.fragment.AuctionListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AuctionListModule.class)
public interface AuctionListComponent {
    /**
     * Fills the fragment's injected members from this graph, so it has to run before any of those
     * members are first read.
     */
    void inject(AuctionListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AuctionListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionListComponent build();
    }
}
