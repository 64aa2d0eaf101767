/*
 * Adds a fragment to a container view in one committed transaction.
 */
package com.alnovex.app.library.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment工具类
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * 将fragment添加到containerId容器中
     */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commit runs the transaction later, not immediately, and throws if called after the
        // host's state has been saved.
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}
