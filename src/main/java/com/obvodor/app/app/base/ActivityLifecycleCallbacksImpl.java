/*
 * Framework-wide activity hooks that the application registers once. Created injects the ARouter
 * fields, started prepares the toolbar title and back arrow, and resumed and paused add and remove
 * network observers. The remaining callbacks do nothing.
 */
package com.obvodor.app.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.reciever.NetStateChangeObserver;
import com.obvodor.app.app.reciever.NetStateChangeReceiver;

/**
 * Runs for every activity: fills the @Autowired fields of screens opened through ARouter before
 * their initData, shows the activity's title in its toolbar title view on its first start, lets a toolbar's back arrow
 * go back, and lets an activity that
 * observes the network state hear of its changes while it is shown.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Runs while the activity's super.onCreate is executing, so the injected fields are
        // already set when the subclass's own setup continues.
        ARouter.getInstance().inject(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // findViewById gives null when the layout has no toolbar_title view, so screens without
        // one are skipped.
        TextView title = activity.findViewById(R.id.toolbar_title);
        if (title != null && title.getTag(R.id.toolbar_title) == null) { // once: a title the screen sets later stays on its return
            // The tag is keyed by the view's own id and its value only marks that the title has
            // already been set.
            title.setTag(R.id.toolbar_title, true);
            title.setText(activity.getTitle());
        }
        View toolbar = activity.findViewById(R.id.toolbar);
        // A toolbar without a navigation icon keeps its current listener. Otherwise the listener
        // is set again on every start, each time with the same back action.
        if (toolbar instanceof Toolbar && ((Toolbar) toolbar).getNavigationIcon() != null) {
            ((Toolbar) toolbar).setNavigationOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Registering on resume and unregistering on pause keeps the calls paired, so only the
        // activity on screen hears network changes.
        if (activity instanceof NetStateChangeObserver) {
            NetStateChangeReceiver.registerObserver((NetStateChangeObserver) activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity instanceof NetStateChangeObserver) {
            NetStateChangeReceiver.unregisterObserver((NetStateChangeObserver) activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
