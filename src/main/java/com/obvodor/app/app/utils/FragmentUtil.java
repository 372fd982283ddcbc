/*
 * Adds a fragment to a container view. commit() is scheduled asynchronously and throws if called
 * after the activity has saved its state.
 */
package com.obvodor.app.app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions used by the screens.
 */
public class FragmentUtil {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}
