// Stand-in for MVPArms (com.jess.arms): the stack of live activities, kept up to date by
// ActivityLifecycle; also starts activities and shows snackbars on the current one.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    /** The activity in front (resumed), null while none is. */
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        this.mApplication = application;
        return sAppManager;
    }

    /** Messages posted to the app manager that it does not handle itself go to this listener. */
    public void setHandleListener(HandleListener handleListener) {
        // The listener is only stored. This stub has no post or onReceive, so the listener is
        // never called, whereas MVPArms hands it the messages that AppManager.post does not handle
        // itself.
        this.mHandleListener = handleListener;
    }

    /** Starts from the current activity, or from the application in a new task when none. */
    public void startActivity(Intent intent) {
        if (getTopActivity() == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        getTopActivity().startActivity(intent);
    }

    public void showSnackbar(String message, boolean isLong) {
        Activity activity = getCurrentActivity() == null ? getTopActivity() : getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The snackbar is shown on the calling thread; MVPArms posts it to the main thread.
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (AppManager.class) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (AppManager.class) {
            mActivityList.remove(activity);
        }
    }

    /** Finishes every activity on the stack. */
    public void killAll() {
        synchronized (AppManager.class) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            }
        }
    }

    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }
}
