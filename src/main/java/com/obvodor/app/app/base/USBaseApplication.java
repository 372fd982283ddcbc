/*
 * Stores the running Application in a static field for code that has no Context. getInstance
 * returns null until onCreate has run.
 */
package com.obvodor.app.app.base;

import com.jess.arms.base.BaseApplication;

/**
 * The app's Application (named in the manifest); gives code without a context the application
 * instance.
 */
public class USBaseApplication extends BaseApplication {

    private static USBaseApplication instance;

    public static USBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The instance is set before super.onCreate, so startup code run by the base class can
        // already call getInstance.
        instance = this;
        super.onCreate();
    }
}
