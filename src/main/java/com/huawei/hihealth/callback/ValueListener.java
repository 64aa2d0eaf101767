/*
 * Callback that delivers a long value through onValue or a failure through onError, each with code
 * i and text s.
 */
package com.huawei.hihealth.callback;

public interface ValueListener {

    void onValue(int i, String s, long value);

    void onError(int i, String s);

}
