/*
 * Fragment-scoped Dagger component for the paged information list fragment, combining
 * AppComponent's shared bindings with the model binding from InformationModule.
 */
package com.obvodor.app.information.di.component;

import com.obvodor.app.information.di.module.InformationModule;
import com.obvodor.app.information.mvp.contract.InformationContract;
import com.obvodor.app.information.mvp.ui.fragment.InformationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = InformationModule.class)
public interface InformationComponent {
    void inject(InformationFragment activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InformationContract.View view);
        Builder appComponent(AppComponent appComponent);
        InformationComponent build();
    }
}
