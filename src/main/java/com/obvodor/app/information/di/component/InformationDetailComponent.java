/*
 * Activity-scoped Dagger component for the information detail screen, pulling shared bindings from
 * AppComponent and the model binding from InformationDetailModule.
 */
package com.obvodor.app.information.di.component;

import com.obvodor.app.information.di.module.InformationDetailModule;
import com.obvodor.app.information.mvp.contract.InformationDetailContract;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InformationDetailModule.class)
public interface InformationDetailComponent {
    void inject(InformationDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InformationDetailContract.View view);
        Builder appComponent(AppComponent appComponent);
        InformationDetailComponent build();
    }
}
