/*
 * Dagger component for ScanResultActivity, named ScanResults. Its builder takes the activity as
 * ScanResultsContract.View plus the AppComponent, and inject fills the activity's members from
 * ScanResultsModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.ScanResultsModule;
import com.obvodor.app.mine.mvp.contract.ScanResultsContract;
import com.obvodor.app.mine.mvp.ui.activity.ScanResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScanResultsModule.class, dependencies = AppComponent.class)
public interface ScanResultsComponent {
    void inject(ScanResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ScanResultsComponent.Builder view(ScanResultsContract.View view);

        /**
         * build() throws unless this dependency has been supplied.
         */
        ScanResultsComponent.Builder appComponent(AppComponent appComponent);

        ScanResultsComponent build();
    }
}
