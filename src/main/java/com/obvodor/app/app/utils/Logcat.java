/*
 * Keeps HTTP result lines in a static in-memory list. addLog drops every entry until init has
 * stored an Application.
 */
package com.obvodor.app.app.utils;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app log of HTTP results, kept in memory once the laboratory screen has switched it on.
 */
public class Logcat {

    private static Application sApplication;
    private static final List<String> sLogs = new ArrayList<>();

    public static void init(Application application) {
        sApplication = application;
    }

    public static void addLog(String log) {
        if (sApplication == null) return;
        // Locked on the list, so calls from several threads cannot corrupt it.
        synchronized (sLogs) {
            sLogs.add(log);
        }
    }
}
