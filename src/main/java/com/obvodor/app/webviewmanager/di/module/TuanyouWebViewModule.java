/*
 * Supplies the Tuanyou web view page's View and Model to Dagger. The View is the object passed to
 * the constructor, and the Model is whatever TuanyouWebViewModel Dagger injects. Both are scoped
 * to the activity.
 */
package com.obvodor.app.webviewmanager.di.module;

import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.TuanyouWebViewModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 该类是用来提供TuanyouWebViewActivity页面具体实现
 * ================================================
 */
@Module
public class TuanyouWebViewModule {
    private TuanyouWebViewContract.View view;

    /**
     * The View should be non-null, because the View factory throws when this provider returns
     * null.
     */
    public TuanyouWebViewModule(TuanyouWebViewContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    TuanyouWebViewContract.View provideTuanyouWebViewView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TuanyouWebViewContract.Model provideTuanyouWebViewModel(TuanyouWebViewModel model) {
        return model;
    }
}
