/*
 * Activity-scoped Dagger graph shared by TalentAuthActivity and TalentTagActivity, fed by
 * TalentApplyModule, AppComponent and a view bound as the common USBaseIView type.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.neighbor.di.module.TalentApplyModule;
import com.obvodor.app.neighbor.mvp.ui.activity.TalentAuthActivity;
import com.obvodor.app.neighbor.mvp.ui.activity.TalentTagActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TalentApplyModule.class)
public interface TalentApplyComponent {
    void inject(TalentAuthActivity activity);

    void inject(TalentTagActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Bound as the base view type so both activities can pass themselves in.
         */
        @BindsInstance
        Builder view(USBaseIView view);
        Builder appComponent(AppComponent appComponent);
        TalentApplyComponent build();
    }

}
