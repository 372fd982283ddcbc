/*
 * Assembles the activity-scoped Dagger graph for AuctionStarActivity from AuctionStarModule, the
 * supplied view and the bindings AppComponent exposes.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionStarModule;
import com.obvodor.app.auction.mvp.contract.AuctionStarContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionStarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionStarModule.class)
public interface AuctionStarComponent {
    void inject(AuctionStarActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AuctionStarContract.View view);

        /**
         * Only AppComponent's provision methods are visible to this graph, so any further
         * dependency from it needs a provision method there.
         */
        Builder appComponent(AppComponent appComponent);

        AuctionStarComponent build();
    }
}
