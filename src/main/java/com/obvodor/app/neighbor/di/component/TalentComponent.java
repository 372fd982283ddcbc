/*
 * Fragment-scoped Dagger component that injects TalentFragment using TalentModule, AppComponent
 * and the bound TalentContract.View.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.TalentModule;
import com.obvodor.app.neighbor.mvp.contract.TalentContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.TalentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TalentModule.class, dependencies = AppComponent.class)
public interface TalentComponent {
    void inject(TalentFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Set before build() together with appComponent; the view is then injectable anywhere in
         * this graph.
         */
        @BindsInstance
        Builder view(TalentContract.View view);

        Builder appComponent(AppComponent appComponent);

        TalentComponent build();
    }
}
