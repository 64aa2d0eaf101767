/*
 * Callback that receives a result code, a result name and a byte array.
 */
package com.huawei.hihealth.callback;

public interface ByteResultListener {

    void onBinaryResult(int resultCode, String resultName, byte[] bytes);
}
