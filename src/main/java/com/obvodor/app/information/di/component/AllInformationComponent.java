/*
 * Dagger component for the fragment that shows all information types. It lives in the fragment's
 * scope, takes shared bindings from AppComponent and takes the model binding from
 * AllInformationModule.
 */
package com.obvodor.app.information.di.component;

import com.obvodor.app.information.di.module.AllInformationModule;
import com.obvodor.app.information.mvp.contract.AllInformationContract;
import com.obvodor.app.information.mvp.ui.fragment.AllInformationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AllInformationModule.class)
public interface AllInformationComponent {
    void inject(AllInformationFragment activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AllInformationComponent.Builder view(AllInformationContract.View view);
        AllInformationComponent.Builder appComponent(AppComponent appComponent);
        AllInformationComponent build();
    }
}
