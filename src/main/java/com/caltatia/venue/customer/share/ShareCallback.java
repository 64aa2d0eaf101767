/*
 * Share events passed on by ShareHelper's listener; none of them carries platform or error
 * details.
 */
package com.caltatia.venue.customer.share;

public interface ShareCallback {
    void onStart();

    void onResult();

    void onError();

    void onCancel();
}
