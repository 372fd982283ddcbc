/*
 * Dagger component for SmallChangeWithdrawalActivity. Its graph joins SmallChangeWithdrawalModule
 * with the bindings AppComponent exports, and the builder needs both the contract view and the
 * AppComponent before build() returns a graph for one activity.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.SmallChangeWithdrawalModule;
import com.obvodor.app.mine.mvp.contract.SmallChangeWithdrawalContract;
import com.obvodor.app.mine.mvp.ui.activity.SmallChangeWithdrawalActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SmallChangeWithdrawalModule.class, dependencies = AppComponent.class)
public interface SmallChangeWithdrawalComponent {
    void inject(SmallChangeWithdrawalActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity injectable as the contract view, and a null argument is rejected.
         */
        @BindsInstance
        SmallChangeWithdrawalComponent.Builder view(SmallChangeWithdrawalContract.View view);

        SmallChangeWithdrawalComponent.Builder appComponent(AppComponent appComponent);

        SmallChangeWithdrawalComponent build();
    }
}
