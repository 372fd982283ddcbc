/*
 * Dagger component for ScanActivity, built from its view, the AppComponent and ScansModule; note
 * the plural in the contract and module names against the singular activity.
 */
package com.obvodor.app.index.di.component;

import com.obvodor.app.index.di.module.ScansModule;
import com.obvodor.app.index.mvp.contract.ScansContract;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Lives as long as one ScanActivity; the AppComponent dependency supplies the
 * app-wide objects and ScansModule binds ScansModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScansModule.class)
public interface ScansComponent {
    void inject(ScanActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ScansContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScansComponent build();
    }
}
