/*
 * Callback that receives a selected page position from a child page.
 */
package com.caltatia.venue.customer.ui.fragment;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
