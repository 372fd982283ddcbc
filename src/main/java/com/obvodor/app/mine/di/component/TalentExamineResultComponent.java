/*
 * Dagger component for the talent review result screen, scoped to one activity. Its builder takes
 * the screen's view and the app-wide AppComponent, then build() yields a component that injects
 * TalentExamineResultActivity and supplies the contract's Model through TalentExamineResultModule.
 */
package com.obvodor.app.mine.di.component;

import com.obvodor.app.mine.di.module.TalentExamineResultModule;
import com.obvodor.app.mine.mvp.contract.TalentExamineResultContract;
import com.obvodor.app.mine.mvp.ui.activity.TalentExamineResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 人才审核结果
 */
@ActivityScope
@Component(modules = TalentExamineResultModule.class, dependencies = AppComponent.class)
public interface TalentExamineResultComponent {
    void inject(TalentExamineResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets Dagger inject it without any module method
         * providing it.
         */
        @BindsInstance
        Builder view(TalentExamineResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        TalentExamineResultComponent build();
    }
}
