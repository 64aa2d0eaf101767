/*
 * Callback invoked with an integer code and an untyped object payload.
 */
package com.huawei.hihealthkit.error;

public interface StatusChangeListener {

    void onStatusChanged(int code, Object object);
}
