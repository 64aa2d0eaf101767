package com.huawei.hihealth.callback;

/**
 * Its single method reports a status code and a detail string.
 */
public interface ErrorListener {

    /**
     * 某种状态
     * @param status 状态
     * @param detail 某种状态的详情
     */
    void onStatus(int status, String detail);
}
