/*
 * Callback that receives an integer result code plus message and detail strings.
 */
package com.huawei.hihealth.callback;

public interface ResultListener {

    void onResult(int resultCode, String message, String detail);

}
