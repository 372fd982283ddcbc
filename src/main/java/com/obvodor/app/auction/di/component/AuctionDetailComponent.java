/*
 * Assembles the activity-scoped Dagger graph for AuctionDetailActivity from AuctionDetailModule,
 * the supplied view and the bindings AppComponent exposes.
 */
package com.obvodor.app.auction.di.component;

import com.obvodor.app.auction.di.module.AuctionDetailModule;
import com.obvodor.app.auction.mvp.contract.AuctionDetailContract;
import com.obvodor.app.auction.mvp.ui.activity.AuctionDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionDetailModule.class)
public interface AuctionDetailComponent {
    void inject(AuctionDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AuctionDetailContract.View view);

        /**
         * Both this and view must be set before build, because Dagger's generated builder rejects
         * a missing one.
         */
        Builder appComponent(AppComponent appComponent);

        AuctionDetailComponent build();
    }
}
