package com.caltatia.venue.customer.util;

import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;

    private String currentTag = "";

    /**
     * Creates a instance of {@link FragmentSwitcher}
     *
     * @param fragmentManager {@link FragmentManager}
     * @param containerId Res id for container to add fragments to.
     */
    public FragmentSwitcher(FragmentManager fragmentManager, @LayoutRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Show a {@link Fragment} which has the tag.
     *
     * @param tag Tag for find {@link Fragment}.
     */
    public void showFragment(String tag) {
        if (!tag.equals(currentTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
            if (fragment != null) {
                transaction.hide(fragment);
            }

            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                transaction.add(containerId, createFragment(tag), tag);
            } else {
                transaction.show(fragment);
            }

            transaction.commitAllowingStateLoss();
            currentTag = tag;
        }
    }

    /**
     * Create the {@link Fragment} to be shown.
     */
    protected abstract Fragment createFragment(String tag);

    /**
     * Get current tag.
     *
     * @return Tag of current {@link Fragment} shown.
     */
    public String getCurrentTag() {
        return currentTag;
    }
}
