/*
 * Fragment-scoped Dagger component for MyTalentFragment; the builder takes the fragment's view and
 * AppComponent, and inject fills its @Inject members.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MyTalentModule;
import com.obvodor.app.neighbor.mvp.contract.MyTalentContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyTalentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyTalentModule.class, dependencies = AppComponent.class)
public interface MyTalentComponent {
    void inject(MyTalentFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * Binding the view here lets MyTalentModule's providers receive it as a parameter; it must
         * be non-null.
         */
        @BindsInstance
        Builder view(MyTalentContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyTalentComponent build();
    }
}
