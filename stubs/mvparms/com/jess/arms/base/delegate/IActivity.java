// Stand-in for MVPArms (com.jess.arms): what an activity tells the framework's base activity.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {

    /** Builds this screen's Dagger component from the app component and injects the activity. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the activity registers with the event bus while it lives. */
    boolean useEventBus();

    /** Returns the layout to set, or 0 to set none. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the ConfigModules' fragment lifecycle callbacks are registered on this activity. */
    boolean useFragment();
}
