/*
 * Assembles the activity-scoped Dagger graph for AuctionOfferListActivity: AuctionOfferListModule
 * supplies the Model binding, the builder supplies the view, and AppComponent supplies the
 * remaining dependencies.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionOfferListModule;
import com.obvodor.app.auction.mvp.contract.AuctionOfferListContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionOfferListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionOfferListModule.class)
public interface AuctionOfferListComponent {
    void inject(AuctionOfferListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets other objects in this graph receive it by its
         * contract type.
         */
        @BindsInstance
        Builder view(AuctionOfferListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionOfferListComponent build();
    }
}
