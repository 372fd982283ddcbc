/*
 * Dagger component for RechargeActivity. RechargeModule and AppComponent's exported bindings form
 * its graph, and the builder must receive the view and the AppComponent before build().
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.RechargeModule;
import com.obvodor.app.mine.mvp.contract.RechargeContract;
import com.obvodor.app.mine.mvp.ui.activity.RechargeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RechargeModule.class, dependencies = AppComponent.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RechargeComponent.Builder view(RechargeContract.View view);

        RechargeComponent.Builder appComponent(AppComponent appComponent);

        RechargeComponent build();
    }
}
