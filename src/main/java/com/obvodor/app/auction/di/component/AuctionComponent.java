/*
 * Builds the per-activity Dagger graph for AuctionActivity, combining AuctionModule's Model
 * binding with the view instance and whatever AppComponent exposes.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionModule;
import com.obvodor.app.auction.mvp.contract.AuctionContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionModule.class)
public interface AuctionComponent {
    void inject(AuctionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is what the graph injects wherever AuctionContract.View is
         * requested.
         */
        @BindsInstance
        Builder view(AuctionContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuctionComponent build();
    }
}
