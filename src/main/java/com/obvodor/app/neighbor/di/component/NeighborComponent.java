/*
 * One activity-scoped Dagger graph shared by fifteen neighbor activities and one fragment, all fed
 * by NeighborModule and AppComponent. Its builder binds a single USBaseIView rather than a
 * screen-specific contract view. Any binding in the graph that asks for a view therefore gets the
 * base type. A screen-specific view type would have to be obtained by casting outside this graph.
 * Each screen builds its own instance, so @ActivityScope bindings are not shared between screens.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.neighbor.di.module.NeighborModule;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportGetActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCarportRentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborCommonAddActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseGetActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseListActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborHouseRentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborOrderDetailActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborPayActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborPayResultActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborRedpackActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborTalentActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborUsedBuyActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborUsedSellActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.NeighborWebViewActivity;
import com.obvodor.app.neighbor.mvp.ui.fragment.OrderListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {NeighborModule.class})
public interface NeighborComponent {
    // Each inject overload fills only the @Inject members of its parameter type, so adding a
    // screen to this graph means adding an overload here.
    void inject(NeighborCarportListActivity activity);

    void inject(NeighborHouseGetActivity activity);

    void inject(NeighborHouseListActivity activity);

    void inject(NeighborHouseRentActivity activity);

    void inject(NeighborCarportGetActivity activity);

    void inject(NeighborCarportRentActivity activity);

    void inject(NeighborCommonAddActivity activity);

    void inject(NeighborTalentActivity activity);

    void inject(NeighborUsedBuyActivity activity);

    void inject(NeighborUsedSellActivity activity);

    void inject(NeighborWebViewActivity activity);

    void inject(NeighborOrderDetailActivity activity);

    // The only fragment in this activity-scoped graph, so its scoped bindings live as long as the
    // component the fragment builds.
    void inject(OrderListFragment fragment);

    void inject(NeighborRedpackActivity activity);

    void inject(NeighborPayActivity activity);

    void inject(NeighborPayResultActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * The bound type is USBaseIView, so every listed screen can pass itself in, provided it
         * implements that interface.
         */
        @BindsInstance
        Builder view(USBaseIView view);

        /**
         * Required: build() fails if this is not set, and only what AppComponent exposes can be
         * injected from it.
         */
        Builder appComponent(AppComponent appComponent);

        NeighborComponent build();
    }
}
