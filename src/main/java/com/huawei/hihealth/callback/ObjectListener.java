/*
 * Callback that receives an integer result code and an untyped object result.
 */
package com.huawei.hihealth.callback;

public interface ObjectListener {

    void onObjectResult(int resultCode, Object object);
}
