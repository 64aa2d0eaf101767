/*
 * Keeps a process-wide list of live activities in the order they were added. Callers can ask
 * whether a page type is open, fetch the newest instance by simple class name, or finish every
 * page of given types. Entries are added once and leave through removeActivity or the
 * finish-by-name methods. Until then the list holds the activity.
 */
package com.caltatia.venue.customer;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 已打开页面的登记表，BaseActivity在onCreate时加入、onDestroy时移除
 */
public class ExitApplication {
    private static ExitApplication instance;

    /**
     * Oldest first; only touched on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ExitApplication() {
    }

    public static ExitApplication getInstance() {
        if (instance == null) {
            synchronized (ExitApplication.class) {
                if (instance == null) {
                    instance = new ExitApplication();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped, so one removeActivity call always drops the page.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 是否有该类型的页面处于打开状态
     */
    public boolean hasActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            // Compares exact classes, so a subclass instance does not count, and pages already
            // finishing are ignored.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按类名(getSimpleName)查找最近打开的页面，没有则返回null
     */
    public Activity getActivityByName(String simpleName) {
        // Walks from the end, so the most recently added match is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭并移除所有该类名的页面
     */
    public void removeActivityByName(String simpleName) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                // Removing through the iterator before finish keeps the loop valid. Matching is by
                // simple name only, so classes with the same name in different packages are all
                // finished.
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭并移除所有属于这些类型的页面
     */
    public void removeActivities(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            removeActivityByName(clazz.getSimpleName());
        }
    }
}
