/*
 * Dagger component for AccountDetailActivity. Its builder takes the contract view and the
 * AppComponent, and inject then fills the activity's @Inject members from AccountDetailModule plus
 * the bindings AppComponent exposes.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.AccountDetailModule;
import com.obvodor.app.mine.mvp.contract.AccountDetailContract;
import com.obvodor.app.mine.mvp.ui.activity.AccountDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountDetailModule.class, dependencies = AppComponent.class)
public interface AccountDetailComponent {
    void inject(AccountDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AccountDetailComponent.Builder view(AccountDetailContract.View view);

        AccountDetailComponent.Builder appComponent(AppComponent appComponent);

        /**
         * The generated build() throws if either the view or appComponent was not set first.
         */
        AccountDetailComponent build();
    }
}
