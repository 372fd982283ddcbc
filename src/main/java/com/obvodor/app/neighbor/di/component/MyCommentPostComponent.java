/*
 * Fragment-scoped Dagger component for MyCommentPostFragment, built from its contract view,
 * AppComponent and MyCommentPostModule.
 */
package com.obvodor.app.neighbor.di.component;

import com.obvodor.app.neighbor.di.module.MyCommentPostModule;
import com.obvodor.app.neighbor.mvp.contract.MyCommentPostContract;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyCommentPostFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = {MyCommentPostModule.class})
public interface MyCommentPostComponent {
    // Fills the fragment's @Inject members; @FragmentScope bindings are created once per component
    // instance, so a new component yields new instances.
    void inject(MyCommentPostFragment fragment);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyCommentPostContract.View view);
        Builder appComponent(AppComponent appComponent);
        MyCommentPostComponent build();
    }
}
