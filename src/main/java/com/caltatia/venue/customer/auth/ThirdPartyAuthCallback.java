/*
 * Receives login events passed on from ThirdPartyAuth's listener; onComplete may receive null.
 */
package com.caltatia.venue.customer.auth;

public interface ThirdPartyAuthCallback {
    void onStart();

    void onComplete(AuthUserInfo info);

    void onError(int errorCode, String errorMessage);

    void onCancel();
}
